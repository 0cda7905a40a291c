/*
 * Describes one transaction history entry, with Gson mapping each annotated JSON key onto a
 * property.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * idUserReceiver and idOrder have no annotation, so they are matched by their own property names
 * and may be null.
 */
data class TransactionHistory(
    @SerializedName("DataEsecuzione")
    val executionDate: String,
    @SerializedName("DataScadenza")
    val expiringDate: String?,
    @SerializedName("Importo")
    val amount: Double,
    @SerializedName("Tipo")
    val type: String,
    @SerializedName("Descrizione")
    val description: String,
    val idUserReceiver: Long?,
    val idOrder: Long?
)
