/*
 * Describes how one pharmacy offers a bookable service. It repeats the price, discount, hour,
 * duration and free fields of Services, tied to a pharmacy id, name and address.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * idService repeats the service id, so each entry can be matched to its Services parent.
 */
data class ServicesPharmacyInfo(
    @SerializedName("idFarmacia")
    val idPharmacy: Long,

    @SerializedName("NomeFarmacia")
    val pharmacyName: String,

    @SerializedName("idServizioPrenotabile")
    val idService: Long,

    @SerializedName("Prezzo")
    val price: Double?,

    @SerializedName("PrezzoScontato")
    val discountedPrice: Double?,

    @SerializedName("DaOra")
    val fromHour: String?,

    @SerializedName("AOra")
    val toHour: String?,

    @SerializedName("DurataMin")
    val duration: Short?,

    @SerializedName("IndirizzoFarmacia")
    val pharmacyAddress: String,

    @SerializedName("isGratis")
    val isFree: Boolean?
)
