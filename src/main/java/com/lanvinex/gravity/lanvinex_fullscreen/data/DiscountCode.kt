/*
 * Carries a discount code that Gson reads using the annotated JSON key names.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * Only the code is required; percentage and delivery type stay null when not supplied.
 */
data class DiscountCode(
    @SerializedName("CodiceSconto")
    val discountCode: String,
    @SerializedName("PercentualeSconto")
    val discountPercentage: Double? = null,
    @SerializedName("DeliveryType")
    val deliveryType: Int? = null
)
