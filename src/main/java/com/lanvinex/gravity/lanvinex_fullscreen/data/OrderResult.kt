/*
 * Carries an order id and a cashback amount, which Gson reads from the IdOrder and CashbackOrder
 * keys.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class OrderResult(
        @SerializedName("IdOrder") val idOrder: Long,
        @SerializedName("CashbackOrder") val cashbackOrder: Double
)
