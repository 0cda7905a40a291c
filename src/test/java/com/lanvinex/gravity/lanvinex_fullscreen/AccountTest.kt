/*
 * Robolectric tests of the guest side of accounts: automatic sign-in from stored data and deep
 * links, the four-page sign-up, e-mail verification and password reset links, e-mail login, and
 * Facebook sign-up and login. The Account object holds helpers also used by AccountProfileTest: it
 * resets a run to a guest, launches MainActivity with a fragment factory that falls back to blank
 * fragments, creates customers on the backend, reads the encrypted prefs and polls with until.
 * Each test starts as a guest through prepare, then clicks views and waits with until for a
 * navigation destination, a pager position or a dialog text before asserting. Facebook tests set
 * the facebook.identity system property before clicking, and prepare clears it so it cannot carry
 * over into the next test.
 */
package com.lanvinex.gravity.lanvinex_fullscreen

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.Customer
import com.lanvinex.gravity.lanvinex_fullscreen.data.Device
import com.lanvinex.gravity.lanvinex_fullscreen.data.SignupData
import com.lanvinex.gravity.lanvinex_fullscreen.data.SignupResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MainActivity
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar
import java.util.UUID

/** Helpers shared by the account tests. */
object Account {
    /**
     * Prepares a run as a guest on a device: AppRun's preparation, the device's ANDROID_ID (the
     * login and sign-up send it) and no one signed in.
     */
    fun prepare() {
        // The value robolectric is also the device id sent in signUp's Device and in the User
        // login body of AccountProfileTest, so the backend records and the device agree.
        AppRun.prepare()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
        // isLogged and isLoggedSocial are set on Util itself rather than on an instance, so they
        // are reset here for every run.
        Util.isLogged = false
        Util.isLoggedSocial = false
        System.clearProperty("facebook.identity")
    }

    fun newId() = UUID.randomUUID().toString().take(8)

    fun newEmail() = "cliente${newId()}@example.it"

    /**
     * MainActivity as the app starts it. Destinations whose class is not in this build yet (home,
     * medicine) are shown as blank fragments, so a run can still see where navigation went.
     */
    fun launch(intent: Intent? = null): MainActivity {
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        // The factory is installed on the unstarted controller because setup runs onCreate, where
        // the nav host would otherwise build its fragments with the default factory; a class that
        // cannot be instantiated becomes a plain Fragment.
        controller.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }
        return controller.setup().get()
    }

    fun link(path: String, token: String?) = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/$path?token=$token"))

    /**
     * Null when the nav controller has no current destination yet.
     */
    fun destination(activity: MainActivity) = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    /**
     * Root view of the fragment currently shown by the nav host, so lookups stay within that
     * screen; it throws if there is no primary fragment yet.
     */
    fun screen(activity: MainActivity): View =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Idles the main looper, moving its clock on so that animations and page scrolls end, until condition holds. */
    fun until(condition: () -> Boolean) = assertTrue(AppRun.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() })

    /**
     * Empty when no dialog has been shown or the latest one is no longer showing, so a dismissed
     * dialog's text cannot satisfy a wait.
     */
    fun dialogText(dialog: Dialog? = ShadowDialog.getLatestDialog()) = if (dialog == null || !dialog.isShowing) emptyList() else AppRun.texts(dialog.window!!.decorView)

    /** A customer signed up through the backend, its e-mail not confirmed yet. */
    fun signUp(email: String = newEmail()): String {
        // The customer is created with gender D and birthdate 1990-05-20, the values later tests
        // read back, and with the same device token as the login bodies.
        AppRun.call<SignupResult> {
            RetrofitAPIClient(RuntimeEnvironment.getApplication()).signup(it, SignupData("Anna", "Verdi", email, "Abc123", "D", "1990-05-20", Device("robolectric", "token-robolectric", 2), true, false, false, false, null, null))
        }
        return email
    }

    /**
     * Confirms with the mail token the backend currently holds for this e-mail; the !! fails if no
     * token was issued.
     */
    fun confirm(email: String) =
        AppRun.call<Unit> { RetrofitAPIClient(RuntimeEnvironment.getApplication()).confirmEmail(it, hashMapOf("Token" to AppRun.backend.mailToken(email)!!)) }

    /** A customer signed up and confirmed (password Abc123), as a finished sign-up leaves it. */
    fun newCustomer(): String = signUp().also { confirm(it) }

    /**
     * Opens the picker by clicking its field, then waits until the latest dialog is a
     * DatePickerDialog and returns it, so the caller can set a date and confirm.
     */
    fun datePicker(field: View): DatePickerDialog {
        field.performClick()
        until { ShadowDialog.getLatestDialog() is DatePickerDialog }
        return ShadowDialog.getLatestDialog() as DatePickerDialog
    }

    /**
     * Returns the raw string saved under key, null when the key is missing; JSON values are parsed
     * by the caller.
     */
    fun stored(key: String): String? = Util(RuntimeEnvironment.getApplication()).initEncryptedPrefs().prefs.getString(key, null)

    /** From the welcome screen through the access button, then the login form filled and sent. */
    fun login(activity: MainActivity, email: String, password: String) {
        // The access button is clicked only from outside the login form, so the helper can be
        // called again after a failed login without leaving the form.
        if (destination(activity) != R.id.loginFragment) {
            activity.findViewById<View>(R.id.btn_access).performClick()
            until { destination(activity) == R.id.loginFragment }
        }
        val login = screen(activity)
        login.findViewById<TextView>(R.id.et_email).text = email
        login.findViewById<TextView>(R.id.et_password).text = password
        // Checks that the filled form enabled the button, so a validation failure shows up here
        // rather than as a click that does nothing.
        assertTrue(login.findViewById<View>(R.id.btn_login).isEnabled)
        login.findViewById<View>(R.id.btn_login).performClick()
    }
}

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun guest() = Account.prepare()

    @Test
    fun storedUserSignsInAutomaticallyAndGoesHomeOrToTherapyWithTheOrderAndCode() {
        // A user key stored as null does not count as signed in: the app stays on the welcome
        // screen with the bottom bar hidden.
        Util(RuntimeEnvironment.getApplication()).initEncryptedPrefs().write("user", null)
        var activity = Account.launch()
        assertEquals(R.id.mainFragment, Account.destination(activity))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottom_navigation).visibility)

        AppRun.signIn("mario.rossi@example.it", "Farmacia1")
        // A cashback link combined with an idOrder extra: both reach home as navigation arguments,
        // the link's code as redeemCode and the order as idOrder.
        activity = Account.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/code-cashback?code=REGALO5")).putExtra("idOrder", 42L))
        Account.until { Account.destination(activity) == R.id.homeFragment }
        val args = Navigation.findNavController(activity, R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!
        assertEquals(42L, args.getLong("idOrder"))
        assertEquals("REGALO5", args.getString("redeemCode"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottom_navigation).visibility)
        assertTrue(Util.isLogged)

        // The Destination extra set to Therapy sends a signed-in start to the medicine screen
        // instead of home.
        activity = Account.launch(Intent().putExtra("Destination", "Therapy"))
        Account.until { Account.destination(activity) == R.id.medicineFragment }
    }

    @Test
    fun signUpWithEmailInFourStepsEndsWithTheConfirmEmailPopup() {
        val activity = Account.launch()
        activity.findViewById<View>(R.id.btn_sign_up).performClick()
        Account.until { Account.destination(activity) == R.id.signupFragment }
        val signup = Account.screen(activity)
        val pager = signup.findViewById<ViewPager2>(R.id.view_pager_signup)
        val next = signup.findViewById<View>(R.id.btn_next)
        Account.until { signup.findViewById<View>(R.id.et_name) != null }
        signup.findViewById<TextView>(R.id.et_name).text = "Anna"
        signup.findViewById<TextView>(R.id.et_surname).text = "Verdi"
        // This address already belongs to the customer the login tests sign in with, so Next shows
        // an error on the e-mail field and stays disabled.
        signup.findViewById<TextView>(R.id.et_email).text = "mario.rossi@example.it"
        next.performClick()
        Account.until { signup.findViewById<TextInputLayout>(R.id.til_email).error == "Email già utilizzata" }
        assertFalse(next.isEnabled)

        val email = Account.newEmail()
        signup.findViewById<TextView>(R.id.et_email).text = email
        next.performClick()
        // Pages change with a scroll; waiting for both the page index and an idle scroll state
        // keeps the next lookups off a page still moving.
        Account.until { pager.currentItem == 1 && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        // The date is set through the dialog; the field shows 20/05/1990 and the backend later
        // returns 1990-05-20.
        val picker = Account.datePicker(signup.findViewById(R.id.et_birthdate))
        picker.updateDate(1990, Calendar.MAY, 20)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Account.until { signup.findViewById<TextView>(R.id.et_birthdate).text.toString() == "20/05/1990" }
        signup.findViewById<View>(R.id.btn_woman).performClick()
        next.performClick()
        Account.until { pager.currentItem == 2 && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        signup.findViewById<TextView>(R.id.et_password).text = "Abc123"
        signup.findViewById<TextView>(R.id.et_confirm_password).text = "Abc123"
        next.performClick()
        Account.until { pager.currentItem == 3 && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        assertFalse(next.isEnabled)
        // On the last page Next stays disabled until the first checkbox is ticked.
        signup.findViewById<View>(R.id.signup_checkbox_0).performClick()
        next.performClick()
        Account.until { email in Account.dialogText() }
        assertTrue("Per completare la registrazione clicca sul link che ti abbiamo inviato a" in Account.dialogText())

        // Confirming and signing in reads back what the sign-up stored: the birthdate and gender D
        // chosen with btn_woman.
        Account.confirm(email)
        AppRun.signIn(email, "Abc123")
        val customer = Gson().fromJson(Account.stored("customer"), Customer::class.java)
        assertEquals("1990-05-20", customer.birthdate)
        assertEquals('D', customer.gender)
    }

    @Test
    fun signupStepsCheckNamesEmailAgeAndPassword() {
        val activity = Account.launch()
        activity.findViewById<View>(R.id.btn_sign_up).performClick()
        Account.until { Account.destination(activity) == R.id.signupFragment }
        val signup = Account.screen(activity)
        val pager = signup.findViewById<ViewPager2>(R.id.view_pager_signup)
        val next = signup.findViewById<View>(R.id.btn_next)
        Account.until { signup.findViewById<View>(R.id.et_name) != null }
        // Fills the first page and returns whether Next became enabled.
        fun page0(name: String, surname: String, email: String): Boolean {
            signup.findViewById<TextView>(R.id.et_name).text = name
            signup.findViewById<TextView>(R.id.et_surname).text = surname
            signup.findViewById<TextView>(R.id.et_email).text = email
            return next.isEnabled
        }
        // Rejected: a digit in the name, an empty surname and anna@example; accepted: a name with
        // a space and a surname with an apostrophe.
        assertFalse(page0("Anna2", "Verdi", "anna@example.it"))
        assertFalse(page0("Anna", "", "anna@example.it"))
        assertFalse(page0("Anna", "Verdi", "anna@example"))
        assertTrue(page0("Anna Maria", "D'Amico", Account.newEmail()))
        // A double tap on Next must move only one page, which the 1000 ms wait after reaching page
        // 1 confirms.
        next.performClick()
        next.performClick()
        Account.until { pager.currentItem == 1 && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        assertFalse(AppRun.waitFor(1000) { pager.currentItem != 1 })

        signup.findViewById<View>(R.id.btn_man).performClick()
        // Choosing a gender alone does not enable Next; a birthdate is also required.
        assertFalse(next.isEnabled)
        val picker = Account.datePicker(signup.findViewById(R.id.et_birthdate))
        // The picker's max date is today less 18 years; it was set a moment before adult was
        // computed, so it may be earlier than adult by up to one minute.
        val adult = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
        assertTrue(picker.datePicker.maxDate <= adult.timeInMillis && picker.datePicker.maxDate > adult.timeInMillis - 60000)
        // 1 January of the limit year lies before the max date, so it is accepted and Next becomes
        // enabled.
        picker.updateDate(adult.get(Calendar.YEAR), Calendar.JANUARY, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Account.until { signup.findViewById<TextView>(R.id.et_birthdate).text.toString() == "01/01/${adult.get(Calendar.YEAR)}" }
        assertTrue(next.isEnabled)
        next.performClick()
        Account.until { pager.currentItem == 2 && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }

        val password = signup.findViewById<TextView>(R.id.et_password)
        val confirm = signup.findViewById<TextView>(R.id.et_confirm_password)
        password.text = "abc123"
        // abc123 has no uppercase letter: the layout gets a single space as error, marking the
        // field without a message, and Next stays disabled.
        assertEquals(" ", signup.findViewById<TextInputLayout>(R.id.til_password).error)
        confirm.text = "abc123"
        assertFalse(next.isEnabled)
        password.text = "Abc123"
        // A confirmation that differs in one character shows the mismatch error on the confirm
        // field.
        confirm.text = "Abc124"
        assertEquals("Le password non coincidono", signup.findViewById<TextInputLayout>(R.id.til_confirm_password).error)
        assertFalse(next.isEnabled)
        confirm.text = "Abc123"
        assertTrue(next.isEnabled)
    }

    @Test
    fun emailLinksVerifyTheAccountAndResetThePasswordThenLoginWorksWithTheNewOne() {
        val email = Account.signUp()
        // The verify link opens verifyEmailFragment directly; its first use confirms the address,
        // and using the same token again reports it as already verified.
        var activity = Account.launch(Account.link("verify-email", AppRun.backend.mailToken(email)))
        assertEquals(R.id.verifyEmailFragment, Account.destination(activity))
        Account.until { activity.findViewById<View>(R.id.ll_verify_email_ok).visibility == View.VISIBLE }
        activity = Account.launch(Account.link("verify-email", AppRun.backend.mailToken(email)))
        Account.until { "L'email è già stata verificata" in AppRun.texts(activity.window.decorView) }

        activity.findViewById<View>(R.id.btn_go_to_login).performClick()
        Account.until { Account.destination(activity) == R.id.loginFragment }
        Account.screen(activity).findViewById<View>(R.id.tv_lost_password).performClick()
        Account.until { Account.destination(activity) == R.id.lostPasswordFragment }
        val lost = Account.screen(activity)
        // An unknown address gets an error dialog, which is dismissed before retrying with the
        // customer's real e-mail.
        lost.findViewById<TextView>(R.id.et_email).text = Account.newEmail()
        lost.findViewById<View>(R.id.btn_send).performClick()
        Account.until { "Nessun account con questa email" in Account.dialogText() }
        ShadowDialog.getLatestDialog().dismiss()
        lost.findViewById<TextView>(R.id.et_email).text = email
        lost.findViewById<View>(R.id.btn_send).performClick()
        Account.until { "Ti abbiamo inviato un'email con il link per impostare una nuova password" in Account.dialogText() }

        // The reset link carries the mail token issued after the lost-password request.
        activity = Account.launch(Account.link("reset-password", AppRun.backend.mailToken(email)))
        assertEquals(R.id.resetPasswordFragment, Account.destination(activity))
        val reset = Account.screen(activity)
        reset.findViewById<TextView>(R.id.et_password).text = "Nuova789"
        // A mismatched confirmation shows the error and keeps confirm disabled.
        reset.findViewById<TextView>(R.id.et_confirm_password).text = "Nuova788"
        assertEquals("Le password non coincidono", reset.findViewById<TextInputLayout>(R.id.til_confirm_password).error)
        assertFalse(reset.findViewById<View>(R.id.btn_confirm).isEnabled)
        reset.findViewById<TextView>(R.id.et_confirm_password).text = "Nuova789"
        reset.findViewById<View>(R.id.btn_confirm).performClick()
        Account.until { reset.findViewById<View>(R.id.ll_reset_ok).visibility == View.VISIBLE }
        reset.findViewById<View>(R.id.btn_go_to_login).performClick()
        Account.until { Account.destination(activity) == R.id.loginFragment }

        // The old password now fails with the inline error and the new one logs in; this customer
        // has no address, so login leads to choose pharmacy rather than home.
        Account.login(activity, email, "Abc123")
        Account.until { Account.screen(activity).findViewById<View>(R.id.tv_wrong_email_or_password).visibility == View.VISIBLE }
        Account.login(activity, email, "Nuova789")
        Account.until { Account.destination(activity) == R.id.choosePharmacyFragment }
    }

    @Test
    fun loginWithEmailShowsWrongPasswordThenGoesHome() {
        val activity = Account.launch()
        // A wrong password keeps the user on the login form and shows the inline error.
        Account.login(activity, "mario.rossi@example.it", "Farmacia9")
        Account.until { activity.findViewById<View>(R.id.tv_wrong_email_or_password).visibility == View.VISIBLE }
        assertEquals(R.id.loginFragment, Account.destination(activity))

        Account.login(activity, "mario.rossi@example.it", "Farmacia1")
        Account.until { Account.destination(activity) == R.id.homeFragment }
        assertTrue(Util.isLogged)
        // A successful login stores the user with its token and the customer's addresses as JSON.
        val user = Gson().fromJson(Account.stored("user"), User::class.java)
        assertEquals("mario.rossi@example.it", user.email)
        assertNotNull(user.token_user)
        assertTrue(Account.stored("addresses")!!.contains("Via Dante 5"))
    }

    @Test
    fun loginBranchesUnconfirmedGetsTheResendPopupAndNoAddressGoesToChoosePharmacy() {
        val email = Account.signUp()
        // Kept so the test can check that the resend action issues a new token.
        val firstToken = AppRun.backend.mailToken(email)
        val activity = Account.launch()
        Account.login(activity, email, "Abc123")
        // An unconfirmed account gets a popup naming its e-mail, and the user stays on the login
        // form.
        Account.until { email in Account.dialogText() }
        assertEquals(R.id.loginFragment, Account.destination(activity))
        // The resend action is the single ClickableSpan in the popup's second text; clicking it
        // sends a new mail and shows a toast.
        val text2 = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_text_2)
        (text2.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(text2) }
        Account.until { ShadowToast.getTextOfLatestToast() == "Email inviata" }
        val token = AppRun.backend.mailToken(email)
        assertTrue(token != firstToken)

        Account.confirm(email)
        Account.login(activity, email, "Abc123")
        Account.until { Account.destination(activity) == R.id.choosePharmacyFragment }
        // With no address the stored addresses value is the JSON literal null, and the greeting
        // uses the first name given at sign-up.
        assertEquals("null", Account.stored("addresses"))
        assertEquals("Ciao Anna, scegli la farmacia che ti servirà", activity.findViewById<TextView>(R.id.tv_choose_pharmacy_name).text.toString())
    }

    @Test
    fun facebookSignUpThenFacebookLogin() {
        // This identity's e-mail already belongs to an e-mail account, so Facebook sign-up is
        // refused and the user stays on the welcome screen.
        System.setProperty("facebook.identity", """{"id":"7001","email":"mario.rossi@example.it","first_name":"Mario","last_name":"Rossi"}""")
        var activity = Account.launch()
        activity.findViewById<View>(R.id.btn_sign_up_fb).performClick()
        Account.until { "Questa e-mail è già in uso" in Account.dialogText() }
        assertEquals(R.id.mainFragment, Account.destination(activity))

        val id = Account.newId()
        System.setProperty("facebook.identity", """{"id":"$id","email":"fb$id@example.it","first_name":"Luca","last_name":"Neri"}""")
        activity.findViewById<View>(R.id.btn_sign_up_fb).performClick()
        // A new identity opens sign-up already on the last page, its names and e-mail taken from
        // the identity, so only the checkboxes remain to fill.
        Account.until { Account.destination(activity) == R.id.signupFragment }
        val signup = Account.screen(activity)
        Account.until { signup.findViewById<ViewPager2>(R.id.view_pager_signup).currentItem == 3 && signup.findViewById<View>(R.id.signup_checkbox_0) != null }
        // The select-all box ticks the others, checked here on signup_checkbox_3.
        signup.findViewById<View>(R.id.signup_checkbox_all).performClick()
        assertTrue(signup.findViewById<CheckBox>(R.id.signup_checkbox_3).isChecked)
        signup.findViewById<View>(R.id.btn_next).performClick()
        Account.until { Account.destination(activity) == R.id.choosePharmacyFragment }
        assertTrue(Gson().fromJson(Account.stored("user"), User::class.java).isLoggedSocial)
        assertEquals("Ciao Luca, scegli la farmacia che ti servirà", activity.findViewById<TextView>(R.id.tv_choose_pharmacy_name).text.toString())
        assertEquals("fb$id@example.it", Gson().fromJson(Account.stored("customer"), Customer::class.java).email)
        // Skipping the pharmacy choice leads home with zero cashback credit; the profile then
        // shows the names from the Facebook identity.
        activity.findViewById<View>(R.id.btn_skip).performClick()
        Account.until { activity.findViewById<TextView>(R.id.tv_cashback_credit_home)?.text.toString() == "0.00 €" }
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.profileFragment)
        Account.until { activity.findViewById<TextView>(R.id.tv_name_profile)?.text == "Luca Neri" }

        // With the prefs cleared, Facebook login with the same identity signs in again as a social
        // user.
        Util(activity).initEncryptedPrefs().clear()
        activity = Account.launch()
        activity.findViewById<View>(R.id.btn_access).performClick()
        Account.until { Account.destination(activity) == R.id.loginFragment }
        activity.findViewById<View>(R.id.btn_login_fb).performClick()
        Account.until { Account.destination(activity) == R.id.choosePharmacyFragment }
        assertTrue(Gson().fromJson(Account.stored("user"), User::class.java).isLoggedSocial)
    }

    @Test
    fun refusedFacebookLoginLeavesEmailLoginToTheEmailEndpoint() {
        // An identity with no account is refused on Facebook login with the inline error; the
        // e-mail login that follows must store a user that is not social.
        System.setProperty("facebook.identity", """{"id":"${Account.newId()}","email":"nuovo@example.it","first_name":"Nuovo","last_name":"Utente"}""")
        val activity = Account.launch()
        activity.findViewById<View>(R.id.btn_access).performClick()
        Account.until { Account.destination(activity) == R.id.loginFragment }
        activity.findViewById<View>(R.id.btn_login_fb).performClick()
        Account.until { activity.findViewById<View>(R.id.tv_wrong_email_or_password).visibility == View.VISIBLE }
        Account.login(activity, "mario.rossi@example.it", "Farmacia1")
        Account.until { Account.destination(activity) == R.id.homeFragment }
        assertFalse(Gson().fromJson(Account.stored("user"), User::class.java).isLoggedSocial)
    }
}
