/*
 * Reads the number of new notifications from the CountNewNotifiche JSON key.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class NotificationCount (

    @SerializedName("CountNewNotifiche")
    val count: Int
)
