/*
 * Carries one checkout line item, with JSON keys that match the property names.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so an item can change in place; image, company and price are optional.
 */
data class ProductsCheckoutItem (
        @SerializedName("id")
        var id: Int,
        @SerializedName("name")
        var name: String,
        @SerializedName("image")
        var image: String? = null,
        @SerializedName("company")
        var company: String? = null,
        @SerializedName("price")
        var price: Double? = null
)
