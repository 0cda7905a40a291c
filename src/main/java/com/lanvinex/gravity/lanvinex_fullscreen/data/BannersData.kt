/*
 * Gson model of a banner tied to a category and subcategory, with start and end kept as raw
 * strings, an optional event name and an image.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class BannersData(
    @SerializedName("category_id")
    var categoryId: Int,

    @SerializedName("subcategory_id")
    var subcategoryId: Int,

    @SerializedName("start_at")
    var startAt: String,

    @SerializedName("end_at")
    var endAt: String,

    @SerializedName("firebase_event")
    var firebaseEvent: String? = null,

    @SerializedName("image")
    var image: ImagesBanner = ImagesBanner()
)
