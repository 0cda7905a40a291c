/*
 * Holds one product record that Gson builds from JSON whose keys may come in Italian or English
 * forms. Prices, stock quantity, prescription and coupon flags, the leaflet, tags and category sit
 * side by side as plain values. Gson fills fields by reflection rather than through this
 * constructor, so a missing key can leave a non-null String as null, and an Int or Boolean at 0 or
 * false.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * Alternate names count only when parsing, and writing always uses the first name. For example,
 * {"Fascia":"A"} sets productClass to "A" and is written back as "Classe". If a name and its
 * alternate both appear, the later key in the JSON wins. The fields isCoupon, idCoupon and
 * isDisabled have no annotation, so Gson matches them by their Kotlin names.
 */
data class Product(
    @SerializedName(value = "Classe", alternate = ["Fascia"])
    val productClass: String,
    @SerializedName(value = "Codice", alternate = ["CodiceProdotto"])
    val productCode: String,
    @SerializedName(value = "idDittaFarmaceutica")
    val idPharmaceuticalCompany: Long?,
    @SerializedName(value = "DittaFarmaceutica", alternate = ["BrandName"])
    val pharmaceuticalCompany: String?,
    @SerializedName(value = "Nome", alternate = ["ProductsName"])
    val name: String,
    @SerializedName(value = "Prezzo", alternate = ["Price"])
    val price: Double?,
    @SerializedName(value = "PrezzoIndicativo")
    val indicativePrice: Double?,
    @SerializedName(value = "PrezzoScontato")
    val discountedPrice: Double?,
    @SerializedName(value = "Qta")
    val quantity: Int,
    @SerializedName(value = "Ricetta", alternate = ["Prescription"])
    val hasPrescription: Boolean, //Flag
    @SerializedName(value = "URImg")
    val urlImg: String?,
    @SerializedName(value = "idProdotto", alternate = ["IdProduct"])
    val idProduct: Long,
    @SerializedName(value = "isCashbackApplicabile", alternate = ["IsCashbackApplicabile"])
    val hasCashbackApplicable: Boolean?, //Flag
    @SerializedName(value = "isPrezzoIndicativo")
    val isIndicativePrice: Boolean?, //Flag
    @SerializedName(value = "PrezzoScontatoCoupon")
    val discountedPriceCoupon: Boolean?, //Flag
    @SerializedName(value = "Descrizione")
    val description: String?,
    @SerializedName(value = "Bugiardino")
    val leaflet: Leaflet?,
    @SerializedName(value = "CondizioniConservazione")
    val storageConditions: String?, //Condizioni di Conservazione del Farmaco
    val isCoupon: Boolean?, //Flag
    val idCoupon: Long?,
    @SerializedName(value = "ValoreCoupon")
    val couponValue: Double?,
    @SerializedName(value = "IdCategory")
    val idCategory: Long?,
    @SerializedName(value = "Tags")
    val tags: Tags?,
    @SerializedName(value = "ShortDescription")
    val shortDescription: String?,
    val isDisabled: Boolean, //Flag
    @SerializedName(value = "isNotPresenteInFarmacia")
    val isNotInPharmacy: Boolean?, //Flag
    @SerializedName(value = "FormaFarmaco")
    val pharmaceuticalForm: String?,
    @SerializedName(value = "Tipologia")
    val typology: String?,
    @SerializedName(value = "Unita")
    val unit: String?,
)
