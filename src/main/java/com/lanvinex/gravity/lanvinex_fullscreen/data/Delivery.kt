/*
 * Gson-mapped delivery options, covering fast delivery, slot delivery and fast track, each with
 * its own price and enable flags.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * fastTrackPrice is typed Int, unlike the Double fast and slot prices; the slot time list, fast
 * time, fast description and reason are nullable, so callers must handle them missing.
 */
data class Delivery(
    @SerializedName("ConsegnaEntroOggi")
    val deliveryByToday: Boolean,
    @SerializedName("DescrizioneConsegnaFast")
    val fastDeliveryDescription: String?,
    @SerializedName("IsFastDeliveryDisabled")
    val isFastDeliveryDisabled: Boolean,
    @SerializedName("IsSlotDeliveryDisabled")
    val isSlotDeliveryDisabled: Boolean,
    @SerializedName("ListaOrariConsegnaSlotDelivery")
    val slotDeliveryTimeList: List<SlotDeliveryTime>?,
    @SerializedName("OrarioConsegnaFast")
    val fastDeliveryTime: String?,
    @SerializedName("PrezzoFastDelivery")
    val fastDeliveryPrice: Double,
    @SerializedName("PrezzoFastTrack")
    val fastTrackPrice: Int,
    @SerializedName("PrezzoSlotDelivery")
    val slotDeliveryPrice: Double,
    @SerializedName("Reason")
    val reason: String?,
    @SerializedName("isOnlyFastTrack")
    val isOnlyFastTrack: Boolean
)
