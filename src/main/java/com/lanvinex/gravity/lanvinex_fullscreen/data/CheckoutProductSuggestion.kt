/*
 * Gson-mapped checkout product suggestion with a name and a time window.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * Dates stay plain strings; products defaults to an empty list.
 */
data class CheckoutProductSuggestion(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("start_at")
    var startAt: String,
    @SerializedName("end_at")
    var endAt: String,
    @SerializedName("products")
    var products: ArrayList<ProductsCheckoutItem> = arrayListOf()
)
