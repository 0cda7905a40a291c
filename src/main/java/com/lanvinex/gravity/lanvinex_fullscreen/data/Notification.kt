/*
 * Maps one user notification from JSON through Gson key names. idOrder has no @SerializedName, so
 * Gson matches it by the property name itself.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class Notification (
    @SerializedName("idNotificaUser")
    val idNotification: Long,

    @SerializedName("Titolo")
    val title: String,

    @SerializedName("Testo")
    val message: String,

    @SerializedName("DataInserimento")
    val date: String,

    @SerializedName("isNew")
    val isNew: Boolean,

    @SerializedName("OriginatorNotifica")
    val origin: Int,

    val idOrder: Int?
)
