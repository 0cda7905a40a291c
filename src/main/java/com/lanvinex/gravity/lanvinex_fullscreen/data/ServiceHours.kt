/*
 * Holds morning and afternoon time strings, a duration and a list of day numbers, all nullable, so
 * callers must handle any key the JSON leaves out.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * dayWeek keeps the Short values exactly as Gson reads them from the JSON array, with no range
 * enforced.
 */
data class ServiceHours(
    @SerializedName("DaOra")
    val fromHourAM: String?,
    @SerializedName("AOra")
    val toHourAM: String?,
    @SerializedName("DaOraPM")
    val fromHourPM: String?,
    @SerializedName("AOraPM")
    val toHourPM: String?,
    @SerializedName("DurataMin")
    val duration: Int?,
    @SerializedName("DayServizio")
    val dayWeek: List<Short>?
)
