/*
 * Holds one cabinet product entry read from JSON through Gson key mappings. Only idProductCabinet
 * has to be given, and every other field defaults to null when built in Kotlin.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * type and nProducts carry no annotation, so Gson matches them to the JSON keys "type" and
 * "nProducts" by field name.
 */
data class ProductCabinet (
        @SerializedName("idArmadiettoProdotto")
        val idProductCabinet: Long,
        @SerializedName("idProdotto")
        val idProduct: Long? = null,
        @SerializedName("Nome")
        val name: String? = null,
        @SerializedName("URImg")
        val urlImg: String? = null,
        @SerializedName("DataScadenza")
        val expiringDate: String? = null,
        @SerializedName("Note")
        val note: String? = null,
        @SerializedName("DittaFarmaceutica")
        val pharmaceuticalCompany: String? = null,
        @SerializedName("idDittaFarmaceutica")
        val idpharmaceuticalCompany: Int? = null,
        @SerializedName("FormaFarmaco")
        val pharmaceuticalForm: String? = null,
        @SerializedName("Tipologia")
        val typology: String? = null,
        val type: String? = null,
        val nProducts: Int? = null
)
