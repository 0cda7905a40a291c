/*
 * Holds the single coupon code read from the redeem result JSON.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class RedeemCashbackResult (
        @SerializedName("CodiceCoupon")
        val couponCode: String
)
