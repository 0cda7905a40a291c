/*
 * Holds one order's full detail as Gson reads it from JSON. Each @SerializedName maps a JSON key
 * to a Kotlin property, and the nested Pharmacy and the list of Product are filled in the same
 * parsing pass.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is a constructor val, so an instance cannot change after parsing. isPaid has no
 * annotation, so Gson matches it to a JSON key spelled exactly isPaid. Address, delivery time,
 * nOnce and discountCode are the only nullable properties.
 */
data class OrderDetail(
        @SerializedName("idOrdine") val idOrder: Long,
        @SerializedName("Status") val status: String,
        @SerializedName("NomeCliente") val customerName: String,
        @SerializedName("Indirizzo") val address: String?,
        @SerializedName("Citofono") val buzzer: String,
        @SerializedName("Recapito") val phone: String,
        @SerializedName("CodiceFiscale") val healthCode: String,
        @SerializedName("Delivery") val deliveryTypeString: String,
        @SerializedName("DeliveryType") val deliveryType: Int,
        @SerializedName("DeliveryTime") val deliveryTime: String?,
        @SerializedName("Data") val date: String,
        @SerializedName("Note") val note: String,
        @SerializedName("Farmacia") val pharmacy: Pharmacy,
        @SerializedName("DettaglioProdotti") val productDetails: ArrayList<Product>,
        @SerializedName("TotPriceArticoli") val productsTotal: Double,
        @SerializedName("TotPriceDelivery") val deliveryTotal: Double,
        @SerializedName("TotPriceRicette") val prescriptionTotal: Double,
        @SerializedName("TotOrdine") val orderTotal: Double,
        @SerializedName("ModPagamento") val paymentType: Int,
        @SerializedName("ModPagamentoString") val paymentTypeString: String,
        @SerializedName("PriceDelivery") val deliveryPrice: Double,
        val isPaid: Boolean,
        @SerializedName("NOnce") val nOnce: String?,
        @SerializedName("DiscountCode") val discountCode: String?)
