/*
 * Exercises MainActivity's home screen under Robolectric in three situations: a guest arriving
 * through the tutorial, a signed-in account with addresses, a pharmacy, banners and credit, and a
 * launch that carries an order id and a cashback link. Each test first sets server state through
 * RetrofitAPIClient calls passed to AppRun.call, then starts the activity and reads its views
 * through v and rows. Intents the screen starts are popped in order from shadowOf(activity). The
 * activity field must be assigned before v or rows runs, and startSignedIn assigns it and polls
 * until the credit label has text, so later checks see loaded data.
 */
package com.lanvinex.gravity.lanvinex_fullscreen

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteUserAddress
import com.lanvinex.gravity.lanvinex_fullscreen.data.UserCart
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.BlogActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.CashbackActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.DeliveryHistoryActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MainActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MapsActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.PharmacyInfoActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.SearchProductActivity
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Assigned by startSignedIn or directly by a test; v and rows throw
     * UninitializedPropertyAccessException if they are used before that.
     */
    private lateinit var activity: MainActivity

    /**
     * T is inferred at each call site, so asking for the wrong view type fails with a
     * ClassCastException only where the result is used as T.
     */
    private fun <T : View> v(id: Int): T = activity.findViewById(id)

    /**
     * Counts adapter items rather than attached child views, so rows scrolled off screen still
     * count. A list whose adapter is not set yet gives 0, which lets waitFor keep polling instead
     * of throwing.
     */
    private fun rows(id: Int) = v<RecyclerView>(id).adapter?.itemCount ?: 0

    /**
     * Lazy, so the client is built on the Robolectric application only when a test first calls the
     * server, after the runner has created that application.
     */
    private val client by lazy { RetrofitAPIClient(RuntimeEnvironment.getApplication()) }

    /**
     * A cart line with only the pharmacy id, product id and quantity set and every other argument
     * null; the delete calls reuse it with quantity 0.
     */
    private fun cart(idPharmacy: Long, idProduct: Long, quantity: Int) = UserCart(null, null, null, null, null, idPharmacy, null, idProduct, quantity)

    /**
     * setup drives the activity through create, start and resume, with the optional launch intent.
     * Non-empty credit text is taken as the sign that the signed-in home has loaded.
     */
    private fun startSignedIn(intent: Intent? = null): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        activity = controller.get()
        // The safe calls turn a missing view or null text into false rather than an exception, so
        // polling continues until the text appears.
        assertTrue(AppRun.waitFor { activity.findViewById<TextView>(R.id.tv_cashback_credit_home)?.text?.isNotEmpty() == true })
        return controller
    }

    @Test
    fun exploreTakesAGuestHomeWhereSignInIsOffered() {
        AppRun.prepare()
        // Util.isLogged is a static flag, so it is cleared after AppRun.prepare and before the
        // activity is built.
        Util.isLogged = false
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        v<View>(R.id.btn_signup_tutorial).performClick()
        v<View>(R.id.btn_explore).performClick()
        // Waiting for the three blog rows gives the home time to load before its other parts are
        // checked.
        assertTrue(AppRun.waitFor { rows(R.id.recycler_view_blog_home) == 3 })
        assertTrue(Util.bottomNavigationView!!.isShown)
        assertEquals(R.id.homeFragment, Util.bottomNavigationView!!.selectedItemId)
        assertTrue(v<View>(R.id.btn_sign_in_home).isShown)
        assertFalse(v<View>(R.id.ll_cashback_home).isShown)
        assertFalse(v<View>(R.id.tv_n_products_user_cart).isShown)
        // A guest has no saved addresses, so the address list reports 0 items.
        assertEquals(0, rows(R.id.recycler_view_address_home))
        // Two of the three banners are in their dates
        assertEquals(2, v<android.view.ViewGroup>(R.id.ll_banners_home).childCount)

        // The sign-in button on the guest home returns to the tutorial screen, where the bottom
        // bar is hidden again.
        v<View>(R.id.btn_sign_in_home).performClick()
        AppRun.idle()
        assertTrue(v<View>(R.id.btn_explore).isShown)
        assertFalse(Util.bottomNavigationView!!.isShown)
    }

    @Test
    fun signedInHomeShowsAddressesPharmacyAndCreditAndLinksOn() {
        AppRun.signIn("mario.rossi@example.it", "Farmacia1")
        AppRun.call<Unit> { client.setFavoriteUserAddress(it, FavoriteUserAddress(null, "Via Torino 10, 20123 Milano MI", 45.47, 9.19, 1, false, null, null, null, null, null)) }
        AppRun.signIn("mario.rossi@example.it", "Farmacia1")
        startSignedIn()

        // The credit is shown with two decimals and a euro sign.
        assertEquals("4.50 €", v<TextView>(R.id.tv_cashback_credit_home).text.toString())
        // The two current banners, each as its own image
        val banners = v<android.view.ViewGroup>(R.id.ll_banners_home)
        // Reads the pixel at (1, 1) of a banner's bitmap. This gives null while the ImageView does
        // not yet hold a BitmapDrawable, so it also tells whether the image has loaded.
        val colour = { i: Int -> ((banners.getChildAt(i) as ImageView).drawable as? BitmapDrawable)?.bitmap?.getPixel(1, 1) }
        // The height check makes sure the second banner has been laid out as well as loaded before
        // its colour is compared.
        assertTrue(AppRun.waitFor { banners.childCount == 2 && colour(0) != null && colour(1) != null && banners.getChildAt(1).height > 0 })
        // The hex literals are too large for Int, so Kotlin types them as Long; toInt wraps them
        // to the signed ARGB ints that Bitmap.getPixel returns.
        assertEquals(listOf(0xFFC62828.toInt(), 0xFFF9A825.toInt()), listOf(colour(0), colour(1)))
        // Two addresses: one the account already had and the one saved above.
        assertEquals(2, rows(R.id.recycler_view_address_home))
        assertEquals(1, rows(R.id.recycler_view_pharmacy_home))
        assertFalse(v<View>(R.id.btn_sign_in_home).isShown)
        AppRun.waitFor { rows(R.id.recycler_view_blog_home) == 3 }
        assertTrue(AppRun.texts(activity.window.decorView).containsAll(listOf("Via Dante 5, 20121 Milano MI", "Via Torino 10, 20123 Milano MI", "Farmacia Centrale")))

        // Deleting the second address: the delete icon at the row's end, then the confirmation
        val row = v<RecyclerView>(R.id.recycler_view_address_home).getChildAt(1) as TextView
        // Only an ACTION_UP is dispatched, in the row's own coordinates. The x value of right
        // minus 1 lands on the delete icon at the row's end.
        val now = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, row.right - 1f, 1f, 0))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After the confirmation, one address is left.
        assertTrue(AppRun.waitFor { rows(R.id.recycler_view_address_home) == 1 })

        // The address and the pharmacy change on the map
        val favorite = v<RecyclerView>(R.id.recycler_view_address_home).getChildAt(0)
        // A tap at (1, 1) hits the left side of the remaining row, away from the delete icon, so
        // it opens the map instead of deleting.
        favorite.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // nextStartedActivity removes the intent it returns, so each call reads the next started
        // activity in order.
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra("favoriteUserAddress")!!.contains("Via Dante 5"))
        v<RecyclerView>(R.id.recycler_view_pharmacy_home).getChildAt(0).findViewById<View>(R.id.btn_change_pharmacy).performClick()
        assertEquals(MapsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        v<View>(R.id.autocomplete_home).performClick()
        assertEquals(SearchProductActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        v<RecyclerView>(R.id.recycler_view_pharmacy_home).getChildAt(0).findViewById<View>(R.id.btn_pharmacy_info).performClick()
        val info = shadowOf(activity).nextStartedActivity
        // The info screen is built from the captured intent, so it gets exactly the extras the
        // home put there.
        val infoActivity = Robolectric.buildActivity(PharmacyInfoActivity::class.java, info).setup().get()
        assertTrue(AppRun.waitFor { infoActivity.findViewById<TextView>(R.id.tv_pharmacy_info_name).text.toString() == "Farmacia Centrale" })
        infoActivity.findViewById<View>(R.id.btn_pharmacy_info_call).performClick()
        assertEquals(Intent.ACTION_DIAL, shadowOf(infoActivity).nextStartedActivity.action)

        v<RecyclerView>(R.id.recycler_view_blog_home).getChildAt(0).performClick()
        val article = shadowOf(activity).nextStartedActivity
        assertEquals(BlogActivity::class.java.name, article.component!!.className)
        // The article travels as a JSON string extra, so checking for its title as a substring is
        // enough.
        assertTrue(article.getStringExtra("postBlogJSON")!!.contains("Pulci e zecche"))

        // Send credit with credit: the dialog refuses too much, then a code goes to the cashback screen
        v<View>(R.id.btn_send_credit_home).performClick()
        // The send-credit button shows a dialog, so the latest dialog is the one checked here.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // 50 is more than the 4.50 credit, so the dialog stays open and shows a toast.
        dialog.findViewById<EditText>(R.id.et_amount_send_credit).setText("50")
        dialog.findViewById<View>(R.id.btn_confirm_send_credit).performClick()
        assertTrue(AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "Credito insufficiente" })
        // The amount is typed with a comma as the decimal separator. At 0.80, below the credit,
        // the dialog closes and a CashbackActivity starts with an 8-character code.
        dialog.findViewById<EditText>(R.id.et_amount_send_credit).setText("0,80")
        dialog.findViewById<View>(R.id.btn_confirm_send_credit).performClick()
        assertTrue(AppRun.waitFor { !dialog.isShowing })
        val generated = shadowOf(activity).nextStartedActivity
        assertEquals(CashbackActivity::class.java.name, generated.component!!.className)
        assertEquals(8, generated.getStringExtra("code")!!.length)
    }

    @Test
    fun openedForAnOrderAndACodeWithACartThenEmptiedAndNoCredit() {
        AppRun.signIn("giulia.bianchi@example.it", "Farmacia2")
        // Two lines at pharmacy 3: 2 units of product 2 and 1 unit of product 4, so the badge
        // should read 3 units rather than 2 lines.
        AppRun.call<UserCart> { client.addProductToCart(it, cart(3, 2, 2)) }
        AppRun.call<UserCart> { client.addProductToCart(it, cart(3, 4, 1)) }
        // A VIEW intent that carries both a cashback link and an idOrder extra, so a single launch
        // starts two screens.
        val link = Uri.parse("https://www.shop.example/code-cashback?code=AB12CD34")
        val controller = startSignedIn(Intent(Intent.ACTION_VIEW, link).putExtra("idOrder", 7L))
        // The two started intents are keyed by class name, so the checks do not depend on which
        // screen starts first. associateBy keeps the last intent for a repeated key, so two
        // intents of one class would leave one, and a lookup below would fail at !!.
        val started = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity).associateBy { it.component!!.className }
        assertEquals(7L, started[DeliveryHistoryActivity::class.java.name]!!.getLongExtra("idOrder", 0))
        assertEquals("AB12CD34", started[CashbackActivity::class.java.name]!!.getStringExtra("redeemCode"))

        // The badge counts units, 2 + 1, and goes when the cart is emptied
        assertTrue(AppRun.waitFor { v<TextView>(R.id.tv_n_products_user_cart).text.toString() == "3" })
        // Quantity 0 is passed only because cart requires it; the lines are removed through
        // deleteUserCart.
        AppRun.call<UserCart> { client.deleteUserCart(it, cart(3, 2, 0)) }
        AppRun.call<UserCart> { client.deleteUserCart(it, cart(3, 4, 0)) }
        // Pausing and resuming makes the home reload the cart, so the badge reflects the now-empty
        // cart.
        controller.pause().resume()
        assertTrue(AppRun.waitFor { !v<View>(R.id.tv_n_products_user_cart).isShown })

        assertEquals("0.00 €", v<TextView>(R.id.tv_cashback_credit_home).text.toString())
        v<View>(R.id.btn_send_credit_home).performClick()
        // With zero credit the button shows a toast instead of opening the dialog, and no dialog
        // has been shown in this test.
        assertEquals(activity.getString(R.string.you_dont_have_enough_credit), ShadowToast.getTextOfLatestToast())
        assertEquals(null, ShadowDialog.getLatestDialog())
    }
}
