package com.lanvinex.gravity.lanvinex_fullscreen

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.UserCart
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.UserCartActivity
import com.lanvinex.gravity.lanvinex_fullscreen.utils.DotsIndicatorDecoration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Signs Mario in, empties his cart on the stub backend and puts the given products in it. */
fun cartWith(vararg ids: Long) {
    AppRun.signIn("mario.rossi@example.it", "Farmacia1")
    val client = RetrofitAPIClient(RuntimeEnvironment.getApplication())
    AppRun.call<UserCart> { client.getUserCart(it) }.body()?.products?.forEach { p ->
        AppRun.call<UserCart> { client.deleteUserCart(it, UserCart(null, null, null, null, null, 1, null, p.idProduct, null)) }
    }
    ids.forEach { id -> AppRun.call<UserCart> { client.addProductToCart(it, UserCart(null, null, null, null, null, 1, null, id, 1)) } }
}

fun openCart(): UserCartActivity = Robolectric.buildActivity(UserCartActivity::class.java).setup().get()

fun Activity.texts() = AppRun.texts(window.decorView)

fun Activity.view(id: Int): View = window.decorView.findViewById(id)

/** Lets pager scrolls and animations run too: they wait on the clock, which only idling moves. */
fun settle(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        if (condition()) return true
        Thread.sleep(20)
    }
    return condition()
}

fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

@RunWith(RobolectricTestRunner::class)
class CartTest {
    @Test
    fun cartListsChangesAQuantityAndRemovesAProductOnlyAfterConfirming() {
        cartWith(1, 10)
        val cart = openCart()
        assertTrue(settle { "2 prodotti" in cart.texts() && "15.40 €" in cart.texts() })
        assertTrue(cart.texts().containsAll(listOf("Paracetamolo Farmalabor 500 mg 20 compresse", "Probiovis fermenti lattici 10 flaconcini", "Potrebbe interessarti anche")))
        val suggestions = cart.view(R.id.recycler_view_products_suggestions) as RecyclerView
        assertTrue(suggestions.getItemDecorationAt(0) is DotsIndicatorDecoration)
        assertEquals(View.VISIBLE, cart.view(R.id.rl_adv).visibility)

        val rows = cart.view(R.id.recycler_view_user_cart) as RecyclerView
        rows.getChildAt(0).findViewById<Spinner>(R.id.spinner_quantity).setSelection(2)
        assertTrue(settle { "24.40 €" in cart.texts() })

        rows.getChildAt(1).findViewById<View>(R.id.btn_delete_user_cart).performClick()
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        AppRun.idle()
        assertTrue("2 prodotti" in cart.texts())
        rows.getChildAt(1).findViewById<View>(R.id.btn_delete_user_cart).performClick()
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(settle { "1 prodotto" in cart.texts() && "13.50 €" in cart.texts() })
        assertEquals(listOf("Paracetamolo Farmalabor 500 mg 20 compresse", "Farmalabor Italia", "4.50 €"), AppRun.texts(rows).take(3))
    }
}
