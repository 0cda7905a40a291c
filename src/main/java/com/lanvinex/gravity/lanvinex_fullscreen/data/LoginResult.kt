/*
 * Maps a login response to a user token and an optional flag.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class LoginResult(
    @SerializedName("TokenUserLanvinex") val tokenUser: String,
    @SerializedName("isIndirizzoAttivoLanvinex") val hasFavoriteAddress: Boolean?)
