/*
 * Carries one product entry read by Gson, where each Kotlin property takes its value from the JSON
 * key named in its SerializedName.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * Only image and isPresentInPharmacy are nullable, so code that reads this type must handle those
 * two being absent.
 */
data class SearchProduct(
    @SerializedName("idProdotto")
    val idProduct: Long,
    @SerializedName("Nome")
    val name: String,
    @SerializedName("Image")
    val image: String?,
    @SerializedName("NameHighlight")
    val nameHighlight: String,
    @SerializedName("isPresenteInFarmacia")
    val isPresentInPharmacy: Boolean?
)
