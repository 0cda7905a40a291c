/*
 * Identifies a therapy by id and optional group id, using MedicineTherapy's JSON keys.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class MedicineTherapyDELETE (

    @SerializedName("idTerapiaGruppo")
    val idTherapyGroup: Long? = null,

    @SerializedName("idTerapia")
    val idTherapy: Long
)
