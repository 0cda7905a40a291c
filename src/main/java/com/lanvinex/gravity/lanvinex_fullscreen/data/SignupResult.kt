/*
 * Wraps the signup reply, whose token is read from the TokenUserLanvinex key.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class SignupResult(@SerializedName("TokenUserLanvinex") val token_user: String)
