/*
 * Drives the cashback screen under Robolectric against the backend that AppRun signs in to. The
 * tests check the shown balance and history, the progress bar, code generation with its credit
 * check, copy and share, and redemption by a second account through the shared link. cashback()
 * builds a fresh CashbackActivity that loads for whoever is signed in at that moment, so each test
 * signs in before building it. The first test ends by sending the moved credit back, so later
 * tests find the seeded balance whole.
 */
package com.lanvinex.gravity.lanvinex_fullscreen

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.CashbackCode
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.CashbackActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MainActivity
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CashbackTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * With a code, the screen redeems it on open, as the toast after the second sign-in confirms.
     * With null, only the balance and history load.
     */
    private fun cashback(redeemCode: String? = null): AppCompatActivity =
        Robolectric.buildActivity(CashbackActivity::class.java, Intent(app, CashbackActivity::class.java).putExtra("redeemCode", redeemCode)).setup().get()

    /**
     * True once every given string appears among the texts under the decor view, in any order and
     * among any other texts. waitFor gives the asynchronous loads time to land.
     */
    private fun shows(a: AppCompatActivity, vararg t: String) = AppRun.waitFor { AppRun.texts(a.window.decorView).containsAll(t.toList()) }

    private fun toast(text: String) = AppRun.waitFor { ShadowToast.getTextOfLatestToast() == text }

    /**
     * The raw ProgressBar value, compared below as a whole number: 100 at the seeded balance and
     * 83 once 2.00 € has left.
     */
    private fun progress(a: AppCompatActivity) = a.findViewById<ProgressBar>(R.id.progress_bar_cashback).progress

    @Test
    fun codeGeneratedByOneUserAndRedeemedByItsLinkMovesTheCredit() {
        AppRun.signIn("mario.rossi@example.it", "Farmacia1")
        var a = cashback()
        assertTrue(shows(a, "4.50 €", "Codice ricevuto", "3.30 €", "Cashback ordine", "10/05/2024"))
        assertEquals(100, progress(a))
        val amount = a.findViewById<EditText>(R.id.et_cashback_amount)
        // 10 is more than the 4.50 € shown as available, so the click only toasts a refusal and no
        // code appears. 2 fits, and the same click then generates one.
        amount.setText("10")
        a.findViewById<View>(R.id.btn_generate_cashback_code).performClick()
        assertTrue(toast("Credito insufficiente"))
        amount.setText("2")
        a.findViewById<View>(R.id.btn_generate_cashback_code).performClick()
        // Safe calls are needed because the code view may not exist until generation finishes, and
        // findViewById returns null until then.
        assertTrue(AppRun.waitFor { a.findViewById<TextView>(R.id.code_generated)?.text?.length == 8 })
        val code = a.findViewById<TextView>(R.id.code_generated).text.toString()

        a.findViewById<View>(R.id.btn_copy).performClick()
        assertEquals(code, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        assertTrue(toast("Codice copiato"))
        a.findViewById<View>(R.id.btn_send).performClick()
        // The send button starts a chooser, so the share intent sits inside its EXTRA_INTENT, and
        // the message text is in EXTRA_TEXT.
        val shared = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link follows a space in the shared message. substringAfter drops the "https" it
        // splits on, so the prefix is put back before parsing.
        val link = Uri.parse(shared.substringAfter(" https").let { "https$it" })
        assertEquals("https://www.shop.example/code-cashback?code=$code", link.toString())

        // The link opens the app; its code becomes the graph's redeemCode, which home hands to the cashback screen.
        Util(app).initEncryptedPrefs().prefs.edit().clear().commit()
        val view = Intent(Intent.ACTION_VIEW, link)
        // The VIEW intent for the link must resolve to MainActivity through the manifest, or the
        // link would not open the app at all.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val main = Robolectric.buildActivity(MainActivity::class.java, view).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The start destination reads the code from its arguments, so it must equal the generated
        // code.
        assertEquals(code, host.childFragmentManager.primaryNavigationFragment!!.requireArguments().getString("redeemCode"))

        AppRun.signIn("giulia.bianchi@example.it", "Farmacia2")
        // The second account opens the screen with the code, as home would hand it over. A toast
        // confirms the redeem, and the history then lists the code as received.
        a = cashback(code)
        assertTrue(toast("Codice riscattato: il credito è stato aggiunto"))
        assertTrue(shows(a, "2.00 €", "Codice $code ricevuto"))

        AppRun.signIn("mario.rossi@example.it", "Farmacia1")
        a = cashback()
        assertTrue(shows(a, "2.50 €", "Codice $code generato", "-2.00 €"))
        assertEquals(83, progress(a))

        // Mario gets the 2.00 € back, so later tests find the seed's credit.
        AppRun.signIn("giulia.bianchi@example.it", "Farmacia2")
        // The second account generates a fresh 2.0 code, and createCashbackCode's response body
        // carries it. The first account then redeems it through the API, with no screen involved.
        val back = AppRun.call { RetrofitAPIClient(app).createCashbackCode(it, 2.0) }.body()!!.code
        AppRun.signIn("mario.rossi@example.it", "Farmacia1")
        AppRun.call { RetrofitAPIClient(app).redeemCashbackCode(it, CashbackCode(back)) }
    }

    @Test
    fun zeroCreditCannotBeSent() {
        AppRun.signIn("giulia.bianchi@example.it", "Farmacia2")
        val a = cashback()
        assertTrue(shows(a, "0.00 €"))
        // The bar is empty at a zero balance. The click below meets no credit at all, so the toast
        // differs from the insufficient-credit one, and no code view is ever added.
        assertEquals(0, progress(a))
        a.findViewById<View>(R.id.btn_generate_cashback_code).performClick()
        assertTrue(toast("Non hai abbastanza credito"))
        assertNull(a.findViewById(R.id.code_generated))
    }
}
