/*
 * Robolectric tests of the Other tab of MainActivity, for a signed-in user and for a guest. The
 * first test creates a new notification by booking a service through RetrofitAPIClient, reads the
 * notification count the API reports and expects the tab badge to show it; it then follows each
 * link on the tab and checks the tutorial's back handling. The second checks that a guest gets no
 * badge and a sign-in prompt instead of the notification list. Each test sets the shared activity
 * field before click() and started() use it.
 */
package com.lanvinex.gravity.lanvinex_fullscreen

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.NotificationCount
import com.lanvinex.gravity.lanvinex_fullscreen.data.Service
import com.lanvinex.gravity.lanvinex_fullscreen.data.ServiceHoursResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.Services
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MainActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.PartnerActivity
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import zendesk.messaging.MessagingActivity

@RunWith(RobolectricTestRunner::class)
class OtherTest {
    private lateinit var activity: MainActivity

    /**
     * Every click is followed by AppRun.idle(), so the started activity or dialog is there when
     * the test looks.
     */
    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        AppRun.idle()
    }

    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun otherTabShowsTheNotificationBadgeAndItsLinks() {
        // Giulia gets a new notification by booking a service at her pharmacy
        val client = RetrofitAPIClient(RuntimeEnvironment.getApplication())
        AppRun.signIn("giulia.bianchi@example.it", "Farmacia2")
        val service = AppRun.call<List<Services>> { client.getServices(it, 3L) }.body()!![0]
        // The first of the next seven days with a free slot is used; firstNotNullOf throws if none
        // of them has one.
        val slot = (1L..7L).firstNotNullOf { day ->
            AppRun.call<ServiceHoursResult> { client.getServiceHours(it, 3, service.idService, LocalDate.now().plusDays(day).toString()) }.body()!!.serviceHoursAvailable?.firstOrNull()
        }
        AppRun.call<Unit> { client.bookService(it, Service(service.idService, 3, "3479876543", slot.hourDateTime)) }
        // The count is read after booking, so it already includes the new notification.
        val count = AppRun.call<NotificationCount> { client.getNotificationCount(it) }.body()!!.count

        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home screen's credit text is awaited as the sign that MainActivity has loaded before
        // the tab is opened.
        assertTrue(AppRun.waitFor { activity.findViewById<TextView>(R.id.tv_cashback_credit_home)?.text?.isNotEmpty() == true })
        click(R.id.otherFragment)
        assertTrue(AppRun.waitFor { Util.bottomNavigationView!!.getBadge(R.id.otherFragment)?.isVisible == true })
        assertEquals(count, Util.bottomNavigationView!!.getBadge(R.id.otherFragment)!!.number)
        val icon = activity.findViewById<TextView>(R.id.btn_notification).compoundDrawablesRelative[0]
        assertEquals(R.drawable.notification_other_badge, shadowOf(icon).createdFromResId)

        click(R.id.btn_partner)
        assertEquals(PartnerActivity::class.java.name, started().component!!.className)
        click(R.id.btn_report_a_problem)
        // The started intent carries the mailto intent in EXTRA_INTENT, as a chooser does.
        assertEquals("mailto:orders@company.example", started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString())
        click(R.id.btn_privacy_regulations)
        assertEquals("https://www.company.example/privacy", started().data.toString())
        click(R.id.btn_delivery_support)
        // The support intent is launched for real to check that the chat screen it opens shows an
        // end-chat label.
        val chat = Robolectric.buildActivity(MessagingActivity::class.java, started()).setup().get()
        assertTrue(AppRun.texts(chat.window.decorView).contains("Termina chat"))

        // The tutorial hides the bar; back closes it first, then goes home
        click(R.id.btn_tutorial)
        assertTrue(activity.findViewById<View>(R.id.ll_tutorial_other).isShown)
        assertFalse(Util.bottomNavigationView!!.isShown)
        activity.onBackPressed()
        assertFalse(activity.findViewById<View>(R.id.ll_tutorial_other).isShown)
        assertTrue(Util.bottomNavigationView!!.isShown)
        activity.onBackPressed()
        AppRun.idle()
        // The second back leaves the tab for the home item of the bottom navigation.
        assertEquals(R.id.homeFragment, Util.bottomNavigationView!!.selectedItemId)
    }

    @Test
    fun aGuestHasNoBadgeAndIsAskedToSignInForNotifications() {
        AppRun.prepare()
        // Util.isLogged is static state, so it is cleared after AppRun.prepare() to run this test
        // as a guest.
        Util.isLogged = false
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(R.id.btn_signup_tutorial)
        click(R.id.btn_explore)
        click(R.id.otherFragment)
        // A guest has no badge at all, not a badge showing zero.
        assertNull(Util.bottomNavigationView!!.getBadge(R.id.otherFragment))
        click(R.id.btn_notification)
        // Tapping notifications as a guest shows a dialog instead of starting the inbox.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(AppRun.texts(dialog.window!!.decorView).contains(activity.getString(R.string.to_continue_please_register)))
    }
}
