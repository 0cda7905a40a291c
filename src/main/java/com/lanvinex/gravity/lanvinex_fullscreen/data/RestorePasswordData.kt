/*
 * Pairs a guid with a new password in one immutable value.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

data class RestorePasswordData(val guid: String, val newPassword: String)
