/*
 * Robolectric test of DeliveryHistoryActivity: it fetches the order list through
 * RetrofitAPIClient, takes the first order with idStatus 4 and opens it twice, first from the
 * activity's list and then directly through an idOrder extra. Both routes must show the same
 * details. Back closes the details and keeps the list when the order came from the list, but
 * finishes the activity when it was opened for that order alone.
 */
package com.lanvinex.gravity.lanvinex_fullscreen

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListDeliveryHistory
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.DeliveryHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun ordersListOpensAnOrderAndAnOrderOpensDirectlyByItsId() {
        AppRun.signIn("mario.rossi@example.it", "Farmacia1")
        val delivered = AppRun.call<ListDeliveryHistory> { RetrofitAPIClient(app).getDeliveryHistory(it) }.body()!!.orders.first { it.idStatus == 4 }
        val history = Robolectric.buildActivity(DeliveryHistoryActivity::class.java).setup().get()
        assertTrue(settle { "Consegnati" in history.texts() })
        val rows = history.view(R.id.recycler_view_delivery_in_progress_history) as RecyclerView
        fun row(text: String) = (0 until rows.childCount).map { rows.getChildAt(it) }.first { text in AppRun.texts(it) }

        // Tapping the section row must not open any details.
        row("Consegnati").performClick()
        AppRun.idle()
        assertTrue(history.findViewById<View?>(R.id.status_details_history) == null)
        row("Ordine n. ${delivered.idOrder}").performClick()
        // The details load after the tap, so their text is awaited.
        assertTrue(settle { "Consegnato 10/05/2024 - 10:20" in history.texts() })
        assertTrue(history.texts().containsAll(listOf("Paracetamolo Farmalabor 500 mg 20 compresse", "Vitamina C 1000 mg 30 compresse effervescenti", "Codice fiscale: RSSMRA80D12F205X")))
        history.view(R.id.btn_back).performClick()
        // Back returns to the list inside the same activity instead of finishing it.
        assertTrue(settle { history.findViewById<View?>(R.id.status_details_history) == null && "Consegnati" in history.texts() })

        val direct = Robolectric.buildActivity(DeliveryHistoryActivity::class.java, Intent(app, DeliveryHistoryActivity::class.java).putExtra("idOrder", delivered.idOrder)).setup().get()
        assertTrue(settle { "Consegnato 10/05/2024 - 10:20" in direct.texts() })
        direct.view(R.id.btn_back).performClick()
        // Opened for a single order, back finishes the activity, while the first one stays open.
        assertTrue(direct.isFinishing)
        assertFalse(history.isFinishing)
    }
}
