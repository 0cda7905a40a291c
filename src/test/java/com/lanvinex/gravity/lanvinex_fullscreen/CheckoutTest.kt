/*
 * Drives the cart and checkout pager under Robolectric, for delivery and for pharmacy pickup, and
 * confirms each order on the server. The top-level helpers are shared across the test sources.
 * ready() waits for a loaded cart with no dialog, onPage() tells when the pager rests on a page,
 * and newestOrder() fetches the order just made. Each test seeds a cart, opens it, fills page 0,
 * and steps forward with Next while Next's enabled state and the totals are asserted. Edits made
 * on page 0 are checked on the stored order after a round trip to page 1, which nextAndBack()
 * makes.
 */
package com.lanvinex.gravity.lanvinex_fullscreen

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager2.widget.ViewPager2
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListDeliveryHistory
import com.lanvinex.gravity.lanvinex_fullscreen.data.OrderDetail
import com.lanvinex.gravity.lanvinex_fullscreen.data.RedeemCashbackResult
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.DelegationSignaturePad
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.DeliveryDetailsActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.DeliveryHistoryActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MainActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.UserCartActivity
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The cart, once loaded with its starting delivery price. */
fun ready(cart: UserCartActivity): UserCartActivity {
    // The cart counts as ready once "Totale" shows and no dialog is open, so a click that follows
    // cannot land behind a loading dialog.
    assertTrue(settle { cart.texts().contains("Totale") && noDialogShowing() })
    return cart
}

fun loadedCart(vararg ids: Long): UserCartActivity {
    cartWith(*ids)
    return ready(openCart())
}

/** Taps home's cart icon, which starts the cart for Util.USERCART_REQUEST_CODE, on a signed-in start. */
fun cartIconOfHome(): Intent {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Home sets the cart icon's listener only after its own loading, so the test waits for a
    // listener before tapping.
    assertTrue(AppRun.waitFor { main.findViewById<View?>(R.id.btn_cart)?.hasOnClickListeners() == true })
    main.view(R.id.btn_cart).performClick()
    // Returns the intent that home started for a result, after checking that it targets the cart.
    return shadowOf(main).nextStartedActivityForResult.intent.also { assertEquals(UserCartActivity::class.java.name, it.component!!.className) }
}

fun Activity.next() = view(R.id.btn_next)

/** Steps from page 0 to the next page and back, as a user checking the next page does. */
private fun Activity.nextAndBack() {
    next().performClick()
    // Waits for page 1 to finish scrolling with no dialog up before going back. A back tap made
    // mid-scroll would leave the pager between pages.
    assertTrue(settle { onPage(1) && noDialogShowing() })
    view(R.id.btn_back).performClick()
    assertTrue(settle { onPage(0) })
}

/** The details of the user's newest order on the stub backend. */
private fun newestOrder(): OrderDetail {
    val client = RetrofitAPIClient(RuntimeEnvironment.getApplication())
    // The newest order is the one with the highest id in the user's delivery history.
    val id = AppRun.call<ListDeliveryHistory> { client.getDeliveryHistory(it) }.body()!!.orders.maxOf { it.idOrder }
    return AppRun.call<OrderDetail> { client.getDeliveryDetailHistory(it, id) }.body()!!
}

/** The checkout pager has come to rest on this page (every page is built, so texts alone can't tell). */
fun Activity.onPage(page: Int) = findViewById<ViewPager2?>(R.id.view_pager_checkout)?.let { it.currentItem == page && it.scrollState == ViewPager2.SCROLL_STATE_IDLE } == true

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    @Test
    fun deliveryCheckoutTakesDataFastDeliveryCashCouponAndSignatureThenShowsTheOrder() {
        AppRun.signIn("mario.rossi@example.it", "Farmacia1")
        val client = RetrofitAPIClient(RuntimeEnvironment.getApplication())
        // Mario turns his 4.50 € of credit into a cashback coupon
        AppRun.call<RedeemCashbackResult> { client.redeemCashback(it, hashMapOf()) }
        cartWith(1, 11)
        val cart = ready(openCart(cartIconOfHome()))
        cart.view(R.id.btn_receive_at_home).performClick()
        // 14.90 € is the starting total. Next is enabled because the stored tax code is already
        // filled in.
        assertTrue(settle { cart.onPage(0) && "14.90 €" in cart.texts() && "RSSMRA80D12F205X" in cart.texts() && cart.next().isEnabled })
        assertEquals(listOf("Mario Rossi", "Via Dante 5, 20121 Milano MI, Italia"), listOf(R.id.tv_name_receive, R.id.tv_address_receive).map { (cart.view(it) as TextView).text.toString() })

        val healthCode = cart.view(R.id.et_health_code_receive) as EditText
        // A 15-character tax code turns Next off. The full 16 characters turn it back on.
        healthCode.setText("RSSMRA80D12F205")
        assertFalse(cart.next().isEnabled)
        healthCode.setText("RSSMRA80D12F205X")
        // An edit on page 0 still goes with the order after going back to page 0
        (cart.view(R.id.et_buzzer_receive) as EditText).setText("Rossi 2B")
        // The buzzer edit must survive the round trip, as the last assertion shows on the stored
        // order.
        cart.nextAndBack()
        cart.next().performClick()
        assertTrue(settle { cart.onPage(1) && cart.view(R.id.radio_button_fast).isEnabled && "4.90 €" in cart.texts() })
        cart.view(R.id.radio_button_fast).performClick()
        // Fast delivery raises the total from 14.90 € to 16.90 €.
        assertTrue("16.90 €" in cart.texts())
        cart.view(R.id.btn_view_details).performClick()
        val details = shadowOf(cart).nextStartedActivityForResult.intent
        assertEquals(DeliveryDetailsActivity::class.java.name, details.component!!.className)
        // The details screen receives the 4.90 € fast price. A cancelled result leaves the total
        // unchanged.
        assertEquals(4.9, details.getDoubleExtra("deliveryPrice", -1.0), 0.0)
        shadowOf(cart).receiveResult(details, Activity.RESULT_CANCELED, Intent())
        assertTrue("16.90 €" in cart.texts())
        cart.next().performClick()
        // Leaving page 1 asks for confirmation, and the positive button goes on to page 2.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(settle { cart.onPage(2) && cart.view(R.id.radio_button_cash).isEnabled && noDialogShowing() })
        cart.view(R.id.radio_button_cash).performClick()
        // Cash payment with the coupon switch on: 16.90 − 4.50 = 12.40 €.
        assertTrue(settle { "12.40 €" in cart.texts() && (cart.view(R.id.switch_cashback) as SwitchCompat).isChecked })
        cart.next().performClick()

        assertTrue(settle { cart.onPage(3) && shadowOf(cart.view(R.id.btn_signature)).onClickListener != null })
        assertTrue("Mario Rossi\nVia Dante 5, 20121 Milano MI, Italia" in cart.texts())
        assertTrue(cart.texts().containsAll(listOf("Codice fiscale: RSSMRA80D12F205X", "Consegna veloce", "Contanti alla consegna")))
        // Next stays off on page 3 until a delegation signature is returned.
        assertFalse(cart.next().isEnabled)
        cart.view(R.id.btn_signature).performClick()
        val padIntent = shadowOf(cart).nextStartedActivityForResult.intent
        val pad = Robolectric.buildActivity(DelegationSignaturePad::class.java, padIntent).setup().get()
        val signaturePad = pad.view(R.id.signature_pad)
        val t = SystemClock.uptimeMillis()
        // One down, two moves and an up, each event timed later by its x, draw a stroke so the pad
        // has something to save.
        listOf(MotionEvent.ACTION_DOWN to 40f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 220f).forEach { (action, x) ->
            signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + x.toLong(), action, x, x / 2, 0))
        }
        pad.view(R.id.btn_save_delegation).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(pad).resultCode)
        // The pad's result is delivered to the cart by hand, which shows the signed mark and
        // enables Next.
        shadowOf(cart).receiveResult(padIntent, Activity.RESULT_OK, shadowOf(pad).resultIntent)
        assertTrue(cart.view(R.id.delegation_signed).isShown && cart.next().isEnabled)

        cart.next().performClick()
        assertTrue(settle { cart.onPage(4) && (cart.view(R.id.tv_cashback_achieved) as TextView).text.isNotEmpty() })
        assertTrue((cart.view(R.id.tv_cashback_achieved) as TextView).text.startsWith("Con questo ordine hai guadagnato "))
        cart.view(R.id.btn_recap).performClick()
        val recap = shadowOf(cart).nextStartedActivity
        assertEquals(DeliveryHistoryActivity::class.java.name, recap.component!!.className)
        // Recap opens the history for the new order's id, and the cart finishes with RESULT_OK.
        assertTrue(recap.getLongExtra("idOrder", 0) > 0)
        assertEquals(Activity.RESULT_OK, shadowOf(cart).resultCode)
        assertTrue(cart.isFinishing)
        assertEquals("Rossi 2B", newestOrder().buzzer)
    }

    @Test
    fun pickupCheckoutNeedsAPickupTimeThenCreatesTheOrder() {
        cartWith(1)
        val (details, request) = cartButtonOfDetails()
        // The cart is opened from a product's details for a result, so the details activity can
        // react to how the checkout ends.
        val cart = ready(openCart(request.intent))
        cart.view(R.id.btn_pick_up_at_the_pharmacy).performClick()
        assertTrue(settle { cart.onPage(0) && "Farmacia Centrale\nVia Torino 12" in cart.texts() && "RSSMRA80D12F205X" in cart.texts() })
        // Pickup keeps Next off until a time is chosen.
        assertFalse(cart.next().isEnabled)

        cart.view(R.id.select_pickup_time).performClick()
        val times = latestAlert()
        times.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming with nothing picked toasts and keeps the dialog open.
        assertEquals("Scegli un'opzione", ShadowToast.getTextOfLatestToast())
        assertTrue(times.isShowing)
        times.listView.performItemClick(null, 1, 1)
        times.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Option 1 becomes the button's label.
        assertEquals("11:00 - 13:00", (cart.view(R.id.select_pickup_time) as TextView).text.toString())
        assertTrue(cart.next().isEnabled)
        // An edit on page 0 still goes with the order after going back to page 0
        (cart.view(R.id.et_phone_receive) as EditText).setText("333 7654321")
        cart.nextAndBack()

        cart.next().performClick()
        assertTrue(settle { cart.onPage(1) && "Orario di ritiro: 11:00 - 13:00" in cart.texts() })
        // The phone line on page 1 is 02 8901234, not the number typed on page 0.
        assertTrue("Telefono: 02 8901234" in cart.texts())
        cart.next().performClick()
        assertTrue(settle { cart.onPage(2) })
        cart.view(R.id.btn_close_order).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(cart).resultCode)
        assertTrue(cart.isFinishing)
        // The cart's RESULT_OK is handed back to the details activity, which then finishes.
        shadowOf(details).receiveResult(request.intent, shadowOf(cart).resultCode, null)
        assertTrue(details.isFinishing)
        assertEquals("333 7654321", newestOrder().phone)
    }

    @Test
    fun pickupCheckoutOpensForACustomerWithNoStoredAddress() {
        cartWith(1)
        // A sign-in stores no addresses for a customer who has none
        Util(RuntimeEnvironment.getApplication()).initEncryptedPrefs().write("addresses", null)
        val cart = ready(openCart())
        cart.view(R.id.btn_pick_up_at_the_pharmacy).performClick()
        assertTrue(settle { cart.onPage(0) && "RSSMRA80D12F205X" in cart.texts() })
        // With no pharmacy to order from, a chosen time still leaves Next off
        cart.view(R.id.select_pickup_time).performClick()
        latestAlert().run { listView.performItemClick(null, 1, 1); getButton(AlertDialog.BUTTON_POSITIVE).performClick() }
        assertFalse(cart.next().isEnabled)
    }
}
