/*
 * Binds Gson to the JSON keys Result and idTerapia, giving a success flag and a Long id.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class ScheduleTherapyResult(
    @SerializedName("Result")
    val result: Boolean,
    @SerializedName("idTerapia")
    val idTherapy: Long
)
