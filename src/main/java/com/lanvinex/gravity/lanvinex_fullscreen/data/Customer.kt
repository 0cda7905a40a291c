/*
 * Maps a customer profile from JSON with Italian key names, such as Nome and Cognome, onto
 * English-named properties for Kotlin code.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * Only email is declared non-null; every other property is nullable, so keys missing from the JSON
 * leave them null and callers must check. gender is read as a single Char, and the two REST
 * version fields are integers.
 */
data class Customer(
    @SerializedName("Nome")
    val name: String?,
    @SerializedName("Cognome")
    val surname: String?,
    @SerializedName("Gender")
    val gender: Char?,
    @SerializedName("Email")
    val email: String,
    @SerializedName("Indirizzo")
    val address: String?,
    @SerializedName("CodiceFiscale")
    val healthCode: String?,
    @SerializedName("DataNascita")
    val birthdate: String?,
    @SerializedName("Cellulare")
    val mobilePhone: String?,
    @SerializedName("Telefono")
    val phone: String?,
    @SerializedName("Flag1")
    val flag1: Boolean?,
    @SerializedName("Flag2")
    val flag2: Boolean?,
    @SerializedName("Flag3")
    val flag3: Boolean?,
    @SerializedName("FlagCashback")
    val flagCashback: Boolean?,
    @SerializedName("RESTVersion")
    val restVersion: Int?,
    @SerializedName("AndroidRESTVersion")
    val androidRestVersion: Int?,
    @SerializedName("IsCartaCreditoAttiva")
    val isCreditCardActive: Boolean?,
    @SerializedName("CustomPopupMessage")
    val customPopupMessage: String?,
    @SerializedName("Citofono")
    val buzzer: String?,
    @SerializedName("TokenUser")
    val tokenUser: String?
)
