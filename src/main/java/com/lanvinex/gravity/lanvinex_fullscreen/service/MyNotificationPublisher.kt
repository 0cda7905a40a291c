/*
 * Posts a notification that was built elsewhere. The sender stores the Notification parcelable and
 * an int id in the intent under the two companion keys. onReceive reads both, creates channel
 * 10001 on API 26+, and hands the notification to NotificationManager.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

class MyNotificationPublisher : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = intent.getParcelableExtra<Notification>(NOTIFICATION)

        val channelId = "10001"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "default",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)

        }

        // A missing id extra defaults to 0.
        notificationManager.notify(intent.getIntExtra(NOTIFICATION_ID, 0), notification)
    }

    companion object {
        const val NOTIFICATION_ID = "notification-id"
        const val NOTIFICATION = "notification"
    }
}
