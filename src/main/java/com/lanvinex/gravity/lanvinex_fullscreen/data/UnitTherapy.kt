/*
 * Pairs a therapy ID with a product ID, each mapped by Gson.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class UnitTherapy (
    @SerializedName("idTerapia")
    val idTherapy: Long,
    @SerializedName("idProdotto")
    val idProduct: Long
)
