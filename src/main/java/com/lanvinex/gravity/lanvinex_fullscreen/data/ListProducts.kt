/*
 * Wraps a product list plus optional brand and type lists, which Gson fills from the annotated
 * JSON keys.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ListProducts(
    @SerializedName(value = "Prodotti", alternate = arrayOf("Products")) val products: ArrayList<Product>?,
    @SerializedName("Brands") val pharmaceuticalCompanies: ArrayList<PharmaceuticalCompany>? = null,
    @SerializedName("Types") val pharmaceuticalForms: ArrayList<PharmaceuticalForm>? = null)
