/*
 * Describes a brand product as read from JSON, with Gson mapping each property from the key named
 * in its annotation.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * Only company, image and price are nullable; id, form, name and the prescription flag are
 * declared non-null.
 */
data class ProductBrand (
        @SerializedName("idProdotto")
        val idProduct: Long,
        @SerializedName("Tipologia")
        val pharmaceuticalForm: String,
        @SerializedName("NomeCompleto")
        val name: String,
        @SerializedName("CasaFarmaceutica")
        val pharmaceuticalCompany: String?,
        @SerializedName("URImg")
        val urlImg: String?,
        @SerializedName("Prezzo")
        val price: Double?,
        @SerializedName("Ricetta")
        val prescription: Boolean
)
