/*
 * Models a user's cart from Gson: pharmacy, discount, product list and total, plus a single
 * product ID with quantity.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle absent keys; isOnlyFastTrack is matched by its
 * own property name.
 */
data class UserCart(
    @SerializedName("DataUltimaModifica")
    val lastModificationDate: String?,
    @SerializedName("NomeFarmacia")
    val pharmacyName: String?,
    @SerializedName("PercentualeSconto")
    val discountPercentage: Double?,
    @SerializedName("Prodotti")
    val products: ArrayList<Product>?,
    @SerializedName("Totale")
    val total: Double?,
    @SerializedName("idFarmacia")
    val idPharmacy: Long?,
    val isOnlyFastTrack: Boolean?,
    @SerializedName("idProdotto")
    val idProduct: Long?,
    @SerializedName("Qta")
    val quantity: Int?
)
