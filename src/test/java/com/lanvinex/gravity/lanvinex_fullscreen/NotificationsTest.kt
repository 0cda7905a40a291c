/*
 * Robolectric tests for the notification features: the in-app inbox with its row ages, icons and
 * click targets, the notification each push category posts, and the actions on therapy
 * notifications. Pushes reach MyFirebaseMessagingService through push(), which reads the result
 * back from the shadow NotificationManager by the id the service is expected to use. tap() fires a
 * notification's pending intent and returns the intent it holds. Every test starts signed in
 * through the @Before hook, and several fetch values through RetrofitAPIClient to compare with
 * what the screens show.
 */
package com.lanvinex.gravity.lanvinex_fullscreen

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessagingService
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.TherapyGroup
import com.lanvinex.gravity.lanvinex_fullscreen.service.MyFirebaseMessagingService
import com.lanvinex.gravity.lanvinex_fullscreen.service.MyService
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.NotificationActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.NotificationAdapter
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.lanvinex.gravity.lanvinex_fullscreen.data.Notification as Note

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use takes a new shadow of the system NotificationManager; its contents are
     * what the app has posted and not cancelled.
     */
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun signIn() = AppRun.signIn("mario.rossi@example.it", "Farmacia1")

    /** Delivers a push as the push service does and returns what it posted under its id. */
    private fun push(vararg data: Pair<String, String>): Notification? {
        // The "from" extra is kept apart from the data pairs, so it is not part of the map whose
        // hash names the notification.
        val intent = Intent(FirebaseMessagingService.MESSAGING_EVENT).putExtra("from", "fcm")
        data.forEach { intent.putExtra(it.first, it.second) }
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
        // The service is expected to post under the hash of the data map; Map.hashCode does not
        // depend on order, so the same pairs in any order find the same notification, and null
        // means nothing was posted under that id.
        return posted.getNotification(mapOf(*data).hashCode())
    }

    /** Taps a notification's content or action: the intent it carries, after sending it. */
    private fun tap(n: Notification, action: Int? = null): Intent {
        // Action indexes follow the order the notification declares them; an index past the end
        // throws.
        val pending = if (action == null) n.contentIntent else n.actions[action].actionIntent
        pending.send()
        AppRun.idle()
        // savedIntent is the intent the PendingIntent was built from, so callers can check its
        // target and extras even when sending it starts nothing visible.
        return shadowOf(pending).savedIntent
    }

    private fun inbox(): Pair<NotificationActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, Intent(app, NotificationActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_notification)
        // The inbox loads its rows through a network call; the account is expected to have exactly
        // four notifications, and the assertion fails if they do not arrive in time.
        assertTrue(AppRun.waitFor { list.childCount == 4 })
        return activity to list
    }

    @Test
    fun inboxMarksNewShowsAgeAndIconAndOpensEachOrigin() {
        val (activity, list) = inbox()
        val rows = (0 until 4).map { list.getChildAt(it) }
        assertEquals(listOf("È ora di prendere i farmaci della terapia Pressione", "1 ora fa"), AppRun.texts(rows[0]))
        assertEquals(listOf("Il tuo ordine è stato consegnato", "3 giorni fa"), AppRun.texts(rows[1]))
        // A new note gets backgroundNotificationNew, while an older one has colour 0, a
        // transparent background.
        assertEquals(ContextCompat.getColor(app, R.color.backgroundNotificationNew), (rows[0].background as ColorDrawable).color)
        assertEquals(0, (rows[1].background as ColorDrawable).color)
        val icons = rows.map { shadowOf(it.findViewById<ImageView>(R.id.img_list_item_notification).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.icon_therapy_notification, R.drawable.delivery_notification, R.drawable.service_notification, R.drawable.marketing_notification), icons)

        rows[3].performClick() // an offer leads nowhere
        assertNull(shadowOf(activity).nextStartedActivity)
        rows[1].performClick()
        val order = shadowOf(activity).nextStartedActivity
        val client = RetrofitAPIClient(app)
        // The expected order id comes from the list the API returns: the idOrder of its first note
        // with origin 1.
        val orderId = AppRun.call<List<Note>> { client.getNotification(it, "token-robolectric") }.body()!!.first { it.origin == 1 }.idOrder!!
        assertEquals("com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.DeliveryHistoryActivity", order.component!!.className)
        assertEquals(orderId.toLong(), order.getLongExtra("idOrder", 0))
        // This row starts no screen: it finishes the inbox with RESULT_OK and a Type extra.
        rows[0].performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Therapy", shadowOf(activity).resultIntent.getStringExtra("Type"))

        // The first inbox is finishing, so a fresh one is built to check the booked-service row.
        val (again, list2) = inbox()
        list2.getChildAt(2).performClick()
        assertEquals("BookedService", shadowOf(again).resultIntent.getStringExtra("Type"))
    }

    @Test
    fun ageTextFromYearsDownToSeconds() {
        // Joda's clock is fixed so every age is exact; the finally block restores the system clock
        // so later tests are not affected.
        val now = DateTime(2025, 3, 20, 12, 0, 0)
        DateTimeUtils.setCurrentMillisFixed(now.millis)
        try {
            // The pairs show that the age is cut down to the largest whole unit: 90 minutes gives
            // "1 ora fa", not 2, and the same instant gives "0 secondi fa".
            val ages = listOf(now.minusYears(3) to "3 anni fa", now.minusYears(1) to "1 anno fa", now.minusMonths(5) to "5 mesi fa",
                now.minusMonths(1) to "1 mese fa", now.minusWeeks(3) to "3 settimane fa", now.minusWeeks(1) to "1 settimana fa",
                now.minusDays(2) to "2 giorni fa", now.minusDays(1) to "1 giorno fa", now.minusHours(5) to "5 ore fa",
                now.minusMinutes(90) to "1 ora fa", now.minusMinutes(12) to "12 minuti fa", now.minusMinutes(1) to "1 minuto fa",
                now.minusSeconds(40) to "40 secondi fa", now.minusSeconds(1) to "1 secondo fa", now to "0 secondi fa")
            val notes = ages.map { Note(1, "", "", it.first.toString("yyyy-MM-dd'T'HH:mm:ss"), false, 4, null) }
            val adapter = NotificationAdapter(app, notes)
            // Each position is bound into a new holder, so no text depends on a view the
            // RecyclerView would recycle.
            val shown = notes.indices.map { i ->
                adapter.onCreateViewHolder(FrameLayout(app), 0).also { adapter.onBindViewHolder(it, i) }.tvHour.text.toString()
            }
            assertEquals(ages.map { it.second }, shown)
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
        }
    }

    @Test
    fun orderPushOpensTheOrderAndAnUntaggedPushShowsNothing() {
        // IDOrder arrives as a string and must reach the opened intent as the long 1042.
        val n = push("categoriaNotifica" to "ORDINI", "title" to "Ordine spedito", "body" to "Il tuo ordine è in consegna", "IDOrder" to "1042")!!
        assertEquals("Ordine spedito", n.extras.getString(Notification.EXTRA_TITLE))
        // The body is checked in EXTRA_BIG_TEXT, the text of the notification's expanded style.
        assertEquals("Il tuo ordine è in consegna", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        val opened = tap(n)
        // The intent started by sending is the saved one, so the tap leads to that activity.
        assertEquals(opened.component, shadowOf(app).nextStartedActivity.component)
        assertEquals("com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MainActivity", opened.component!!.className)
        assertEquals(1042L, opened.getLongExtra("idOrder", 0))

        // A push without categoriaNotifica posts nothing, and the earlier order notification stays
        // the only one.
        assertNull(push("title" to "Senza categoria", "body" to "Nessuna categoria"))
        assertEquals(1, posted.size())
    }

    @Test
    fun eachPushCategoryOpensItsScreen() {
        val activities = "com.lanvinex.gravity.lanvinex_fullscreen.ui.activities."
        // Returns null when the notification has no content intent; the !! fails the test if
        // nothing was posted at all. The category pair comes after title and body, so a repeated
        // key would replace them in the map.
        fun target(vararg data: Pair<String, String>): Intent? =
            push("title" to "Titolo", "body" to "Testo", *data)!!.contentIntent?.let { shadowOf(it).savedIntent }

        val therapy = push("categoriaNotifica" to "TERAPIA", "title" to "Terapia", "body" to "Pressione")!!
        // A therapy reminder has three actions in this order, which later tests tap by index: 0
        // yes, 1 no, 2 remind later.
        assertEquals(listOf("Sì", "No", "Ricordamelo tra 10 minuti"), therapy.actions.map { it.title.toString() })
        assertEquals("Therapy", shadowOf(therapy.contentIntent).savedIntent.getStringExtra("Destination"))
        assertEquals(activities + "BookedServicesActivity", target("categoriaNotifica" to "PRENOTAZIONI")!!.component!!.className)
        // The ids arrive as strings; the product id must come out as a long extra.
        val unit = push("categoriaNotifica" to "UNITA_TERAPIA", "title" to "Farmaco", "body" to "Prendi", "IDProdotto" to "6", "IDTerapia" to "5")!!
        assertEquals(2, unit.actions.size)
        val product = shadowOf(unit.contentIntent).savedIntent
        assertEquals(activities + "SearchProductActivity", product.component!!.className)
        assertEquals(6L, product.getLongExtra("idProduct", 0))
        // The default here is true, so the check passes only if the intent sets isWishlist to
        // false.
        assertFalse(product.getBooleanExtra("isWishlist", true))
        val other = target("categoriaNotifica" to "NEWS")!!
        assertEquals(activities + "MainActivity", other.component!!.className)
        assertEquals("Notification", other.getStringExtra("Destination"))
        // These categories post a notification with no content intent; for ORDINI this is the case
        // when no IDOrder is sent.
        assertNull(target("categoriaNotifica" to "COUPON"))
        assertNull(target("categoriaNotifica" to "ORDINI"))

        val chat = """{"type":"zd.chat.msg","timestamp":1700000000,"message":"Buongiorno"}"""
        // A chat payload under the data key is not posted under the hash id but under the
        // timestamp in its JSON, so push returns null and the notification is read by that id.
        assertNull(push("data" to chat))
        assertEquals("Buongiorno", posted.getNotification(1700000000).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        // The end message posts under the same timestamp id and so replaces the chat text.
        push("data" to chat.replace("msg", "end"))
        assertEquals("Chat terminata", posted.getNotification(1700000000).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
    }

    @Test
    fun yesOnATherapyUnitRecordsTheIntakeAndOpensTheProduct() {
        val client = RetrofitAPIClient(app)
        // The therapy id is taken from the first therapy group the API returns, so both pushes
        // refer to a therapy the account has.
        val idTherapy = AppRun.call<List<TherapyGroup>> { client.getTherapies(it) }.body()!!.first().medicineTherapyList!!.first().idTherapy.toString()

        val wrong = push("categoriaNotifica" to "UNITA_TERAPIA", "title" to "Farmaco", "body" to "Prendi", "IDProdotto" to "7", "IDTerapia" to idTherapy)!!
        val unit = push("categoriaNotifica" to "UNITA_TERAPIA", "title" to "Farmaco", "body" to "Prendi", "IDProdotto" to "6", "IDTerapia" to idTherapy)!!
        // Different product ids give different data maps, hence two separate notifications.
        assertEquals(2, posted.size())
        tap(wrong, 0) // not a product of that therapy: the server refuses it
        tap(unit, 0)
        // Answering yes removes each notification, whether the intake was accepted or not.
        assertEquals(0, posted.size())
        var opened: Intent? = null
        // Recording the intake runs in the background, so the product screen is awaited rather
        // than checked at once.
        assertTrue(AppRun.waitFor { shadowOf(app).nextStartedActivity?.also { opened = it } != null })
        assertEquals("com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.SearchProductActivity", opened!!.component!!.className)
        assertEquals(6L, opened!!.getLongExtra("idProduct", 0))
        // No second activity may start: the refused intake opens nothing.
        assertFalse(AppRun.waitFor(500) { shadowOf(app).nextStartedActivity != null })
        // The start comes from outside an activity, where Android requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue(opened!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun reminderNoIsLoggedAndLaterPostsItAgainAfterTenMinutes() {
        val data = arrayOf("categoriaNotifica" to "TERAPIA", "title" to "Terapia Pressione", "body" to "È ora dei farmaci")
        tap(push(*data)!!, 1)
        assertEquals(0, posted.size())
        // The No answer is expected in an analytics event logged under the FirebaseAnalytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("notification_therapy") && it.msg.contains("action=no") })

        // Remind later cancels the notification and starts MyService instead of posting again at
        // once.
        tap(push(*data)!!, 2)
        assertEquals(0, posted.size())
        val start = shadowOf(app).nextStartedService
        assertEquals(MyService::class.java.name, start.component!!.className)
        // Running the service with the captured intent is what schedules the alarm.
        Robolectric.buildService(MyService::class.java, start).create().startCommand(0, 1)
        // A sticky restart after the process died brings no intent and must leave the alarm as is
        Robolectric.buildService(MyService::class.java).create().get().onStartCommand(null, 0, 2)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type)
        // 600000 ms is the ten minutes of the action title, measured on the elapsed-realtime clock
        // of this alarm type.
        assertEquals(600000L, alarm.triggerAtTime - SystemClock.elapsedRealtime())
        assertEquals(0, posted.size())
        alarms.fireAlarm(alarm)
        AppRun.idle()
        // The reminder comes back under the same hash id as the first push, with all three actions
        // and the therapy destination.
        val again = posted.getNotification(mapOf(*data).hashCode())
        assertEquals("Terapia Pressione", again.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(3, again.actions.size)
        assertEquals("Therapy", shadowOf(again.contentIntent).savedIntent.getStringExtra("Destination"))
    }
}
