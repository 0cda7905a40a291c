/*
 * Gson fills this from IdProductUnitType and ProductUnitType; the id stays a String.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class PharmaceuticalForm(
    @SerializedName("IdProductUnitType")
    val idPharmaceuticalForm: String,
    @SerializedName("ProductUnitType")
    val pharmaceuticalForm: String
)
