/*
 * Gson model of a loyalty card. code is its only non-nullable field, while the id, name and code
 * type may be absent.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("idCartaFedeltaUser")
    val idCard: Long?,
    @SerializedName("Codice")
    val code: String,
    @SerializedName("Nome")
    val name: String?,
    @SerializedName("TipoCodice")
    val codeType: String?
)
