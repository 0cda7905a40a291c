// Stand-in for Firebase Cloud Messaging (a push service that can't be had here): a push as it
// reaches FirebaseMessagingService. A run builds one, e.g. RemoteMessage(mapOf("title" to ...)).
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>, val from: String? = null, val notification: Notification? = null) {
    class Notification(val body: String?)
}
