/*
 * Holds a user's credentials, device data and push settings for Gson.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * Defaults such as DeviceType = 2 apply only when built in Kotlin; with no no-arg constructor,
 * Gson leaves absent fields at JVM defaults.
 */
data class User(
    var token_user: String?,
    @SerializedName("Email")
    var email: String?,
    var Password: String?,
    var DeviceIdentifier: String,
    @SerializedName("DeviceToken")
    var deviceToken: String,
    var DeviceType: Int = 2,
    var isAbilitatoNotifichePush: Boolean? = true,
    var fbUserToken: String? = null,
    var isLoggedSocial: Boolean = false
)
