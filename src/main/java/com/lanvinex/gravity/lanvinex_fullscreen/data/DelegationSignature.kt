/*
 * Gson maps the JSON keys Signature, Name, Surname, HealthCode and BirthDate onto these five
 * fields, each kept as a String.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class DelegationSignature(
    @SerializedName("Signature")
    val signature: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Surname")
    val surname: String,
    @SerializedName("HealthCode")
    val healthCode: String,
    @SerializedName("BirthDate")
    val birthDate: String
)
