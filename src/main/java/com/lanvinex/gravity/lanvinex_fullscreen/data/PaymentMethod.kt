/*
 * Holds four flags, one per payment kind, each true when that kind is disabled, plus an optional
 * reason text that may be null; Gson fills them from the matching JSON keys.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
        @SerializedName("IsCashPaymentDisabled") val isCashPaymentDisabled: Boolean,
        @SerializedName("IsCreditCardPaymentDisabled") val isCreditCardPaymentDisabled: Boolean,
        @SerializedName("IsPayByLinkDisabled") val isPayByLinkDisabled: Boolean,
        @SerializedName("IsPosPaymentDisabled") val isPosPaymentDisabled: Boolean,
        @SerializedName("Reason") val reason: String?
)
