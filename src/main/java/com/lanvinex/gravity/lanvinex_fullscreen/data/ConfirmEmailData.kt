/*
 * Wraps a single email address in a one-field data class.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

data class ConfirmEmailData(val Email: String)
