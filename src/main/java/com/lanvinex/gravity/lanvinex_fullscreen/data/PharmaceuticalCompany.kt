/*
 * Holds a brand record that Gson fills from the IdBrand and BrandName keys.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class PharmaceuticalCompany(
    @SerializedName("IdBrand")
    val idPharmaceuticalCompany: Long,
    @SerializedName("BrandName")
    val pharmaceuticalCompany: String
)
