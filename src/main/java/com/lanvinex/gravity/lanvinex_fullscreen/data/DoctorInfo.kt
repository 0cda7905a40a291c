/*
 * Describes a doctor's name, contact, address, time slot and coordinates, bound to JSON keys by
 * Gson.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * Only phone is declared nullable, but Gson skips Kotlin's null checks, so a missing key can still
 * leave other strings null.
 */
data class DoctorInfo(
    @SerializedName("NomeCognome")
    val nameSurname: String,
    @SerializedName("Telefono")
    val phone: String?,
    @SerializedName("Indirizzo")
    val address: String,
    @SerializedName("FasciaOraria")
    val timeSlot: String,
    @SerializedName("Latitudine")
    val latitude: Double,
    @SerializedName("Longitudine")
    val longitude: Double
)
