/*
 * With no SerializedName, Gson uses the property name idFavoriteUserAddress as key.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

data class DeleteFavoriteUserAddress(
    val idFavoriteUserAddress: Long
)
