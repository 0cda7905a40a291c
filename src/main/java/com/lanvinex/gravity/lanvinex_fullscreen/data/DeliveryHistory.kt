/*
 * One past order as Gson reads it: id, status code and text, delivery and payment type, date,
 * first product and total.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * type maps to the JSON key type and defaults to null.
 */
data class DeliveryHistory(
    @SerializedName("IdOrdine")
    val idOrder: Long,
    @SerializedName("IdStatus")
    val idStatus: Int,
    @SerializedName("Status")
    val status: String,
    @SerializedName("TipoConsegna")
    val deliveryType: String,
    @SerializedName("Data")
    val date: String,
    @SerializedName("FirstProd")
    val firstProduct: String,
    @SerializedName("TipologiaPagamento")
    val paymentType: String,
    @SerializedName("Totale")
    val total: Double,
    val type : String? = null
)
