/*
 * Robolectric tests of checkout rules in the cart and of the order history, run against the stub
 * backend with the helpers of CartTest.kt. Each test first sets state on the backend, signing a
 * seeded account in and filling its cart. It then drives the screens with clicks and typed text
 * and checks enabled states, shown texts and alerts. settle is used wherever a pager scroll or
 * animation must run, because it moves the looper clock. AppRun.call reads backend answers
 * directly when a test needs the data a screen was built from.
 */
package com.lanvinex.gravity.lanvinex_fullscreen

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteAddresses
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListDeliveryHistory
import com.lanvinex.gravity.lanvinex_fullscreen.data.UserCart
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.DeliveryDetailsActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.DeliveryHistoryActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CartRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use opens the encrypted preferences anew for the current Application
     * instead of keeping one from construction.
     */
    private val prefs get() = Util(app).initEncryptedPrefs()

    @Test
    fun codiceFiscaleIsSixLettersTwoDigitsLetterTwoDigitsLetterThreeDigitsLetterInBothCheckouts() {
        // Both checkouts are tried on one cart; after each, btn_back must bring the delivery and
        // pickup buttons back before the next click.
        val cart = loadedCart(1)
        for (button in listOf(R.id.btn_receive_at_home, R.id.btn_pick_up_at_the_pharmacy)) {
            cart.view(button).performClick()
            assertTrue(settle { cart.onPage(0) })
            // Pickup also needs a time: the first entry of the time list is chosen and confirmed
            // before the code field alone decides the next button.
            if (button == R.id.btn_pick_up_at_the_pharmacy) {
                cart.view(R.id.select_pickup_time).performClick()
                latestAlert().listView.performItemClick(null, 0, 0)
                latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            }
            val healthCode = cart.view(R.id.et_health_code_receive) as EditText
            // Input paired with the expected next-button state: upper and lower case pass. One
            // character short or long, the letter O where a digit belongs, digits where letters
            // belong, and an empty field all fail.
            for ((code, valid) in listOf("RSSMRA80D12F205X" to true, "rssmra80d12f205x" to true, "RSSMRA80D12F205" to false,
                    "RSSMRA80D12F205XY" to false, "RSSMRA8OD12F205X" to false, "12SMRA80D12F205X" to false, "" to false)) {
                healthCode.setText(code)
                // The code is the assertion message, so a failure names the input that broke.
                assertEquals(code, valid, cart.next().isEnabled)
            }
            cart.view(R.id.btn_back).performClick()
            assertTrue(settle { cart.findViewById<View?>(R.id.btn_receive_at_home)?.isShown == true })
        }
    }

    @Test
    fun detailsTotalIsProductsPlusDeliveryPlusPrescriptionLessCouponAndDiscount() {
        cartWith(1, 11)
        // The backend's cart for products 1 and 11 is stored as "usercart" before any details
        // screen opens.
        prefs.write("usercart", AppRun.call<UserCart> { RetrofitAPIClient(app).getUserCart(it) }.body())
        fun details(vararg extras: Pair<String, Any>): Activity {
            val intent = Intent(app, DeliveryDetailsActivity::class.java)
            // Booleans and doubles go in as their own extra types; any other value fails the
            // Double cast.
            extras.forEach { (k, v) -> if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v as Double) }
            return Robolectric.buildActivity(DeliveryDetailsActivity::class.java, intent).setup().get()
        }
        val chosen = details("deliveryPrice" to 4.9, "deliveryPriceStart" to 2.9, "prescriptionPrice" to 1.5, "discountValue" to 2.0, "discountValueDelivery" to 0.98)
        // 12.00 products + 4.90 delivery + 1.50 prescription − 2.00 coupon − 0.98 delivery
        // discount = 15.42.
        assertTrue(chosen.texts().containsAll(listOf("2 prodotti", "12.00 €", "4.90 €", "1.50 €", "- 2.00 €", "- 0.98 €", "15.42 €")))
        val start = details("deliveryPriceStart" to 2.9, "prescriptionPrice" to 1.5, "discountValue" to 2.0, "discountValueDelivery" to 0.98)
        // With only a start price, delivery shows as "da 2.90 €" and 14.40 = 12.00 + 2.90 + 1.50 −
        // 2.00, so the 0.98 delivery discount is left out.
        assertTrue(start.texts().containsAll(listOf("da 2.90 €", "14.40 €")))
        val pickup = details("isDelivery" to false)
        // Pickup with no other extras charges no delivery, totals the 12.00 of products and hides
        // the prescription row.
        assertTrue(pickup.texts().containsAll(listOf("0.00 €", "12.00 €")))
        assertFalse(pickup.view(R.id.ll_prescription_price_delivery_details).isShown)
        val pickupWithPrescription = details("isDelivery" to false, "prescriptionPrice" to 1.5, "discountValue" to 2.0)
        // Pickup with a prescription and coupon: 12.00 + 1.50 − 2.00 = 11.50.
        assertTrue(pickupWithPrescription.texts().containsAll(listOf("1.50 €", "- 2.00 €", "11.50 €")))
    }

    @Test
    fun deliveryTypesFollowTheCartAndTheServingPharmacy() {
        val cart = loadedCart(1, 16)
        cart.view(R.id.btn_receive_at_home).performClick()
        assertTrue(settle { cart.onPage(0) && cart.next().isEnabled })
        cart.next().performClick()
        // Products 1 and 16 together bring up the unavailable-products alert; after it is
        // confirmed only slot delivery can be chosen.
        assertTrue(settle { cart.onPage(1) && shownAlert("Prodotti non disponibili") != null })
        shownAlert("Prodotti non disponibili")!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertFalse(cart.view(R.id.radio_button_fast).isEnabled)
        assertTrue(cart.view(R.id.radio_button_slot).isEnabled)

        val addresses = Gson().fromJson(prefs.prefs.getString("addresses", null), FavoriteAddresses::class.java)
        // Every favorite address is moved to pharmacy 4; the cart then refuses home delivery, and
        // the alert's OK returns to the choice of delivery or pickup.
        prefs.write("addresses", addresses.copy(favoriteAddresses = addresses.favoriteAddresses.map { it.copy(idPharmacy = 4) }))
        val noDelivery = ready(openCart())
        noDelivery.view(R.id.btn_receive_at_home).performClick()
        assertTrue(settle { noDelivery.onPage(0) && noDelivery.next().isEnabled })
        noDelivery.next().performClick()
        assertTrue(settle { shownAlert("La consegna a domicilio non è disponibile al momento.") != null })
        shownAlert("La consegna a domicilio non è disponibile al momento.")!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(settle { noDelivery.findViewById<View?>(R.id.btn_receive_at_home)?.isShown == true })

        val client = RetrofitAPIClient(app)
        // cartWith() with no ids empties the cart; with only the entry added next, home delivery
        // is not offered and pickup is.
        cartWith()
        AppRun.call<UserCart> { client.addProductToCart(it, UserCart(null, null, null, null, null, 5, null, 1, 1)) }
        val onlyFast = ready(openCart())
        assertFalse(onlyFast.view(R.id.btn_receive_at_home).isShown)
        assertTrue(onlyFast.view(R.id.btn_pick_up_at_the_pharmacy).isShown)
    }

    @Test
    fun prescriptionOptionsFollowThePharmacyAndNeedTheirData() {
        val cart = loadedCart(5)
        cart.view(R.id.btn_receive_at_home).performClick()
        // "Gratis" on screen with no dialog marks the prescription page as loaded; this cart shows
        // both the pharmacy and the doctor options.
        assertTrue(settle { "Gratis" in cart.texts() && noDialogShowing() })
        assertTrue(cart.view(R.id.radio_button_pharmacy).isShown && cart.view(R.id.radio_button_doctor).isShown)

        // The NRE option enables next only while its code is filled; clearing the code disables
        // next again.
        cart.view(R.id.radio_button_nre).performClick()
        assertFalse(cart.next().isEnabled)
        (cart.view(R.id.et_nre_prescription) as EditText).setText("1234A5678901234")
        assertTrue(cart.next().isEnabled)
        (cart.view(R.id.et_nre_prescription) as EditText).setText("")
        assertFalse(cart.next().isEnabled)

        cart.view(R.id.radio_button_doctor).performClick()
        (cart.view(R.id.et_doctor_name) as EditText).setText("Bianchi")
        (cart.view(R.id.et_doctor_phone) as EditText).setText("0212345678")
        // The address field starts the autocomplete for a result. The test builds that activity
        // itself, types, presses enter and hands its result code and intent back to the cart.
        fun doctorAddress(typed: String) {
            cart.view(R.id.et_doctor_address).performClick()
            val request = shadowOf(cart).nextStartedActivityForResult.intent
            val search = Robolectric.buildActivity(AutocompleteActivity::class.java, request).setup().get()
            (search.findViewById<EditText>(android.R.id.edit)).apply { setText(typed); onEditorAction(KeyEvent.KEYCODE_ENTER) }
            shadowOf(cart).receiveResult(request, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        }
        doctorAddress("Via Dante")
        // An address with no house number is refused with a toast and leaves next disabled.
        assertEquals("Inserisci anche il numero civico", ShadowToast.getTextOfLatestToast())
        assertFalse(cart.next().isEnabled)
        doctorAddress("Via Dante 5")
        assertEquals("Via Dante, 5", (cart.view(R.id.et_doctor_address) as TextView).text.toString())
        // With a complete address, next stays off while the doctor's name is one word; a two-word
        // name enables it.
        assertFalse(cart.next().isEnabled)
        (cart.view(R.id.et_doctor_name) as EditText).setText("Luca Bianchi")
        assertTrue(cart.next().isEnabled)

        cart.view(R.id.btn_back).performClick()
        assertTrue(settle { cart.findViewById<View?>(R.id.btn_pick_up_at_the_pharmacy)?.isShown == true })
        cart.view(R.id.btn_pick_up_at_the_pharmacy).performClick()
        // Pickup offers neither the doctor option nor delivery to an address.
        assertTrue(settle { "Gratis" in cart.texts() && noDialogShowing() && !cart.view(R.id.radio_button_doctor).isShown })
        assertFalse(cart.view(R.id.radio_button_address).isShown)

        AppRun.signIn("giulia.bianchi@example.it", "Farmacia2")
        val client = RetrofitAPIClient(app)
        AppRun.call<UserCart> { client.addProductToCart(it, UserCart(null, null, null, null, null, 3, null, 5, 1)) }
        // With the other seeded account and this cart, home delivery hides the pharmacy option.
        val rome = ready(openCart())
        rome.view(R.id.btn_receive_at_home).performClick()
        assertTrue(settle { "Gratis" in rome.texts() && noDialogShowing() })
        assertFalse(rome.view(R.id.radio_button_pharmacy).isShown)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun ordersAreSplitIntoInProgressDeliveredAndCanceled() {
        AppRun.signIn("giulia.bianchi@example.it", "Farmacia2")
        val none = Robolectric.buildActivity(DeliveryHistoryActivity::class.java).setup().get()
        assertTrue(settle { "Nessun ordine in corso" in none.texts() })
        // An account with no orders shows the three headers, each followed by its empty message;
        // drop(1) leaves out the first shown text.
        assertEquals(listOf("In corso", "Nessun ordine in corso", "Consegnati", "Nessun ordine consegnato", "Annullati", "Nessun ordine annullato"), none.texts().drop(1))

        AppRun.signIn("mario.rossi@example.it", "Farmacia1")
        val orders = AppRun.call<ListDeliveryHistory> { RetrofitAPIClient(app).getDeliveryHistory(it) }.body()!!.orders
        val history = Robolectric.buildActivity(DeliveryHistoryActivity::class.java).setup().get()
        assertTrue(settle { "Consegnati" in history.texts() })
        val rows = history.texts()
        for (order in orders) {
            // indexOf gives -1 when an order's row is missing, and subList then throws.
            val at = rows.indexOf("Ordine n. ${order.idOrder}")
            // Status 4 means delivered, 6, 9 and 10 canceled, any other in progress; the nearest
            // header above the row must be that section.
            val section = when (order.idStatus) { 4 -> "Consegnati"; 6, 9, 10 -> "Annullati"; else -> "In corso" }
            assertEquals(section, rows.subList(0, at).last { it in listOf("In corso", "Consegnati", "Annullati") })
        }
        // The seed must contain orders of status 4 and 6, so the delivered and canceled sections
        // are both exercised.
        assertEquals(setOf(4, 6), orders.map { it.idStatus }.filter { it == 4 || it == 6 }.toSet())
    }
}
