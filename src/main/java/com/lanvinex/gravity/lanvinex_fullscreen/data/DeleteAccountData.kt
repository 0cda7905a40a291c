/*
 * Wraps one e-mail string in a data class, so equality compares that value.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

data class DeleteAccountData(val Email: String)
