/*
 * Carries a user's saved address and the pharmacy serving it between the annotated JSON keys and
 * Kotlin properties through Gson.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * The id has no annotation, so its JSON key is the property name; Gson ignores Kotlin nullability,
 * so an absent key can leave a non-null field null.
 */
data class FavoriteUserAddress(
    var idFavoriteUserAddress: Long?,

    @SerializedName("Indirizzo")
    val address: String,

    @SerializedName("Latitudine")
    val latitude: Double,

    @SerializedName("Longitudine")
    val longitude: Double,

    @SerializedName("idFarmaciaServita")
    val idPharmacy: Long,

    @SerializedName("isPreferito")
    val isFavorite: Boolean,

    @SerializedName("NomeFarmacia")
    val pharmacyName: String?,

    @SerializedName("IndirizzoFarmacia")
    val pharmacyAddress: String?,

    @SerializedName("Citta")
    val pharmacyCity: String?,

    @SerializedName("idFarmaciaPreferita")
    val idFavoritePharmacy: Long?,


    @SerializedName("PharmacyPhone")
    val pharmacyPhone: String?,

)
