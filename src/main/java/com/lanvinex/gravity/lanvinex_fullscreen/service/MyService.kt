/*
 * Started service that prepares a therapy reminder and schedules it instead of showing it.
 * onStartCommand reads title, content, category and id from the start intent and passes them to
 * startServiceWithNotification. That method builds the Notification through showNotification and
 * hands it to scheduleNotification. scheduleNotification sets an alarm whose broadcast reaches
 * MyNotificationPublisher, which posts the notification ten minutes later. The isServiceRunning
 * flag gates the build-and-schedule step.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.service

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MainActivity
import com.lanvinex.gravity.lanvinex_fullscreen.utils.ActionReceiver
import java.util.Locale

@SuppressLint("MissingPermission")
class MyService : Service() {
    /**
     * Read in startServiceWithNotification; onStartCommand and onDestroy both set it to false.
     */
    private var isServiceRunning = false

    /**
     * Binding is not supported, so the service is driven only by start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * After a sticky restart the intent is null: there is no reminder to schedule, so nothing is
     * done.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int { //Notification
        isServiceRunning = false
        var title: String? = ""
        var content: String? = ""
        var category: String? = ""
        var id = 0

        if (intent != null) {
            title = intent.getStringExtra("title")
            content = intent.getStringExtra("content")
            category = intent.getStringExtra("category")
            // A missing id extra defaults to 0, which then serves as the notification id and
            // request code.
            id = intent.getIntExtra("id", 0)
        } else {
            return START_STICKY
        }

        startServiceWithNotification(title, content, category, id)


        // START_STICKY asks the system to recreate the service after it is killed. The recreated
        // call receives a null intent and returns early above.
        return START_STICKY
    }

    override fun onDestroy() { //Re-enable boolean to start receiver
        isServiceRunning = false
        super.onDestroy()
    }

    //Start the service or alter its running state
    private fun startServiceWithNotification(title: String?, content: String?, category: String?, id: Int) {
        // When the flag is set, the call returns without building or scheduling anything.
        if (isServiceRunning) return
        isServiceRunning = true


        //Intent to launch after a certain time
        val notification: Notification = showNotification(title, content, category, id)

        scheduleNotification(notification, id)
    }

    private fun scheduleNotification(
        notification: Notification,
        id: Int
    ) {
        // Every scheduled reminder uses this same intent shape with request code 0, so all of them
        // map to one PendingIntent. FLAG_UPDATE_CURRENT swaps in the newest notification and id.
        // Setting an alarm for an equal PendingIntent cancels the earlier alarm, so at most one
        // reminder is pending.
        val notificationIntent = Intent(this, MyNotificationPublisher::class.java)
        notificationIntent.putExtra(MyNotificationPublisher.NOTIFICATION_ID, id)
        notificationIntent.putExtra(MyNotificationPublisher.NOTIFICATION, notification)
        val pendingIntent =
            PendingIntent.getBroadcast(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Fires 600000 ms (10 min) from now on the since-boot clock. That clock keeps counting during
        // sleep and ignores wall-clock changes, and WAKEUP wakes the device.
        val futureInMillis = SystemClock.elapsedRealtime() + 600000

        // The indexed assignment is Kotlin's operator form of AlarmManager.set(type, triggerAt,
        // operation). From API 19 set is inexact, so delivery may come somewhat later than ten
        // minutes.
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager?
        alarmManager!![AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis] = pendingIntent
    }


    /**
     * Builds the reminder notification without posting it; hashCode is its id and the request code
     * of the four PendingIntents. The only caller passes four arguments, so idExtra and idExtra2
     * stay null and the yes broadcast carries null ids.
     */
    private fun showNotification(
        title: String?,
        content: String?,
        category: String?,
        hashCode: Int,
        idExtra: Long? = null,
        idExtra2: Long? = null
    ): Notification {

        //Create the click intent to open the app with a redirect to the chosen page
        val intent = Intent(this, MainActivity::class.java).apply {
            // Every reminder opens MainActivity on the Therapy destination, whatever its category.
            putExtra("Destination", "Therapy")
        }

        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pendingIntent =
            PendingIntent.getActivity(this, hashCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Intent for therapy reminder yes choice
        val yesIntent = Intent(this, ActionReceiver::class.java)
        yesIntent.putExtra("hashCode", hashCode)
        yesIntent.putExtra("category", category)
        yesIntent.putExtra("idProdotto", idExtra)
        yesIntent.putExtra("idTherapy", idExtra2)
        // Distinct actions keep the three broadcasts from matching one another despite the shared
        // request code.
        yesIntent.action = getString(R.string.yes)
        val yesPendingIntent = PendingIntent.getBroadcast(
            this, hashCode, yesIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Intent for therapy reminder no choice
        val noIntent = Intent(this, ActionReceiver::class.java)
        noIntent.putExtra("hashCode", hashCode)
        noIntent.putExtra("category", category)
        noIntent.action = getString(R.string.no)
        val noPendingIntent = PendingIntent.getBroadcast(
            this, hashCode, noIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // intent for therapy reminder remember in ten minutes choice
        val rememberInTenMinutesIntent = Intent(this, ActionReceiver::class.java)
        rememberInTenMinutesIntent.putExtra("hashCode", hashCode)
        rememberInTenMinutesIntent.action = getString(R.string.delay)
        rememberInTenMinutesIntent.putExtra("title", title)
        rememberInTenMinutesIntent.putExtra("content", content)
        rememberInTenMinutesIntent.putExtra("category", category)
        val rememberInTenMinutesPendingIntent = PendingIntent.getBroadcast(
            this, hashCode, rememberInTenMinutesIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The category is required here: a start intent without the category extra throws
        // NullPointerException at this !!.
        createNotificationChannel(category!!)

        //Creation of the notification (design and fuctions )
        val builder = NotificationCompat.Builder(this, "defaultLanvinex")
            .setSmallIcon(R.drawable.icon_white)
            .setContentTitle(title)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setAutoCancel(true)

        // All three action buttons are added regardless of category.
        builder.addAction(0, getString(R.string.yes), yesPendingIntent)
            .addAction(0, getString(R.string.no), noPendingIntent)
            .addAction(
                0,
                getString(R.string.remember_in_ten_minutes),
                rememberInTenMinutesPendingIntent
            )

        return builder.build()

    }


    //Creates the channel through which notifications are sent.
    //The system manages only notifications pushed to it
    private fun createNotificationChannel(category: String) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // TERAPIA becomes "Terapia". Every call recreates the shared channel under this name.
            val channelName =
                category[0] + category.substring(1).lowercase(Locale.getDefault()).replace(
                    "_",
                    " "
                )

            val importance = NotificationManager.IMPORTANCE_HIGH

            val channel = NotificationChannel("defaultLanvinex", channelName, importance).apply {
                description = ""
            }

            val notificationManager: NotificationManager? =
                getSystemService(NotificationManager::class.java)

            notificationManager?.createNotificationChannel(channel)
        }
    }
}
