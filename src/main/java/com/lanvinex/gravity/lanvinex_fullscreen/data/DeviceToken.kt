/*
 * Gson fills this record from the JSON keys DeviceToken and isAttivo.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * isActive is nullable, so an absent isAttivo key leaves it null.
 */
data class DeviceToken(
    @SerializedName("DeviceToken")
    val deviceToken: String,
    @SerializedName("isAttivo")
    val isActive: Boolean?
)
