package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * A cashback code: generated for an amount, then shared as "?code=" and redeemed.
 */
data class CashbackCode(
    @SerializedName("Codice")
    val code: String
)
