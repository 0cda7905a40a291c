/*
 * Maps a delivery slot from JSON; the delivery time is nullable, but the description is not.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class SlotDeliveryTime(
    @SerializedName("Descrizione") val slotDeliveryDescription: String,
    @SerializedName("OrarioConsegna") val slotDeliveryTime: String?
)
