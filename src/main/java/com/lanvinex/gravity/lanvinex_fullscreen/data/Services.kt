/*
 * Holds one bookable service as Gson reads it from JSON. Each property is bound to the key named
 * in its SerializedName annotation, and a nested list carries per-pharmacy details for the same
 * service.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * Price, hours, duration, day list, image and free flag are nullable, so callers must handle their
 * absence; fromHour and toHour stay raw strings, not parsed times.
 */
data class Services(
    @SerializedName("idServizioPrenotabile")
    val idService: Long,

    @SerializedName("NomeServizio")
    val serviceName: String,

    @SerializedName("Descrizione")
    val description: String,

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

    @SerializedName("DaysServizio")
    val days: List<Short>?,

    @SerializedName("URLImg")
    val urlImg: String?,

    @SerializedName("isGratis")
    val isFree: Boolean?,

    @SerializedName("ListaFarmacieAttive")
    val servicesPharmacyInfo: List<ServicesPharmacyInfo>?
)
