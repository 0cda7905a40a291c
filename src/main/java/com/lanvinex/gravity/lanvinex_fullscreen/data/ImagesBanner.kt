/*
 * Holds an optional string per platform key; the null defaults leave a field null when its JSON
 * key is missing.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class ImagesBanner (
    @SerializedName("android")
    var android : String? = null,

    @SerializedName("ios")
    var ios: String? = null
        )
