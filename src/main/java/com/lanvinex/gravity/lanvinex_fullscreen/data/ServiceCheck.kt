/*
 * Groups one Gson-mapped reply made of an Int version number, an active flag and three text
 * fields.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * Every property has a non-null type, yet nothing here checks that the JSON supplies each key.
 */
data class ServiceCheck(
    @SerializedName("AndroidVersion")
    val androidVersion: Int,
    @SerializedName("IsActiveService")
    val isActiveService: Boolean,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("UpdateMessage")
    val updateMessage: String
)
