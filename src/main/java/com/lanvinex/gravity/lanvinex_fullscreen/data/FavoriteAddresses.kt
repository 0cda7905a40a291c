/*
 * Wraps the list of favorite addresses found under the JSON key FavoriteAddresses.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class FavoriteAddresses(
    @SerializedName("FavoriteAddresses")
    val favoriteAddresses: List<FavoriteUserAddress>
)
