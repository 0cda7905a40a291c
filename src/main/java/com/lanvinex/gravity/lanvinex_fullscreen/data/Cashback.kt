/*
 * Gson model of a cashback account holding the credit balance, credit limit, whole-number
 * percentage and last-update date.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * consent and transactionHistories are nullable. The list is filled from the StoricoTransazioni
 * array as TransactionHistory entries.
 */
data class Cashback(
    @SerializedName("Credito")
    val credit: Double,
    @SerializedName("DataUltimoAggiornamento")
    val date: String,
    @SerializedName("PercentualeCashback")
    val cashbackPercentage: Int,
    @SerializedName("LimiteCredito")
    val creditLimit: Double,
    @SerializedName("isConsenso")
    val consent: Boolean?,
    @SerializedName("StoricoTransazioni")
    val transactionHistories: List<TransactionHistory>?
)
