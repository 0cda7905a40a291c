/*
 * Maps one tag from JSON; its name, image and color are each nullable.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class Tag(
    @SerializedName("TagName") val tagName: String?,
    @SerializedName("Image") val image: String?,
    @SerializedName("Color") val color: String?
)
