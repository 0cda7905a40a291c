/*
 * Gson binds the booked-service id to the JSON key idPrenotazioneServizio.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class DeleteBookedService(
    @SerializedName("idPrenotazioneServizio")
    val idBookedService: Long
)
