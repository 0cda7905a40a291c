/*
 * Gson model of a brand name read from the "Brand" key.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class Brand(
    @SerializedName("Brand")
    val brand: String,
    val isBrand: Boolean,
    val idProduct: Long?
)
