/*
 * Holds two Long ids, a phone string and a date string, each bound by Gson to its SerializedName
 * key.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * The date stays a raw string, and nothing here parses or checks it.
 */
data class Service(
    @SerializedName("idServizioPrenotabile")
    val idService: Long,
    @SerializedName("idFarmacia")
    val idPharmacy: Long,
    @SerializedName("Cellulare")
    val phone: String,
    @SerializedName("DataPrenotazione")
    val date: String
)
