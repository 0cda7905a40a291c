/*
 * Holds profile fields for one user; every field may be null.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

data class FacebookUser(
    val name: String?,
    val surname: String?,
    val id: String?,
    val email: String?,
    val gender: String?,
    val birthday: String?,
)
