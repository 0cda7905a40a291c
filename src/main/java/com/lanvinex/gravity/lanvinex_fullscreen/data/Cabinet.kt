/*
 * Gson model linking a product id to an optional expiry date and note, both kept as raw strings.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class Cabinet(
    @SerializedName("idProdotto")
    val idProduct: Long,
    @SerializedName("DataScadenza")
    val expiringDate: String?,
    @SerializedName("Note")
    val note: String?
)
