/*
 * Robolectric tests of how a new customer gets a pharmacy: by picking one near an address typed on
 * the map, or by entering a pharmacy code (a scanned QR code is also tried and rejected), and of
 * changing the pharmacy of a stored address from MapsActivity. Account.prepare runs before each
 * test. Account.until waits for screens that load asynchronously. Each test checks both the UI and
 * the "addresses" JSON read back through Account.stored.
 */
package com.lanvinex.gravity.lanvinex_fullscreen

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson
import com.google.zxing.client.android.Intents
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteAddresses
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteUserAddress
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MainActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MapsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
class AccountPharmacyTest {
    /**
     * Runs before every test.
     */
    @Before
    fun guest() = Account.prepare()

    /** A new customer logs in and, having no address yet, lands on the choice of pharmacy. */
    private fun choosePharmacy(): MainActivity {
        val email = Account.newCustomer()
        val activity = Account.launch()
        Account.login(activity, email, "Abc123")
        Account.until { Account.destination(activity) == R.id.choosePharmacyFragment }
        return activity
    }

    /**
     * Returns the current destination fragment of the nav host with the given id; the !! throws
     * when there is none.
     */
    private fun fragment(host: Activity, id: Int): Fragment =
        ((host as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(id) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * getMapAsync delivers the map through a callback, so this polls until it has been set.
     */
    private fun map(maps: Fragment): GoogleMap {
        var map: GoogleMap? = null
        (maps.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        Account.until { map != null }
        return map!!
    }

    /** Types an address in the Places field and sends it with the keyboard's search key. */
    private fun typeAddress(maps: Fragment, address: String) {
        // The EditText is taken to be the first child of the Places container.
        val field = maps.requireView().findViewById<ViewGroup>(R.id.place_autocomplete).getChildAt(0) as EditText
        field.setText(address)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * Parses the stored "addresses" JSON and returns its list of favourite addresses.
     */
    private fun addresses() = Gson().fromJson(Account.stored("addresses"), FavoriteAddresses::class.java).favoriteAddresses

    @Test
    fun addressOnTheMapListsNearbyPharmaciesAndSavesThePickedOne() {
        val activity = choosePharmacy()
        activity.findViewById<View>(R.id.btn_insert_address).performClick()
        Account.until { Account.destination(activity) == R.id.mapsFragment }
        val maps = fragment(activity, R.id.nav_host_fragment)
        // An address without a house number is answered with a toast asking for one.
        typeAddress(maps, "Via Dante")
        Account.until { ShadowToast.getTextOfLatestToast() == "Inserisci anche il numero civico" }

        typeAddress(maps, "Via Dante, 5")
        val list = maps.requireView().findViewById<RecyclerView>(R.id.recycler_view_address_bottom_sheet)
        // The address with a number lists two pharmacies. The first row's texts are its name, its
        // address and its two service labels.
        Account.until { list.childCount == 2 }
        assertEquals(listOf("Farmacia Centrale", "Via Torino 12", "Consegna a domicilio", "Prenota e ritira"), AppRun.texts(list.getChildAt(0)))
        assertEquals(2, map(maps).markers.size)
        val confirm = activity.findViewById<View>(R.id.btn_confirm)
        // Confirm stays disabled until a row is selected.
        assertFalse(confirm.isEnabled)
        list.getChildAt(1).performClick()
        Account.until { list.getChildAt(1).isSelected }
        confirm.performClick()
        Account.until { "Farmacia San Marco" in Account.dialogText() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_bottom_sheet_confirm).performClick()
        Account.until { Account.destination(activity) == R.id.homeFragment }
        // A single saved address with pharmacy id 2, the second row that was picked.
        assertEquals(listOf(2L), addresses().map { it.idPharmacy })
        assertEquals("Via Dante, 5, 20121 Milano MI, Italia", addresses()[0].address)
        // Waits for the home screen to show the cashback credit before checking that the address
        // and pharmacy are on screen.
        Account.until { activity.findViewById<TextView>(R.id.tv_cashback_credit_home)?.text.toString() == "0.00 €" }
        assertTrue(AppRun.texts(activity.window.decorView).containsAll(listOf("Via Dante, 5", "Farmacia San Marco")))
    }

    @Test
    fun pharmacyCodeOrQrThenAnAddressItCoversOrNot() {
        val activity = choosePharmacy()
        activity.findViewById<View>(R.id.btn_insert_code_pharmacy).performClick()
        Account.until { Account.destination(activity) == R.id.addPharmacyCodeFragment }
        val code = activity.findViewById<TextView>(R.id.et_add_pharmacy_code)
        val send = activity.findViewById<View>(R.id.btn_confirm_pharmacy_code)
        // Seven digits keep send disabled. Eight digits enable it, but this code is answered as
        // invalid.
        code.text = "0000009"
        assertFalse(send.isEnabled)
        code.text = "00000099"
        send.performClick()
        Account.until { ShadowToast.getTextOfLatestToast() == "Codice farmacia non valido" }

        activity.findViewById<View>(R.id.btn_scan_code_pharmacy).performClick()
        Account.until { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val scan = shadowOf(activity).nextStartedActivityForResult
        // Simulates the scanner returning a QR code whose content is a web link, which is rejected
        // with a toast.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
            Intent().putExtra(Intents.Scan.RESULT, "https://www.shop.example/negozio").putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"))
        Account.until { ShadowToast.getTextOfLatestToast() == "Codice QR non valido" }

        // Code 00000003 is accepted and leads to the map.
        code.text = "00000003"
        send.performClick()
        Account.until { Account.destination(activity) == R.id.mapsFragment }
        val maps = fragment(activity, R.id.nav_host_fragment)
        typeAddress(maps, "Via Dante, 5")
        // The first address is not covered by that pharmacy. The alert's positive button dismisses
        // it so that another address can be tried.
        Account.until { "Indirizzo non coperto" in Account.dialogText() }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        typeAddress(maps, "Via Nazionale, 20")
        // The second address is covered, and confirming saves it with pharmacy id 3.
        Account.until { "Farmacia del Corso" in Account.dialogText() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_bottom_sheet_confirm).performClick()
        Account.until { Account.destination(activity) == R.id.homeFragment }
        assertEquals(listOf(3L), addresses().map { it.idPharmacy })
    }

    @Test
    fun mapsActivityChangesThePharmacyOfTheStoredAddressAndCloses() {
        val email = Account.newCustomer()
        // The customer signs in and the address is saved through the API rather than the UI, then
        // read back with its server id.
        AppRun.signIn(email, "Abc123")
        val client = RetrofitAPIClient(RuntimeEnvironment.getApplication())
        AppRun.call<Unit> { client.setFavoriteUserAddress(it, FavoriteUserAddress(null, "Via Dante 5, 20121 Milano MI", 45.466, 9.186, 1, true, null, null, null, null, null)) }
        val stored = AppRun.call<FavoriteAddresses> { client.getFavoriteUserAddress(it) }.body()!!.favoriteAddresses[0]

        // MapsActivity gets the stored address as Gson JSON in the "favoriteUserAddress" extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), MapsActivity::class.java).putExtra("favoriteUserAddress", Gson().toJson(stored))
        val activity = Robolectric.buildActivity(MapsActivity::class.java, intent).setup().get()
        val list = fragment(activity, R.id.nav_host_fragment_maps).requireView().findViewById<RecyclerView>(R.id.recycler_view_address_bottom_sheet)
        Account.until { list.childCount == 2 }
        list.getChildAt(1).performClick()
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        Account.until { "Farmacia San Marco" in Account.dialogText() }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_bottom_sheet_confirm).performClick()
        // Confirming closes the activity instead of navigating elsewhere.
        Account.until { activity.isFinishing }
        assertEquals(listOf(2L), addresses().map { it.idPharmacy })
        // The id is unchanged, so the existing address was updated rather than a second one added.
        assertEquals(stored.idFavoriteUserAddress, addresses()[0].idFavoriteUserAddress)
    }
}
