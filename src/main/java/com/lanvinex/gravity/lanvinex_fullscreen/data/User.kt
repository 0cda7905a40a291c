package com.lanvinex.gravity.lanvinex_fullscreen.data

data class User(
    var token_user: String?,
    var Email: String?,
    var Password: String?,
    var DeviceIdentifier: String,
    var DeviceToken: String,
    var DeviceType: Int = 2,
    var isAbilitatoNotifichePush: Boolean? = true,
    var fbUserToken: String? = null,
    var isLoggedSocial: Boolean = false
)
