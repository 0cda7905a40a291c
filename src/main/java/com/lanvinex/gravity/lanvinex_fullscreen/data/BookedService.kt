/*
 * Gson-mapped model of one booking of a pharmacy service, with each Kotlin property bound through
 * @SerializedName to its Italian JSON key.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * Only duration, idCalendar and urlImg are typed nullable. date stays an unparsed String, and
 * latitude and longitude place the pharmacy.
 */
data class BookedService(
    @SerializedName("idPrenotazione")
    val idBookedService: Long,
    @SerializedName("idFarmacia")
    val idPharmacy: Long,
    @SerializedName("NomeFarmacia")
    val pharmacyName: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("DataPrenotazione")
    val date: String,
    @SerializedName("idServizioPrenotabile")
    val idService: Long,
    @SerializedName("NomeServizioPrenotazione")
    val serviceName: String,
    @SerializedName("TotalePrenotazione")
    val total: Double,
    @SerializedName("IndirizzoFarmacia")
    val pharmacyAddress: String,
    @SerializedName("Latitudine")
    val latitude: Double,
    @SerializedName("Longitudine")
    val longitude: Double,
    @SerializedName("DurataMin")
    val duration: Int?,
    @SerializedName("IDCalendarioApp")
    val idCalendar: String?,
    @SerializedName("URLImg")
    val urlImg: String?
)
