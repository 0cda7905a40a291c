/*
 * Maps JSON keys Citta and CAP to a city and zip code.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("Citta")
    val city: String,
    @SerializedName("CAP")
    val zipCode: String
)
