package com.lanvinex.gravity.lanvinex_fullscreen

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.UserCart
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.SearchProductActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.UserCartActivity
import com.lanvinex.gravity.lanvinex_fullscreen.utils.DotsIndicatorDecoration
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
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlin.random.Random

/** Signs Mario in, empties his cart on the stub backend and puts the given products in it. */
fun cartWith(vararg ids: Long) {
    // Every call waits for its answer through AppRun.call, so the cart is final when this returns.
    AppRun.signIn("mario.rossi@example.it", "Farmacia1")
    val client = RetrofitAPIClient(RuntimeEnvironment.getApplication())
    // A null body or product list deletes nothing; otherwise each listed product is deleted by its
    // id.
    AppRun.call<UserCart> { client.getUserCart(it) }.body()?.products?.forEach { p ->
        AppRun.call<UserCart> { client.deleteUserCart(it, UserCart(null, null, null, null, null, 1, null, p.idProduct, null)) }
    }
    // Ids are added in the given order; with no ids the cart stays empty.
    ids.forEach { id -> AppRun.call<UserCart> { client.addProductToCart(it, UserCart(null, null, null, null, null, 1, null, id, 1)) } }
}

/**
 * A null intent gives a plain launch; tests pass the details screen's request intent to open the
 * cart as that screen does.
 */
fun openCart(intent: Intent? = null): UserCartActivity = Robolectric.buildActivity(UserCartActivity::class.java, intent).setup().get()

/** Taps product details' cart button, which starts the cart for Util.USERCART_REQUEST_CODE. */
fun cartButtonOfDetails(): Pair<SearchProductActivity, IntentForResult> {
    // This static flag is set here and not reset by this function, so it holds for the rest of the
    // test.
    Util.isLogged = true
    val app = RuntimeEnvironment.getApplication()
    val details = Robolectric.buildActivity(SearchProductActivity::class.java, Intent(app, SearchProductActivity::class.java).putExtra("idProduct", 1L)).setup().get()
    details.view(R.id.btn_cart).performClick()
    // The request code must equal USERCART_REQUEST_CODE, or the test fails here.
    val request = shadowOf(details).nextStartedActivityForResult
    assertEquals(Util.USERCART_REQUEST_CODE, request.requestCode)
    return details to request
}

fun Activity.texts() = AppRun.texts(window.decorView)

/**
 * The non-null View return type makes a missing id throw inside this call.
 */
fun Activity.view(id: Int): View = window.decorView.findViewById(id)

/** Lets pager scrolls and animations run too: they wait on the clock, which only idling moves. */
fun settle(condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10000
    while (System.currentTimeMillis() < end) {
        // Unlike AppRun.waitFor, each round moves the looper clock 200 ms, so delayed posts run;
        // the wall-clock cap is 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        if (condition()) return true
        Thread.sleep(20)
    }
    // A last check after the time is up, with no further idling.
    return condition()
}

/**
 * The cast throws if the latest dialog is the loader or any other dialog that is not an
 * AlertDialog.
 */
fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

fun noDialogShowing() = ShadowDialog.getShownDialogs().none { it.isShowing }

/** The alert on screen that says this, if any (the loader is a plain dialog). */
fun shownAlert(text: String) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && text in AppRun.texts(it.window!!.decorView) }

/** The device's file picker: hands out the files a run writes in the cache, as content Uris. */
class PickedFiles : ContentProvider() {
    override fun onCreate() = true
    /**
     * The type depends only on the .pdf suffix; any other name is served as JPEG.
     */
    override fun getType(uri: Uri) = if (uri.path!!.endsWith(".pdf")) "application/pdf" else "image/jpeg"
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(File(context!!.cacheDir, uri.lastPathSegment!!).path)) }
    /**
     * Writes do nothing: insert returns null, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** Picks a file through the upload sheet and hands it back as the picker would. */
fun Activity.pick(name: String) {
    (ShadowDialog.getLatestDialog().findViewById<View>(R.id.upload_dialog_modal)).performClick()
    // The upload control starts a chooser; its intent is answered with RESULT_OK and a Uri under
    // the picker authority.
    val chooser = shadowOf(this).nextStartedActivityForResult.intent
    shadowOf(this).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.parse("content://picker/$name")))
}

@RunWith(RobolectricTestRunner::class)
class CartTest {
    @Test
    fun cartListsChangesAQuantityAndRemovesAProductOnlyAfterConfirming() {
        cartWith(1, 10)
        // Products 1 and 10, with the cart opened through the details screen's cart button.
        val cart = openCart(cartButtonOfDetails().second.intent)
        assertTrue(settle { "2 prodotti" in cart.texts() && "15.40 €" in cart.texts() })
        assertTrue(cart.texts().containsAll(listOf("Paracetamolo Farmalabor 500 mg 20 compresse", "Probiovis fermenti lattici 10 flaconcini", "Potrebbe interessarti anche")))
        val suggestions = cart.view(R.id.recycler_view_products_suggestions) as RecyclerView
        assertTrue(suggestions.getItemDecorationAt(0) is DotsIndicatorDecoration)
        assertEquals(View.VISIBLE, cart.view(R.id.rl_adv).visibility)

        val rows = cart.view(R.id.recycler_view_user_cart) as RecyclerView
        rows.getChildAt(0).findViewById<Spinner>(R.id.spinner_quantity).setSelection(2)
        // Spinner index 2 raises the total to 24.40, which fits the first row at 4.50 going from 1
        // to 3 pieces: 15.40 + 2 × 4.50.
        assertTrue(settle { "24.40 €" in cart.texts() })

        rows.getChildAt(1).findViewById<View>(R.id.btn_delete_user_cart).performClick()
        // Cancelling the delete keeps both products.
        latestAlert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        AppRun.idle()
        assertTrue("2 prodotti" in cart.texts())
        rows.getChildAt(1).findViewById<View>(R.id.btn_delete_user_cart).performClick()
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirmed, the second row goes; 13.50 is three of the first product at 4.50.
        assertTrue(settle { "1 prodotto" in cart.texts() && "13.50 €" in cart.texts() })
        assertEquals(listOf("Paracetamolo Farmalabor 500 mg 20 compresse", "Farmalabor Italia", "4.50 €"), AppRun.texts(rows).take(3))

        cartWith()
        val empty = openCart()
        // An empty cart settles with no dialog showing and no home delivery button.
        assertTrue(settle { noDialogShowing() })
        assertFalse(empty.view(R.id.btn_receive_at_home).isShown)
    }

    @Test
    fun prescriptionStepRefusesAnOversizePdfThenCompressesAnOversizePhotoAndGoesOnToCheckout() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(PickedFiles::class.java, "picker")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // 4,000,001 bytes is one byte past 4,000,000.
        File(app.cacheDir, "ricetta.pdf").writeBytes(ByteArray(4_000_001))
        // Noise from a fixed seed compresses poorly, so the JPEG exceeds 4,000,000 bytes (checked
        // below) and is the same on every run.
        val photo = BufferedImage(3200, 3200, BufferedImage.TYPE_INT_RGB).apply { val noise = Random(7); for (x in 0 until 3200) for (y in 0 until 3200) setRGB(x, y, noise.nextInt()) }
        ImageIO.write(photo, "jpg", File(app.cacheDir, "ricetta.jpg"))
        assertTrue(File(app.cacheDir, "ricetta.jpg").length() > 4_000_000)
        val cart = loadedCart(5, 1)
        cart.view(R.id.btn_receive_at_home).performClick()
        assertTrue(settle { "Gratis" in cart.texts() && noDialogShowing() })
        // The page says that one product of this cart needs a prescription, and the total is
        // 14.60.
        assertTrue(cart.texts().containsAll(listOf("1 prodotto richiede la ricetta: scegli come farla avere a Farmacia Centrale.", "Amoxicillina Adriatici 1 g 12 compresse", "14.60 €")))

        cart.view(R.id.radio_button_address).performClick()
        // Sending the prescription to an address adds 1.50: 14.60 becomes 16.10.
        assertEquals("16.10 €", (cart.view(R.id.tv_total_user_cart) as TextView).text.toString())
        cart.pick("ricetta.pdf")
        assertTrue(cart.view(R.id.tv_selected_file).isShown && cart.next().isEnabled)
        cart.next().performClick()
        // The oversize PDF is refused at next with the 4 MB toast, and no dialog opens.
        assertEquals("Il file supera la dimensione massima di 4 MB", ShadowToast.getTextOfLatestToast())
        assertTrue(noDialogShowing())

        cart.view(R.id.radio_button_address).performClick()
        // The photo is over the same size, yet it is accepted, and the flow returns to page 0 with
        // the same total.
        cart.pick("ricetta.jpg")
        cart.next().performClick()
        assertTrue(settle { cart.onPage(0) && "16.10 €" in cart.texts() })
    }
}
