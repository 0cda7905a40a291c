/*
 * Describes one pharmacy as Gson reads it from JSON. Where alternate names are listed, Gson
 * accepts either key on input but writes only the first. isOpen has no annotation, so its JSON key
 * is the property name itself. The nullable delivery, pickup and hours fields stay null when their
 * keys are absent.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class Pharmacy(
    @SerializedName(value = "idFarmacia", alternate = ["idPharmacy"])
    val idPharmacy: Long,
    @SerializedName(value = "Nome", alternate = ["NomeFarmacia"])
    val name: String,
    @SerializedName("Indirizzo")
    val address: String,
    @SerializedName("Citta")
    val city: String,
    @SerializedName("Telefono")
    val phone: String,
    @SerializedName("Email")
    val email: String,
    @SerializedName(value = "Latitudine", alternate = ["Lat"])
    val latitude: Double,
    @SerializedName(value = "Longitudine", alternate = ["Long"])
    val longitude: Double,

    val isOpen: Boolean,
    @SerializedName("HasDelivery")
    val hasDelivery: Boolean?,
    @SerializedName("HasPickup")
    val hasPickup: Boolean?,
    @SerializedName("OrariApertura")
    val workingHoursList: ArrayList<String>?,

    )
