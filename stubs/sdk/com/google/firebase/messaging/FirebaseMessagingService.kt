// Stand-in for Firebase Cloud Messaging (a push service that can't be had here): the service a
// push is delivered to. The push service starts it with the action MESSAGING_EVENT, the sender in
// the extra "from" and the data as the other string extras; a run does the same (Robolectric:
// buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)), or
// calls onMessageReceived(RemoteMessage(data)) on a created service.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        if (intent?.action == MESSAGING_EVENT && extras != null) {
            val data = extras.keySet().filter { it != "from" && extras.getString(it) != null }.associateWith { extras.getString(it)!! }
            onMessageReceived(RemoteMessage(data, extras.getString("from")))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        const val MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
    }
}
