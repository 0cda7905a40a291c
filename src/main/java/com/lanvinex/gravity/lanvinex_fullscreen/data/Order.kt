/*
 * Describes a pharmacy order that Gson turns to and from JSON. Each property is sent under the key
 * in its @SerializedName, so renaming a property does not change the JSON. Only idPharmacy,
 * deliveryType and customer must be passed. The rest default to null, except orderOrigin, which
 * defaults to 3.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * idCaseProductNotAvailable has no annotation, so Gson uses the property name itself as its JSON
 * key.
 */
data class Order(
        @SerializedName("idFarmacia") val idPharmacy: Long,
        @SerializedName("DeliveryOption") val deliveryType: Int,
        @SerializedName("ModPagamento") val paymentType: Int? = null,
        @SerializedName("Note") val note: String? = null,
        @SerializedName("Latitudine") val latitude: Double? = null,
        @SerializedName("Longitudine") val longitude: Double? = null,
        @SerializedName("DestAddress") val destAddress: String? = null,
        @SerializedName("OrderOrigin") val orderOrigin: Int = 3,
        @SerializedName("TokenCarta") val tokenCreditCard: String? = null,
        @SerializedName("ImportoAllaConsegna") val amountOnDelivery: Double? = null,
        @SerializedName("Customer") val customer: List<Customer>,
        @SerializedName("SlotDatetime") val slotDatetime: String? = null,
        @SerializedName("OrarioRitiro") val pickUpTime: String? = null,
        @SerializedName("CallForCrossSelling") val callForCrossSelling: Boolean? = null,
        val idCaseProductNotAvailable: Int? = null
)
