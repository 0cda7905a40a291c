/*
 * Wraps a single product ID, mapped by Gson to the idProdotto key.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class WishlistProduct (
    @SerializedName("idProdotto")
    val idProduct: Long
)
