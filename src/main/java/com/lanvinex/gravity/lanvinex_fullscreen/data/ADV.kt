/*
 * Gson model of an advertising entry; keys come from `SerializedName`, and `idProduct`, `type` and
 * `link` are nullable for absent values.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class ADV(
    @SerializedName("Campagna")
    val campaign: String,
    @SerializedName("UrlImg")
    val urlImg: String,
    @SerializedName("idProdotto")
    val idProduct: Long?,
    @SerializedName("Type")
    val type: String?,
    @SerializedName("Link")
    val link: String?
)
