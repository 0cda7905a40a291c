/*
 * Exercises the catalog under Robolectric with native graphics: search suggestions, barcode scans,
 * category tabs, product lists and their filters, product details, the wishlist and list paging.
 * Most tests build SearchProductActivity through open(), which first calls AppRun.prepare(), and
 * then drive it through small helpers. type() and pick() drive the suggestion popup, clickText()
 * and filter() drive the filter panel, and openCategory() drives the category pages. rows() and
 * texts() read what is shown. Time moves only when settle() idles the main looper, so every click
 * helper settles afterwards. Wishlist and cart effects are checked on the server through
 * RetrofitAPIClient, not only on screen.
 */
package com.lanvinex.gravity.lanvinex_fullscreen

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.zxing.client.android.Intents
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.SearchProduct
import com.lanvinex.gravity.lanvinex_fullscreen.data.UserCart
import com.lanvinex.gravity.lanvinex_fullscreen.data.WishlistProduct
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MainActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.SearchProductActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.WishlistActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.ProductsListFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.categories.CategoryThirdFragment
import com.lanvinex.gravity.lanvinex_fullscreen.utils.CallbackUtil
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CatalogTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * JUnit makes a new instance for each test, so this resets the static login flag before every
     * test. Tests that need an account set it again in signIn().
     */
    init {
        Util.isLogged = false
    }

    private fun open(idProduct: Long = 0): SearchProductActivity {
        AppRun.prepare()
        val intent = Intent(app, SearchProductActivity::class.java)
        // With no id, the screen opens on search and categories. With an id, it opens that
        // product's details, marked as not coming from the wishlist.
        if (idProduct != 0L) intent.putExtra("idProduct", idProduct).putExtra("isWishlist", false)
        return Robolectric.buildActivity(SearchProductActivity::class.java, intent).setup().get()
    }

    private fun signIn(email: String, password: String) {
        AppRun.signIn(email, password)
        Util.isLogged = true
    }

    private fun texts(a: Activity) = AppRun.texts(a.window.decorView)
    private fun shows(a: Activity, vararg t: String) = AppRun.waitFor { texts(a).containsAll(t.toList()) }
    /**
     * Runs the main-looper tasks that are due within one second of virtual time, so posted work
     * and short delays complete before the next assertion.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        settle()
    }

    private fun clickText(a: Activity, text: String) {
        // Depth-first search for the first shown TextView whose text matches exactly. Hidden views
        // are skipped, so a label on a page that is not shown cannot be picked.
        fun find(v: View): View? = if (v.isShown && v is TextView && v.text.toString() == text) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(a.window.decorView)!!
        // Climbs from the label to the nearest ancestor with a click listener, so tapping a label
        // inside a row fires the row's own handler.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        settle()
    }

    /** The rows of a product list, each as the texts it shows. */
    private fun rows(a: Activity): List<List<String>> {
        val list = a.findViewById<RecyclerView>(R.id.recycler_view_products_list)
        // Only the children laid out now count, so rows scrolled out of view are absent.
        return (0 until list.childCount).map { AppRun.texts(list.getChildAt(it)) }
    }

    private fun filter(a: Activity, vararg names: String) {
        click(a, R.id.btn_filter)
        names.forEach { clickText(a, it) }
        // Each name toggles an entry in the panel, and closing the panel is what applies the
        // choice to the list.
        click(a, R.id.btn_close_filter)
    }

    private fun type(a: Activity, text: String): AutoCompleteTextView {
        val field = a.findViewById<AutoCompleteTextView>(R.id.autocomplete_search_product)
        field.setText(text)
        // Waits until the popup shows suggestions for this query: the first item's lowercased name
        // must contain the typed text. A popup still holding the last query's rows does not pass.
        // The check only works when the text is already lowercase.
        AppRun.waitFor(3000) { field.isPopupShowing && field.adapter.count > 0 && (field.adapter.getItem(0) as SearchProduct).name.lowercase().contains(text) }
        return field
    }

    private fun pick(field: AutoCompleteTextView, position: Int) {
        val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        // Clicks a fresh view for the row at the given position in the newest popup, which is how
        // the selection listener receives it.
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        settle()
    }

    private fun tapRightIcon(field: AutoCompleteTextView) {
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A down and an up at the same instant, 2 px in from the right edge at mid height,
            // where the field's end icon sits. This tap starts the scan.
            field.dispatchTouchEvent(MotionEvent.obtain(t, t, action, field.width - 2f, field.height / 2f, 0))
    }

    private fun scanResult(a: Activity, contents: String?, format: String?) {
        val scan = shadowOf(a).nextStartedActivityForResult
        // The tap must have started the scanner's SCAN action for a result.
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.action)
        val data = Intent().putExtra(Intents.Scan.RESULT, contents).putExtra(Intents.Scan.RESULT_FORMAT, format)
        // A null result stands for a cancelled scan and is returned as RESULT_CANCELED. Any
        // content is returned as RESULT_OK with its format.
        shadowOf(a).receiveResult(scan.intent, if (contents == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        settle()
    }

    private fun openCategory(a: Activity, tab: Int, listId: Int, vararg flatPositions: Int) {
        a.findViewById<TabLayout>(R.id.view_pager_tab_categories).getTabAt(tab)!!.select()
        // Selecting the tab builds its page, so the idle is longer than settle()'s one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val list = a.findViewById<ExpandableListView>(listId)
        for (p in flatPositions) {
            // Positions are flat, counting visible groups and children. Clicking a group expands
            // it, so a later position can land on one of its children. For example, 1 then 4 opens
            // group 1 and then picks the row at flat position 4.
            list.performItemClick(list.adapter.getView(p, null, list), p, list.adapter.getItemId(p))
            settle()
        }
    }

    private fun wishlistOf(client: RetrofitAPIClient) =
        AppRun.call { client.getWishlist(it) }.body()!!.products!!.map { it.idProduct }

    // search, barcode and categories

    @Test
    fun searchSuggestsWhileTypingAndSeeAllOpensTheFullList() {
        val a = open()
        val field = type(a, "compresse")
        val adapter = field.adapter
        // The names of every row, including the non-product rows: the "see all" row and the
        // header.
        val names = (0 until adapter.count).map { (adapter.getItem(it) as SearchProduct).name }
        val first = adapter.getView(0, null, a.findViewById(android.R.id.content)).findViewById<TextView>(R.id.tv_name_search_product)
        assertEquals("Paracetamolo Farmalabor 500 mg 20 compresse", first.text.toString())
        // The first row's name carries exactly one StyleSpan, checked on a view that the adapter
        // builds directly.
        assertEquals(1, (first.text as Spanned).getSpans(0, first.text.length, StyleSpan::class.java).size)
        assertEquals("Vedi tutti i risultati", names[3])
        assertEquals("Potrebbe interessarti anche", names[4])
        pick(field, 3)
        // Position 3, after three hits, is the "see all" row. It opens the full list for the
        // query, with 8 rows.
        assertTrue(shows(a, "compresse", "Amoxicillina Adriatici 1 g 12 compresse", "Vermifugo gatto 2 compresse"))
        assertEquals(8, rows(a).size)
    }

    @Test
    fun barcodeScanOpensTheCode39ProductAndAnyOtherFormatIsNotFound() {
        val a = open()
        val field = a.findViewById<AutoCompleteTextView>(R.id.autocomplete_search_product)
        tapRightIcon(field)
        scanResult(a, null, null)
        // A cancelled scan leaves no toast.
        assertNull(ShadowToast.getTextOfLatestToast())
        tapRightIcon(field)
        scanResult(a, "8001234567890", "EAN_13")
        // An EAN_13 code is not looked up as a product, so it toasts "not found".
        assertEquals("Prodotto non trovato", ShadowToast.getTextOfLatestToast())
        tapRightIcon(field)
        scanResult(a, "031825011", "CODE_39")
        // A CODE_39 result opens that product's details.
        assertTrue(shows(a, "Paracetamolo Farmalabor 500 mg 20 compresse", "4.50 €"))
    }

    @Test
    fun categoryTabsComeFromTheRawFilesAndASubcategoryOpensItsList() {
        val a = open()
        val tabs = a.findViewById<TabLayout>(R.id.view_pager_tab_categories)
        // Three tabs, in this order.
        assertEquals(listOf("Farmaci e rimedi", "Salute e benessere", "Veterinaria"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertTrue(shows(a, "Dolore e febbre", "Analgesici e antipiretici", "Antinfiammatori", "Raffreddore e influenza"))
        openCategory(a, 2, R.id.expandable_list_view_category3, 2)
        assertTrue(shows(a, "Altri animali", "Integratore per conigli 100 g"))
        // The tab pages belong to the search screen, not to the activity the list now fills
        assertTrue(a.supportFragmentManager.fragments.none { it is CategoryThirdFragment })
    }

    // product lists and filters

    @Test
    fun searchListFiltersByPrescriptionAndTheHeartStoresTheWishlist() {
        signIn("giulia.bianchi@example.it", "Farmacia2")
        val client = RetrofitAPIClient(app)
        val a = open()
        pick(type(a, "compresse"), 3)
        // The user's wishlist must start empty for the equality checks on wishlistOf below.
        assertTrue(AppRun.waitFor { rows(a).size == 8 })
        click(a, R.id.btn_filter)
        // The panel lists the values found in the 8 results, grouped by form, prescription and
        // company. Closing it with nothing toggled leaves the list as it was.
        assertTrue(shows(a, "Forma farmaceutica", "Compresse", "Con ricetta", "Senza ricetta", "Casa farmaceutica", "Naturvita"))
        click(a, R.id.btn_close_filter)
        filter(a, "Con ricetta")
        // Prescription-only leaves 3 rows.
        assertTrue(AppRun.waitFor { rows(a).map { it[0] } == listOf("Amoxicillina Adriatici 1 g 12 compresse", "Ramipril Farmalabor 5 mg 28 compresse", "Vermifugo gatto 2 compresse") })
        filter(a, "Naturvita")
        // Adding a company alongside it leaves none, so different groups narrow each other.
        assertTrue(AppRun.waitFor { rows(a).isEmpty() })
        filter(a, "Con ricetta")
        // Toggling prescription off again leaves the company alone: 1 row.
        assertTrue(AppRun.waitFor { rows(a).map { it[0] } == listOf("Vitamina C 1000 mg 30 compresse effervescenti") })
        val heart = a.findViewById<RecyclerView>(R.id.recycler_view_products_list).getChildAt(0).findViewById<View>(R.id.btn_wishlist_list_item_products)
        heart.performClick()
        // The first tap adds product 11 on the server, and the second tap removes it.
        assertTrue(AppRun.waitFor { wishlistOf(client) == listOf(11L) })
        heart.performClick()
        assertTrue(AppRun.waitFor { wishlistOf(client).isEmpty() })
    }

    // product details

    @Test
    fun productDetailsShowTheProductAndAddToCartAndToggleTheWishlist() {
        signIn("giulia.bianchi@example.it", "Farmacia2")
        val client = RetrofitAPIClient(app)
        // Seeds a server cart whose count the badge shows as 3. The cart is cleaned up further
        // down.
        AppRun.call { client.addProductToCart(it, UserCart(null, null, null, null, null, 3, null, 4, 3)) }
        // The wishlist as home stores it on start
        client.getWishlist(CallbackUtil(app).callbackWishList)
        // The details screen reads the wishlist from encrypted prefs, so the test waits until
        // home's callback has stored it.
        assertTrue(AppRun.waitFor { Util(app).initEncryptedPrefs().prefs.getString("wishlist", null) != null })
        val a = open(idProduct = 1)
        assertTrue(shows(a, "Paracetamolo Farmalabor 500 mg 20 compresse", "4.50 €", "Farmalabor Italia",
            "Analgesico e antipiretico per dolori lievi e febbre.", "Prodotto con cashback", "Descrizione", "Posologia", "Foglietto illustrativo",
            "Prodotti simili", "Ibuprofene Farmalabor 400 mg 12 compresse"))
        // This product needs no prescription, so that label is absent.
        assertFalse(texts(a).contains("Con ricetta"))
        // Reads the badge as empty while it is hidden, so a hidden badge never matches a count.
        val badge = { a.findViewById<TextView>(R.id.tv_n_products_user_cart).let { if (it.isShown) it.text.toString() else "" } }
        assertTrue(AppRun.waitFor { badge() == "3" })
        click(a, R.id.btn_add_to_cart)
        assertTrue(AppRun.waitFor { badge() == "4" })

        // A similar product: its cart and heart changes show on the first screen after back
        val similar = a.findViewById<RecyclerView>(R.id.recycler_view_similar_product_products_details)
        // Opening a similar product replaces the details on the same screen. Back returns to the
        // first product, as the later back press shows.
        similar.getChildAt(0).performClick()
        assertTrue(shows(a, "Ibuprofene Farmalabor 400 mg 12 compresse", "6.20 €"))
        assertTrue(AppRun.waitFor { badge() == "4" })
        click(a, R.id.btn_add_to_cart)
        assertTrue(AppRun.waitFor { badge() == "5" })
        click(a, R.id.btn_add_remove_to_wish_list_product_details)
        assertTrue(AppRun.waitFor { wishlistOf(client) == listOf(3L) })
        // The first product reloads with the badge at 5 and the similar row's heart selected, so
        // changes made on the second product carry back.
        a.onBackPressed()
        assertTrue(shows(a, "Paracetamolo Farmalabor 500 mg 20 compresse"))
        assertTrue(AppRun.waitFor { badge() == "5" })
        val heart = a.findViewById<RecyclerView>(R.id.recycler_view_similar_product_products_details).getChildAt(0).findViewById<View>(R.id.btn_wishlist_list_item_products)
        assertTrue(heart.isSelected)
        heart.performClick()
        assertTrue(AppRun.waitFor { wishlistOf(client).isEmpty() })
        // Removes the cart seeded above.
        AppRun.call { client.deleteUserCart(it, UserCart(null, null, null, null, null, 3, null, 1, null)) }

        click(a, R.id.btn_add_remove_to_wish_list_product_details)
        assertTrue(AppRun.waitFor { wishlistOf(client) == listOf(1L) })
        click(a, R.id.btn_add_remove_to_wish_list_product_details)
        assertTrue(AppRun.waitFor { wishlistOf(client).isEmpty() })
        click(a, R.id.btn_wishlist)
        // The wishlist button starts WishlistActivity, checked here only by its target class.
        assertEquals(WishlistActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        click(a, R.id.img_product_details)
        assertTrue(a.findViewById<View>(R.id.img_product_zoom).isShown)
        a.onBackPressed()
        settle()
        val sections = a.findViewById<ExpandableListView>(R.id.expandable_list_view_product_details)
        // Flat position 3 of the sections is the leaflet.
        sections.performItemClick(sections.adapter.getView(3, null, sections), 3, 3)
        settle()
        val leaflet = a.findViewById<ListView>(R.id.list_view_leaflet_item)
        // The leaflet has 12 entries, and each one opens a dialog.
        assertEquals(12, leaflet.adapter.count)
        leaflet.performItemClick(null, 7, 7)
        // The second text in entry 7's dialog is its content.
        assertEquals("Paracetamolo 500 mg", AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView)[1])
        leaflet.performItemClick(null, 0, 0)
        // Entry 0 shows its title and "Non presente" as its only texts.
        assertEquals(listOf("Controindicazioni", "Non presente"), AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun aGuestAddingToCartIsSentToSignIn() {
        AppRun.prepare()
        // Home is started first, as a guest. Then the details screen opens.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = open(idProduct = 1)
        assertTrue(shows(a, "Paracetamolo Farmalabor 500 mg 20 compresse"))
        click(a, R.id.btn_add_to_cart)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(AppRun.texts(dialog.window!!.decorView).contains("Per continuare registrati"))
        // The negative button of the sign-up prompt goes to the screen with sign-in, sign-up and
        // guest options.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(shows(a, "Accedi", "Registrati", "Esplora senza account"))
    }

    // wishlist

    @Test
    fun wishlistListsOpensAndRemovesProducts() {
        signIn("giulia.bianchi@example.it", "Farmacia2")
        val client = RetrofitAPIClient(app)
        // Seeds two products on the server before the screen opens.
        AppRun.call<Unit> { client.addProductToWishlist(it, WishlistProduct(10)) }
        AppRun.call<Unit> { client.addProductToWishlist(it, WishlistProduct(14)) }
        // as the home screen does after sign-in
        client.getWishlist(CallbackUtil(app).callbackWishList)
        assertTrue(AppRun.waitFor { Util(app).initEncryptedPrefs().prefs.getString("wishlist", null)?.contains("Probiovis") == true })
        val a = Robolectric.buildActivity(WishlistActivity::class.java, Intent(app, WishlistActivity::class.java)).setup().get()
        assertTrue(shows(a, "2 prodotti", "Probiovis fermenti lattici 10 flaconcini", "Crema solare SPF 50+ 200 ml"))
        val list = a.findViewById<RecyclerView>(R.id.recycler_view_wishlist)
        list.getChildAt(0).performClick()
        val product = shadowOf(a).nextStartedActivity
        assertEquals(SearchProductActivity::class.java.name, product.component!!.className)
        assertEquals(10L, product.getLongExtra("idProduct", 0))
        // A row opens the product's details by id, with isWishlist set to true.
        assertTrue(product.getBooleanExtra("isWishlist", false))
        // Deleting the second row updates the count and the list on screen, and the server keeps
        // only id 10.
        list.getChildAt(1).findViewById<View>(R.id.btn_delete_list_item_wishlist_products).performClick()
        assertTrue(shows(a, "1 prodotto", "Probiovis fermenti lattici 10 flaconcini"))
        assertTrue(AppRun.waitFor { wishlistOf(client) == listOf(10L) })
        // Lets the first delete settle before the remaining row is tapped.
        settle()
        list.getChildAt(0).findViewById<View>(R.id.btn_delete_list_item_wishlist_products).performClick()
        // With the last product gone, the count reads zero and the empty message shows.
        assertTrue(shows(a, "0 prodotti", "Nessun prodotto nella lista dei desideri"))
        assertTrue(AppRun.waitFor { wishlistOf(client).isEmpty() })
    }

    // rules

    @Test
    fun suggestionsShowFiveOrThreeHitsThenSeeAllThenADisabledHeaderBeforePromos() {
        val a = open()
        // Returns the suggestion ids for a query. It first builds every row view and asserts that
        // exactly the header rows, those with id -1, are disabled.
        fun rows(text: String): List<Long> {
            val field = type(a, text)
            val adapter = field.adapter
            (0 until adapter.count).forEach { adapter.getView(it, null, a.findViewById(android.R.id.content)) }
            assertTrue((0 until adapter.count).all { adapter.isEnabled(it) == ((adapter.getItem(it) as SearchProduct).idProduct != -1L) })
            return (0 until adapter.count).map { (adapter.getItem(it) as SearchProduct).idProduct }
        }
        // Five hits and then the "see all" row (id 0). No header or promos follow.
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L, 0L), rows("e"))
        // Three hits, the "see all" row, the disabled header, and then promos 4, 10 and 12.
        assertEquals(listOf(1L, 3L, 6L, 0L, -1L, 4L, 10L, 12L), rows("farmalabor"))
        // Two hits are followed directly by the header and promos, with no "see all" row.
        assertEquals(listOf(14L, 15L, -1L, 4L, 10L, 12L), rows("crema"))
        // A refined query with no hits leaves none of the last query's rows
        val field = a.findViewById<AutoCompleteTextView>(R.id.autocomplete_search_product)
        field.setText("cremaxyz")
        // An empty adapter means rows from the "crema" query do not linger.
        assertTrue(AppRun.waitFor(3000) { field.adapter.count == 0 })
    }

    @Test
    fun eachListTypeLoadsItsListAndListsPageUntilAnEmptyPage() {
        val a = open(idProduct = 1)
        assertTrue(shows(a, "Prodotti equivalenti", "Farmalabor Italia"))
        // The equivalents button fills the list with equivalents, titled "Prodotti equivalenti".
        click(a, R.id.btn_equivalents_product_details)
        assertTrue(AppRun.waitFor { rows(a).map { it[0] } == listOf("Febrinol 500 mg 30 compresse") })
        assertTrue(texts(a).contains("Prodotti equivalenti"))
        a.onBackPressed()
        settle()
        click(a, R.id.tv_pharmaceutical_company_product_details)
        // Tapping the company name lists that company's products, 4 rows under the company title.
        assertTrue(AppRun.waitFor { rows(a).size == 4 })
        assertEquals("Farmalabor Italia", texts(a)[0])
        val list = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_search_product)!!
            .childFragmentManager.primaryNavigationFragment as ProductsListFragment
        // After these rows load, the list fragment's page counter reaches 2.
        assertTrue(AppRun.waitFor { list.page == 2 })
        a.onBackPressed()
        settle()
        click(a, R.id.btn_view_all_similar_product_details)
        // "See all similar" lists the similar products in this order.
        assertTrue(AppRun.waitFor { rows(a).map { it[0] } == listOf("Ibuprofene Farmalabor 400 mg 12 compresse", "Dolonix 200 mg 24 capsule molli") })
        // The discounted price, the one the cart charges
        assertTrue("6.90 €" in rows(a)[1])
        assertEquals("Prodotti simili", texts(a)[0])
        // Its details show that same price
        a.findViewById<RecyclerView>(R.id.recycler_view_products_list).getChildAt(1).performClick()
        assertTrue(shows(a, "Dolonix 200 mg 24 capsule molli"))
        // The list row and the details screen show the same price.
        assertEquals("6.90 €", a.findViewById<TextView>(R.id.tv_price_product_details).text.toString())
    }

    @Test
    fun filterTogglesSendTheSelectedValuesCommaJoined() {
        val a = open()
        pick(type(a, "compresse"), 3)
        assertTrue(AppRun.waitFor { rows(a).size == 8 })
        filter(a, "Laboratori Adriatici", "Naturvita")
        // Two companies selected together give the union of their products: 3 rows.
        assertTrue(AppRun.waitFor { rows(a).map { it[0] } == listOf("Febrinol 500 mg 30 compresse", "Amoxicillina Adriatici 1 g 12 compresse", "Vitamina C 1000 mg 30 compresse effervescenti") })
        filter(a, "Laboratori Adriatici")
        // Deselecting one company leaves only the other company's row.
        assertTrue(AppRun.waitFor { rows(a).map { it[0] } == listOf("Vitamina C 1000 mg 30 compresse effervescenti") })
        // Clearing the search empties the filter list, so the panel offers none of its old entries
        a.findViewById<AutoCompleteTextView>(R.id.autocomplete_products_list).setText("")
        // The panel reopens after the search field is cleared.
        click(a, R.id.btn_filter)
        assertFalse(texts(a).contains("Naturvita"))
    }

    @Test
    @Config(qualifiers = "w320dp-h320dp")
    fun aCheckedFilterStaysCheckedWhenItsRowIsScrolledAwayAndBack() {
        val a = open()
        pick(type(a, "compresse"), 3)
        assertTrue(AppRun.waitFor { rows(a).isNotEmpty() })
        click(a, R.id.btn_filter)
        clickText(a, "Compresse")
        val filters = a.findViewById<RecyclerView>(R.id.recycler_view_filter_products_list)
        // Scrolls to the end and back, so the checked row's view leaves the screen and is bound
        // again. The box must then be checked from state kept outside the view.
        filters.scrollToPosition(filters.adapter!!.itemCount - 1)
        settle()
        filters.scrollToPosition(0)
        settle()
        assertTrue((0 until filters.childCount).map { filters.getChildAt(it) }.filterIsInstance<CheckBox>().first { it.text == "Compresse" }.isChecked)
    }

    @Test
    fun bannersShowOnlyInTheirWindowAndTheCategoryAdvOpensItsOwnLink() {
        val a = open()
        openCategory(a, 0, R.id.expandable_list_view_category1, 1)
        // Category 0, flat position 1, gives 3 rows, and the first row shows a banner image.
        assertTrue(AppRun.waitFor { rows(a).size == 3 })
        assertTrue(a.findViewById<RecyclerView>(R.id.recycler_view_products_list).getChildAt(0).findViewById<View>(R.id.img_banner_advertising).isShown)
        a.onBackPressed()
        settle()
        openCategory(a, 1, R.id.expandable_list_view_category2, 0, 1)
        // A subcategory of tab 1 gives one product.
        assertTrue(AppRun.waitFor { rows(a).map { it[0] } == listOf("Vitamina C 1000 mg 30 compresse effervescenti") })
        // A second activity gives the next category path a fresh tab state.
        val b = open()
        openCategory(b, 1, R.id.expandable_list_view_category2, 1, 4)
        assertTrue(AppRun.waitFor { rows(b).size == 2 && b.findViewById<View>(R.id.rl_adv).isShown })
        click(b, R.id.img_adv)
        // The advertising image opens its own link under the backend's base URL.
        assertEquals(AppRun.backend.url() + "adv/promo/solari", shadowOf(b).nextStartedActivity.dataString)
    }
}
