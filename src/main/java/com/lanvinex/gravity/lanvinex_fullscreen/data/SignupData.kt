/*
 * Holds a signup payload for Gson; annotated fields take the given keys, and the rest keep their
 * property names as JSON keys.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * FBUserToken defaults to null when callers omit it.
 */
data class SignupData(
    @SerializedName("Nome") val name: String,
    @SerializedName("Cognome") val surname: String,
    val email: String,
    val password: String,
    val gender: String,
    @SerializedName("DataNascita") val birthdate: String,
    val device: Device,
    val flag0: Boolean,
    val flag1: Boolean,
    val flag2: Boolean,
    val flag3: Boolean,
    @SerializedName("Indirizzo") val address: String?,
    @SerializedName("CodiceFiscale") val healthCode: String?,
    val FBUserToken: String? = null
)
