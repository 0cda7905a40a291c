/*
 * Gson maps the JSON flag HasDelegationSignature onto one Boolean.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class DelegationSignatureResult(
    @SerializedName("HasDelegationSignature")
    val hasDelegationSignature: Boolean
)
