/*
 * Gson-mapped cashback coupon data keyed by idCoupon.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * Only idCoupon is required; the four other fields default to null.
 */
data class CouponCashback(val idCoupon: Long, val isApplied: Boolean? = null,
                          @SerializedName("idFarmacia") val idPharmacy: Long? = null,
                          @SerializedName("isValid") val isValid: Boolean? = null,
                          @SerializedName("value") val value: Double? = null)
