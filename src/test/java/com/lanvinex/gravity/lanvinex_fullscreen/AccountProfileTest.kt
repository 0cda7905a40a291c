/*
 * Robolectric tests of the signed-in account screens: the profile tab, profile and password
 * editing, the birthdate picker across recreation, and the settings for push, logout and deletion.
 * Before each test, signedIn resets the run to a guest, creates and confirms a fresh customer
 * through Account and signs it in, so every test works on its own e-mail. Tests drive real
 * activities and check results in three places: the views and dialogs, the encrypted prefs read
 * through Account.stored, and the backend reached through a new RetrofitAPIClient inside
 * AppRun.call. Account.until idles the main looper between steps so that network replies and
 * dialogs settle before anything is asserted.
 */
package com.lanvinex.gravity.lanvinex_fullscreen

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.Navigation
import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.Customer
import com.lanvinex.gravity.lanvinex_fullscreen.data.DeviceToken
import com.lanvinex.gravity.lanvinex_fullscreen.data.LoginResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MainActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.ModifyPasswordActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.ModifyProfileActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.SettingsActivity
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountProfileTest {
    /**
     * E-mail of the customer created in signedIn, reused by loginCode and by the second sign-in
     * after logout.
     */
    private lateinit var email: String

    @Before
    fun signedIn() {
        // The order matters: prepare first resets to a guest, then the customer is created, and
        // signIn uses Abc123 because that is the password newCustomer signs up with.
        Account.prepare()
        email = Account.newCustomer()
        AppRun.signIn(email, "Abc123")
    }

    private fun client() = RetrofitAPIClient(RuntimeEnvironment.getApplication())

    /**
     * Logs in against the backend with the test's e-mail and returns only the HTTP status, so a
     * test can check a password without any UI: 200 when accepted, 403 when refused, 404 once the
     * account is deleted.
     */
    private fun loginCode(password: String) = AppRun.call<LoginResult> { client().login(it, User(null, email, password, "robolectric", "token-robolectric")) }.code()

    /**
     * Clicks a button of the most recent dialog and assumes it is an AlertDialog, so it is called
     * only after a wait has seen that dialog's text or right after the click that opens it.
     */
    private fun answer(button: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()

    @Test
    fun profileTabShowsTheCustomerAndItsScreensAndAGuestGetsTheSignInPrompt() {
        var activity = Account.launch()
        // A signed-in start lands on home; the profile screen is then reached by navigating to it
        // directly rather than through the bottom bar.
        Account.until { Account.destination(activity) == R.id.homeFragment }
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.profileFragment)
        // The header joins the name and surname that newCustomer signed up with, Anna and Verdi.
        Account.until { activity.findViewById<TextView>(R.id.tv_name_profile)?.text == "Anna Verdi" }
        activity.findViewById<View>(R.id.btn_modify_profile).performClick()
        // nextStartedActivity removes the intent it returns, so the following assertion sees only
        // the settings launch.
        assertEquals(ModifyProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.btn_settings_profile).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Clearing the prefs and resetting isLogged makes the next launch a guest, which is the
        // case where the profile tab must prompt for sign-in.
        Util(activity).initEncryptedPrefs().clear()
        Util.isLogged = false
        activity = Account.launch()
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.profileFragment)
        Account.until { "Per continuare registrati" in Account.dialogText() }
        // Declining the prompt sends the guest back to the welcome screen.
        answer(DialogInterface.BUTTON_NEGATIVE)
        Account.until { Account.destination(activity) == R.id.mainFragment }
    }

    @Test
    fun editProfileThenChangePasswordAndTheOldOneStopsWorking() {
        val profile = Robolectric.buildActivity(ModifyProfileActivity::class.java).setup().get()
        val name = profile.findViewById<TextView>(R.id.et_name)
        val confirm = profile.findViewById<View>(R.id.btn_confirm)
        // The form opens filled from the stored customer; the birthdate is shown as dd/MM/yyyy
        // although the backend holds 1990-05-20.
        assertEquals("Anna", name.text.toString())
        assertEquals("20/05/1990", profile.findViewById<TextView>(R.id.et_birthdate).text.toString())
        // A digit in the name disables confirm; a name made only of letters enables it again.
        name.text = "Anna2"
        assertFalse(confirm.isEnabled)
        name.text = "Annalisa"
        profile.findViewById<TextView>(R.id.et_phone).text = "3401112233"
        // btn_other reveals the health-code field; an incomplete code makes confirm open an error
        // dialog instead of saving.
        profile.findViewById<View>(R.id.btn_other).performClick()
        val healthCode = profile.findViewById<TextView>(R.id.et_health_code)
        healthCode.text = "RSSMRA80D12"
        confirm.performClick()
        Account.until { "Codice fiscale non valido" in Account.dialogText() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok_error).performClick()
        // With the code emptied the save goes through and the activity finishes, so isFinishing
        // marks a completed save.
        healthCode.text = ""
        confirm.performClick()
        Account.until { profile.isFinishing }
        // The save is checked both locally and on the backend: the edited name and phone change,
        // the untouched surname and birthdate survive, and the gender becomes 'A' from btn_other.
        val stored = Gson().fromJson(Account.stored("customer"), Customer::class.java)
        assertEquals(listOf("Annalisa", "3401112233"), listOf(stored.name, stored.mobilePhone))
        val remote = AppRun.call<Customer> { client().getCustomer(it) }.body()!!
        assertEquals(listOf("Annalisa", "Verdi", "3401112233", "1990-05-20"), listOf(remote.name, remote.surname, remote.mobilePhone, remote.birthdate))
        assertEquals('A', remote.gender)

        val password = Robolectric.buildActivity(ModifyPasswordActivity::class.java).setup().get()
        val change = password.findViewById<View>(R.id.btn_confirm)
        // abc matches its confirmation but is too weak, so change stays disabled until both fields
        // hold Nuovo456.
        password.findViewById<TextView>(R.id.et_password).text = "abc"
        password.findViewById<TextView>(R.id.et_confirm_password).text = "abc"
        password.findViewById<TextView>(R.id.et_old_password).text = "Abc123"
        assertFalse(change.isEnabled)
        password.findViewById<TextView>(R.id.et_password).text = "Nuovo456"
        password.findViewById<TextView>(R.id.et_confirm_password).text = "Nuovo456"
        assertTrue(change.isEnabled)
        change.performClick()
        Account.until { "Password modificata" in Account.dialogText() }
        answer(DialogInterface.BUTTON_POSITIVE)
        Account.until { password.isFinishing }
        // After the change the old password is refused with 403 and the new one is accepted with
        // 200.
        assertEquals(403, loginCode("Abc123"))
        assertEquals(200, loginCode("Nuovo456"))
    }

    @Test
    fun birthdatePickerOpenAcrossARotationIsDroppedWithoutACrash() {
        val controller = Robolectric.buildActivity(ModifyProfileActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.et_birthdate).performClick()
        AppRun.idle()
        // The picker lives as a fragment tagged Date Picker; after recreate the fragment manager
        // must not hold it any more.
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("Date Picker") != null)
        controller.recreate()
        AppRun.idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("Date Picker"))
    }

    @Test
    fun settingsTurnPushOffLogOutAndDeleteTheAccount() {
        var settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val push = settings.findViewById<SwitchCompat>(R.id.switch_notification)
        // The switch turns on once the device token's state has loaded; turning it off is checked
        // by reading the token back from the backend.
        Account.until { push.isChecked }
        push.performClick()
        Account.until { "Notifiche disattivate" in Account.dialogText() }
        assertEquals(false, AppRun.call<DeviceToken> { client().getDeviceToken(it, "token-robolectric") }.body()!!.isActive)

        settings.findViewById<View>(R.id.btn_delete_account).performClick()
        Account.until { "Sei sicuro di voler eliminare il tuo account?" in Account.dialogText() }
        // Cancelling the deletion leaves the stored user in place.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(Account.stored("user") != null)

        settings.findViewById<View>(R.id.btn_logout).performClick()
        Account.until { "Sei sicuro di voler uscire?" in Account.dialogText() }
        answer(DialogInterface.BUTTON_POSITIVE)
        // Confirming logout clears the stored user and restarts MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP.
        Account.until { shadowOf(settings).peekNextStartedActivity() != null }
        val restart = shadowOf(settings).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertNull(Account.stored("user"))

        // Logout removed the session, so the same customer signs in again with the same password
        // before deletion is tried.
        AppRun.signIn(email, "Abc123")
        settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.btn_delete_account).performClick()
        // answer clicks the confirm button of the dialog the delete click has just opened.
        answer(DialogInterface.BUTTON_POSITIVE)
        Account.until { shadowOf(settings).peekNextStartedActivity() != null }
        assertNull(Account.stored("user"))
        // Deletion removes the account on the backend, so the login now gives 404 rather than the
        // 403 of a wrong password.
        assertEquals(404, loginCode("Abc123"))
    }
}
