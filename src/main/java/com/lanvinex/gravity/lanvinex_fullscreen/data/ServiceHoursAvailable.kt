/*
 * Pairs a date-time string with a label string, mapped by Gson from OrarioDateTime and
 * OrarioLabel.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class ServiceHoursAvailable(
    @SerializedName("OrarioDateTime")
    val hourDateTime: String,
    @SerializedName("OrarioLabel")
    val hour: String
)
