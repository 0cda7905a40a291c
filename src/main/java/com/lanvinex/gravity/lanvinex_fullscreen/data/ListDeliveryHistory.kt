/*
 * Wraps the order list that Gson reads from the "Ordini" key.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class ListDeliveryHistory (@SerializedName("Ordini") val orders : List<DeliveryHistory>)
