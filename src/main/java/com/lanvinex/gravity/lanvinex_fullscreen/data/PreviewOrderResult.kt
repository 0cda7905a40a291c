/*
 * Describes an order preview as Gson reads it from JSON: each @SerializedName annotation binds an
 * Italian key to an English property, so the key strings, not the property names, fix the expected
 * JSON shape.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so readers must handle absent values; totals are Doubles while
 * discountPercentage is a String and discountDeliveryType an Int, so arithmetic with them needs
 * conversion first.
 */
data class PreviewOrderResult(
    @SerializedName("Cellulare") val mobilePhone: String?,
    @SerializedName("CodiceFiscale") val healthCode: String?,
    @SerializedName("Cognome") val surname: String?,
    @SerializedName("DeliverySconto") val discountDeliveryType: Int?,
    @SerializedName("IndirizzoFarmacia") val pharmacyAddress: String?,
    @SerializedName("IndirizzoSpedizione") val destinationAddress: String?,
    @SerializedName("Nome") val name: String?,
    @SerializedName("NomeCitofono") val buzzer: String?,
    @SerializedName("NomeFarmacia") val pharmacyName: String?,
    @SerializedName("NumTelFarmacia") val pharmacyPhone: String?,
    @SerializedName("PercSconto") val discountPercentage: String?,
    @SerializedName("Prodotti") val products: List<Product>?,
    @SerializedName("Telefono") val phone: String?,
    @SerializedName("TotaleArticoli") val productsTotal: Double?,
    @SerializedName("TotaleOrdine") val orderTotal: Double?,
    @SerializedName("TotaleRicetta") val prescriptionTotal: Double?,
    @SerializedName("TotaleScontato") val discountedTotal: Double?,
    @SerializedName("TotaleSconto") val discountTotal: Double?,
    @SerializedName("TotaleSpedizione") val deliveryTotal: Double?,
    @SerializedName("ValoreCoupon") val couponValue: Double?
)
