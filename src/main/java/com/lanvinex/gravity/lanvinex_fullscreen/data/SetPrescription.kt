/*
 * Carries prescription data for one product as Gson-mapped JSON. NRE has no annotation, so its
 * JSON key is the property name itself.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class SetPrescription(
    @SerializedName("WhereIsRicetta")
    val whereIsPrescription: Int,

    @SerializedName("idProdotto")
    val idProduct: Long,

    @SerializedName("InfoMedico")
    val doctorInfo: DoctorInfo?,

    val NRE: String?
)
