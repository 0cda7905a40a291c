/*
 * Holds a card id, code and name for Gson; the code is read from either listed key but is written
 * as CodiceFiscale.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class HealthCard(
    @SerializedName("idCartaFedeltaUser")
    val idHealthCard: Long?,

    @SerializedName(value = "CodiceFiscale", alternate = ["CoficeFiscale"])
    val healthCode: String,

    @SerializedName("Nome")
    val name: String?
)
