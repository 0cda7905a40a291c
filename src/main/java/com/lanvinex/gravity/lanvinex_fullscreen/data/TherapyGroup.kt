/*
 * Maps a therapy group from JSON; every field is nullable and defaults to null, so it can be built
 * with no arguments.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class TherapyGroup(
    @SerializedName("NomeTerapia") val therapyName: String? = null,
    @SerializedName("idTerapiaGruppo") val idTherapyGroup: Long? = null,
    @SerializedName("isAttiva") val isActive: Boolean? = null,
    @SerializedName("ProdottiTerapia") val medicineTherapyList: ArrayList<MedicineTherapy>? = null
)
