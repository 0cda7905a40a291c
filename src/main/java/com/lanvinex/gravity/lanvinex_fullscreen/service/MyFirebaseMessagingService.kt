/*
 * Turns incoming push messages into system notifications. onMessageReceived logs each message and
 * then handles one of two payload shapes. The first is a data map holding categoriaNotifica, title
 * and body. The second is a chat payload, whose data field is JSON decoded into PushData. Both
 * paths end in showNotification, which picks a tap target by category, prepares yes, no and delay
 * broadcasts to ActionReceiver, and posts on one shared channel that createNotificationChannel
 * recreates before every post. A single integer taken from the payload serves as the notification
 * id and as the request code of every PendingIntent built for that notification.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.BookedServicesActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MainActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.SearchProductActivity
import com.lanvinex.gravity.lanvinex_fullscreen.utils.ActionReceiver
import java.util.Locale
import zendesk.chat.PushData

//This class is called every time you receive a notification
class MyFirebaseMessagingService : FirebaseMessagingService() {

    @SuppressLint("LogNotTimber")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.d(TAG, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data.toString())

            //Do something if there is data in the notification
            handleNow()
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
        }


        // Category messages take precedence, so a map holding categoriaNotifica is never checked
        // for a chat payload. title and body must also be present, because the !! throws
        // NullPointerException when either is missing. The map's hashCode becomes the notification
        // id, so an identical payload sent twice replaces the first notification instead of adding
        // a second. IDOrder wins over IDProdotto as the first id, and either one is parsed with
        // toLong, which throws on non-numeric text.
        if (remoteMessage.data.containsKey("categoriaNotifica")) {

            //create a notification
            showNotification(
                remoteMessage.data["title"]!!,
                remoteMessage.data["body"]!!,
                remoteMessage.data["categoriaNotifica"]!!,
                remoteMessage.data.hashCode(),
                (remoteMessage.data["IDOrder"] ?: remoteMessage.data["IDProdotto"])?.toLong(),
                remoteMessage.data["IDTerapia"]?.toLong()
            )
        } else if (remoteMessage.data["data"]?.contains("zd.chat") == true) {
            // The chat payload arrives as a JSON string under the key data, and Gson maps it onto
            // PushData.
            val data: PushData = Gson().fromJson(remoteMessage.data["data"], PushData::class.java)

            // Only END and MESSAGE pushes produce a notification; any other type posts nothing.
            // Both use the category Chat, which reaches the else branch of showNotification:
            // MainActivity opens with the Notification destination, and no action buttons are
            // added.
            if (data.type == PushData.Type.END) {
                // The timestamp, converted with toInt, becomes the notification id, so two chat
                // pushes with the same timestamp replace each other.
                showNotification("Chat", "Chat terminata", "Chat", data.timestamp.toInt())
            } else if (data.type == PushData.Type.MESSAGE) {
                Log.d(TAG, "Message Notification Body2: " + remoteMessage.data["data"])
                // A message with null text still posts, with an empty body.
                showNotification("Chat", data.message ?: "", "Chat", data.timestamp.toInt())
            }

        }
    }

    /**
     * The category picks the tap target. hashCode is both the notification id and the request code
     * of all four PendingIntents. idExtra reaches only the ORDINI and UNITA_TERAPIA tap targets
     * and the yes broadcast, and idExtra2 reaches only the yes broadcast.
     */
    private fun showNotification(title: String, content: String, category: String, hashCode: Int, idExtra: Long? = null, idExtra2: Long? = null) {

        //Create the click intent to open the app with a redirect to the chosen page
        val intent = when (category) {
            "ORDINI" -> {
                // An order notification opens MainActivity only for a positive id. With a null,
                // zero or negative id the content intent stays null, so tapping the notification
                // opens nothing.
                if (idExtra != null && idExtra > 0) {
                    Intent(this, MainActivity::class.java).apply {
                        putExtra("idOrder", idExtra)
                    }
                } else {
                    //without an order id there is no page to open
                    null
                }
            }
            "TERAPIA" -> {
                Intent(this, MainActivity::class.java).apply {
                    putExtra("Destination", "Therapy")
                }
            }
            "PRENOTAZIONI" -> {
                Intent(this, BookedServicesActivity::class.java)
            }

            "UNITA_TERAPIA" -> {
                Intent(this, SearchProductActivity::class.java).apply {
                    // idExtra here holds IDProdotto, or IDOrder when that key is also present, and
                    // it may be null.
                    putExtra("idProduct", idExtra)
                    putExtra("isWishlist", false)
                }
            }
            "COUPON" -> {
                // Coupon notifications get no tap target.
                null
            }
            else ->
                Intent(this, MainActivity::class.java).apply {
                    // Any other category lands here, including the Chat category used for chat
                    // pushes.
                    putExtra("Destination", "Notification")
                }
        }

        // NEW_TASK is needed to start an activity from a service context. CLEAR_TASK drops the
        // existing task so the target becomes its root. When the intent is null, the safe call
        // skips this step.
        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // FLAG_IMMUTABLE exists only from API 23, hence the version check. Older devices get only
        // FLAG_UPDATE_CURRENT, which overwrites the extras of a matching PendingIntent that
        // already exists.
        val pendingIntent: PendingIntent? = if (intent == null) null else PendingIntent.getActivity(
            this, hashCode, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Intent for therapy reminder yes choice
        val yesIntent = Intent(this, ActionReceiver::class.java)
        yesIntent.putExtra("hashCode", hashCode)
        yesIntent.putExtra("category", category)
        // The order id lands under idProdotto whenever the push carried IDOrder.
        yesIntent.putExtra("idProdotto", idExtra)
        yesIntent.putExtra("idTherapy", idExtra2)
        // Each broadcast gets its own action. PendingIntent matching ignores extras, so with the
        // shared request code the three broadcasts stay distinct only because their actions
        // differ. Equal actions would merge them into one, and FLAG_UPDATE_CURRENT would keep only
        // the last one's extras.
        yesIntent.action = getString(R.string.yes)
        val yesPendingIntent = PendingIntent.getBroadcast(
            this, hashCode, yesIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Intent for therapy reminder no choice
        val noIntent = Intent(this, ActionReceiver::class.java)
        noIntent.putExtra("hashCode", hashCode)
        noIntent.putExtra("category", category)
        noIntent.action = getString(R.string.no)
        val noPendingIntent = PendingIntent.getBroadcast(
            this, hashCode, noIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        // intent for therapy reminder remember in ten minutes choice
        val rememberInTenMinutesIntent = Intent(this, ActionReceiver::class.java)
        // Of the three broadcasts, only the delay one carries the title and content, the text
        // needed to show this reminder again.
        rememberInTenMinutesIntent.putExtra("hashCode", hashCode)
        rememberInTenMinutesIntent.action = getString(R.string.delay)
        rememberInTenMinutesIntent.putExtra("title", title)
        rememberInTenMinutesIntent.putExtra("content", content)
        rememberInTenMinutesIntent.putExtra("category", category)
        val rememberInTenMinutesPendingIntent = PendingIntent.getBroadcast(
            this, hashCode, rememberInTenMinutesIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

        // On API 26+ a notification posted to a channel that does not exist is not shown, so the
        // channel is created first. Its id matches the one given to the builder below.
        createNotificationChannel(category)

        //Creation of the notification (design and fuctions )
        val builder = NotificationCompat.Builder(this, "defaultLanvinex")
            .setSmallIcon(
                R.drawable.icon_white
            )
            .setContentTitle(title)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setAutoCancel(true)

        // TERAPIA gets yes, no and remind-in-ten-minutes buttons, UNITA_TERAPIA gets only yes and
        // no, and every other category gets none. The three broadcast PendingIntents above are
        // created for every category either way.
        if (category == "TERAPIA") {
            builder.addAction(0, getString(R.string.yes), yesPendingIntent)
                .addAction(0, getString(R.string.no), noPendingIntent)
                .addAction(
                    0,
                    getString(R.string.remember_in_ten_minutes),
                    rememberInTenMinutesPendingIntent
                )

        } else if (category == "UNITA_TERAPIA") {
            builder.addAction(0, getString(R.string.yes), yesPendingIntent)
                .addAction(0, getString(R.string.no), noPendingIntent)
        }

        with(NotificationManagerCompat.from(this)) {
            // Posting with an id that is already on screen replaces that notification.
            notify(hashCode, builder.build())
        }
    }

    //Creates the channel through which notifications are sent.
    //The system manages only notifications pushed to it
    private fun createNotificationChannel(category: String) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Keeps the first character and lowercases the rest, turning underscores into spaces.
            // For example, UNITA_TERAPIA becomes "Unita terapia" and Chat stays Chat. An empty
            // category throws at category[0].
            val channelName =
                category[0] + category.substring(1).lowercase(Locale.getDefault()).replace(
                    "_",
                    " "
                )

            val importance = NotificationManager.IMPORTANCE_HIGH

            // Every category shares the id defaultLanvinex, so repeated calls only rename that
            // single channel.
            val channel = NotificationChannel("defaultLanvinex", channelName, importance).apply {
                description = ""
            }

            // getSystemService can return null, in which case the channel step is skipped.
            val notificationManager: NotificationManager? =
                getSystemService(NotificationManager::class.java)

            notificationManager?.createNotificationChannel(channel)
        }
    }

    /**
     * Firebase calls this when it issues a new registration token; the log line does not include
     * the token.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
        sendRegistrationToServer(token)

    }

    /**
     * Runs for every data payload and only writes a log line.
     */
    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    //Only logs the call; the token is not sent anywhere
    private fun sendRegistrationToServer(token: String?) {
        Log.d(TAG, "sendRegistrationTokenToServer")

    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
