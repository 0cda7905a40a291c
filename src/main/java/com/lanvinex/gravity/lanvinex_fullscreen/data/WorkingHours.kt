/*
 * Gson-mapped hours for one weekday, with optional morning and afternoon opening and closing times
 * kept as the strings received.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class WorkingHours(
    @SerializedName("DayOfWeek") val dayOfWeek : Int,
    @SerializedName("DataOraAperturaAM") val openAM: String?,
    @SerializedName("DataOraChiusuraAM") val closeAM : String?,
    @SerializedName("DataOraAperturaPM") val openPM : String?,
    @SerializedName("DataOraChiusuraPM") val closePM : String?
)
