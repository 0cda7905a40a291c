/*
 * Holds a device's identifier, token and type; isAbilitatoNotifichePush defaults to true.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

data class Device(
    val deviceIdentifier: String,
    val deviceToken: String,
    val deviceType: Int,
    val isAbilitatoNotifichePush: Boolean = true,
)
