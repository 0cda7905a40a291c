/*
 * Robolectric tests of the pharmacy service flows: finding and booking a service, the sign-in and
 * address prompts of the services tab, the rules of the hour picker, listing and cancelling
 * bookings, finding an open pharmacy on the map, and adding and deleting health and loyalty cards.
 * The private helpers drive views as a user would. waitUntil advances the main looper until a
 * condition holds, and rows and tapRow read and tap RecyclerView rows by their text. tapPopupLine
 * and press answer popups and dialogs, and scan returns a result in place of the barcode scanner.
 * Several tests change data through RetrofitAPIClient, and the one that deletes an address puts it
 * back in a finally block.
 */
package com.lanvinex.gravity.lanvinex_fullscreen

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.DeleteFavoriteUserAddress
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteAddresses
import com.lanvinex.gravity.lanvinex_fullscreen.data.Service
import com.lanvinex.gravity.lanvinex_fullscreen.data.ServiceHoursResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.Services
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.BookedServicesActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.CardActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MainActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.OpenPharmaciesActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.ServiceDetailsActivity
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ServicesTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Util.isLogged is static and outlives a test, so every test ends signed out.
     */
    @After
    fun signOut() {
        Util.isLogged = false
    }

    /**
     * Polls for up to ten seconds. Each round advances the paused main looper by 100 ms and sleeps
     * 20 ms of real time, so background work such as network calls can make progress. On timeout
     * check throws IllegalStateException with what() in its message, to show the state that was
     * reached.
     */
    private fun waitUntil(what: () -> Any? = { null }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out: ${what()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * One string per laid-out row, its texts joined with spaces, so a test can match a whole row
     * or part of it.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { AppRun.texts(list.getChildAt(it)).joinToString(" ") }

    /**
     * If no row contains text, indexOfFirst gives -1, getChildAt returns null and the tap throws.
     */
    private fun tapRow(list: RecyclerView, text: String) =
        list.getChildAt(rows(list).indexOfFirst { text in it }).performClick()

    /**
     * Collects view and its descendants of the given type, depth first in child order, view itself
     * included.
     */
    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
                if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it), type) } else emptyList()

    /** Taps a line of the drop-down list on screen (a popup menu or a suggestion list). */
    private fun tapPopupLine(text: String) {
        val wm = WindowManagerGlobal.getInstance()
        // Popups live in their own windows, so every window root is searched; the last shown
        // ListView is taken as the popup just opened.
        val list = wm.viewRootNames.flatMap { all(wm.getRootView(it), ListView::class.java) }.last { it.isShown }
        // The item's toString must equal text exactly; the first match is used.
        val at = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        // The child at the adapter position is used, so the line must be among the laid-out
        // children.
        list.performItemClick(list.getChildAt(at), at, list.adapter.getItemId(at))
    }

    private fun press(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Idling runs what the button's listener posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps a row's options, picks "Elimina" and answers the confirmation. */
    private fun delete(list: RecyclerView, row: String, options: Int, confirm: Boolean) {
        list.getChildAt(rows(list).indexOfFirst { row in it }).findViewById<View>(options).performClick()
        tapPopupLine(app.getString(R.string.delete))
        press(if (confirm) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE)
    }

    /** The scanner hands its result back as it would, with the code and its format. */
    private fun scan(activity: Activity, code: String, format: String) {
        // The activity must have launched the barcode scanner for a result; that request is
        // answered with RESULT_OK and the code and format under the scanner library's extra keys.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, started.intent.component?.className)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, code).putExtra(Intents.Scan.RESULT_FORMAT, format))
    }

    /**
     * Always 1 to 7 days ahead, never today: if today is a Monday, next(MONDAY) is a week later.
     */
    private fun next(day: DayOfWeek) = (1L..7L).map { LocalDate.now().plusDays(it) }.first { it.dayOfWeek == day }

    private fun pickDate(activity: Activity, day: LocalDate) {
        activity.findViewById<View>(R.id.et_date_service_details).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePicker months start at 0, so May, monthValue 5, is set as 4.
            updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }

    /** Taps the hour field until the slots of the picked date open (before they arrive, it shows a toast). */
    private fun hourPicker(activity: Activity): Dialog {
        // Each round taps again, since a tap made before the slots arrive only shows a toast.
        waitUntil {
            activity.findViewById<View>(R.id.et_hour_service_details).performClick()
            ShadowDialog.getLatestDialog()?.findViewById<NumberPicker>(R.id.numberPicker1) != null
        }
        return ShadowDialog.getLatestDialog()
    }

    private fun weekHours(activity: Activity): List<String> {
        val hours = activity.findViewById<ExpandableListView>(R.id.expandable_list_view_hours_details)
        waitUntil { hours.expandableListAdapter != null }
        hours.performItemClick(hours.getChildAt(0), 0, 0)
        // Eight children: the expanded group row and one per day. drop(1) removes the first text,
        // the group's, so index 0 is Monday.
        waitUntil { hours.childCount == 8 }
        return AppRun.texts(hours).drop(1)
    }

    private fun welcome(): MainActivity {
        AppRun.prepare()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Signed in as a login leaves it. */
    private fun signIn(email: String, password: String) {
        AppRun.signIn(email, password)
        Util.isLogged = true
    }

    /** The services tab, as its bottom-nav item opens it. */
    private fun openServices(main: MainActivity) = main.findNavController(R.id.nav_host_fragment).navigate(R.id.serviceFragment)

    @Test
    fun bookAServiceOfferedBySeveralPharmacies() {
        val main = welcome()
        signIn("mario.rossi@example.it", "Farmacia1")
        openServices(main)
        val mine = { main.findViewById<RecyclerView>(R.id.recycler_view_services_first) }
        // The first tab is expected to list three services once loaded; on timeout the screen's
        // texts are reported.
        waitUntil({ AppRun.texts(main.window.decorView) }) { mine()?.adapter?.itemCount == 3 }
        // The price goes through R.string.price, so the expected text follows the same format as
        // the screen.
        assertTrue(rows(mine())[0].startsWith("Misurazione della pressione 15 minuti " + app.getString(R.string.price, 3.0)))
        val search = main.findViewById<EditText>(R.id.autocomplete_service)
        // The search filters the first list without regard to case.
        search.setText("GLIC")
        waitUntil { mine().childCount == 1 }
        assertTrue(rows(mine())[0].startsWith("Test della glicemia"))
        // The filter is cleared before switching tabs; the second tab is expected to list four
        // services.
        search.setText("")
        main.findViewById<TabLayout>(R.id.view_pager_tab_services).getTabAt(1)!!.select()
        waitUntil { main.findViewById<RecyclerView>(R.id.recycler_view_services_second)?.adapter?.itemCount == 4 }
        tapRow(main.findViewById(R.id.recycler_view_services_second), "Misurazione della pressione")

        // The details screen is built from the intent the list started, as the system would build
        // it.
        val details = Robolectric.buildActivity(ServiceDetailsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val choose = details.findViewById<RecyclerView>(R.id.recycler_view_choose_pharmacy_service)
        // Two pharmacies offer this service; the one picked sets the price and the weekly hours
        // shown.
        waitUntil { choose.childCount == 2 }
        tapRow(choose, "Farmacia San Marco")
        waitUntil { details.findViewById<TextView>(R.id.tv_name_service_details)?.text == "Misurazione della pressione" }
        // The price here is that pharmacy's 2.5, not the 3.0 shown in the first list.
        assertEquals(app.getString(R.string.price, 2.5), details.findViewById<TextView>(R.id.tv_price_service_details).text.toString())
        val week = weekHours(details)
        assertEquals("Lunedì 09:00 - 12:30, 15:30 - 18:30", week[0])
        assertEquals("Domenica : non disponibile", week[6])

        // Before a date is chosen, the hour field refuses with a toast.
        details.findViewById<View>(R.id.et_hour_service_details).performClick()
        assertEquals("Inserisci prima una data", ShadowToast.getTextOfLatestToast())
        // Tomorrow, moved to Monday when it falls on a Sunday, the day the week shows as not
        // available.
        val day = LocalDate.now().plusDays(1).let { if (it.dayOfWeek == DayOfWeek.SUNDAY) it.plusDays(1) else it }
        pickDate(details, day)
        hourPicker(details).run {
            // Index 1 is the second slot of the day, which must read 09:15.
            findViewById<NumberPicker>(R.id.numberPicker1).value = 1
            findViewById<View>(R.id.btn_confirm_picker).performClick()
        }
        assertEquals("09:15", details.findViewById<TextView>(R.id.et_hour_service_details).text.toString())
        details.findViewById<EditText>(R.id.et_phone_service_details).setText("3331234567")
        details.findViewById<View>(R.id.btn_confirm).performClick()
        // The confirmation dialog appears only after the booking call, so it is awaited.
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(details.isFinishing)
        val booked = AppRun.call { RetrofitAPIClient(app).getBookedServices(it) }.body()!!
        // The booking is checked through the API, not on screen: pharmacy 2, the picked date at
        // 09:15, in the same text form the API returns.
        assertTrue(booked.any { it.idPharmacy == 2L && it.date == "${day}T09:15:00" && it.status == "Inoltrata" })
    }

    /**
     * True only while the latest dialog is an AlertDialog that is showing and has text somewhere
     * in its window.
     */
    private fun dialogSays(text: String) = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.let { text in AppRun.texts(it.window!!.decorView) } == true

    @Test
    fun servicesTabAsksGuestsToSignInAndUsersWithoutAnAddressToAddOne() {
        val guest = welcome()
        openServices(guest)
        waitUntil { dialogSays(app.getString(R.string.to_continue_please_register)) }
        // later, then back: asked once again, by one dialog
        press(DialogInterface.BUTTON_POSITIVE)
        guest.findNavController(R.id.nav_host_fragment).popBackStack()
        waitUntil { dialogSays(app.getString(R.string.to_continue_please_register)) }
        // Only one dialog may be showing, so the earlier prompt was not left stacked under the new
        // one.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        press(DialogInterface.BUTTON_NEGATIVE)
        // The negative button leaves the tab for mainFragment.
        assertEquals(R.id.mainFragment, guest.findNavController(R.id.nav_host_fragment).currentDestination?.id)

        val main = welcome()
        signIn("giulia.bianchi@example.it", "Farmacia2")
        val client = RetrofitAPIClient(app)
        val address = AppRun.call<FavoriteAddresses> { client.getFavoriteUserAddress(it) }.body()!!.favoriteAddresses[0]
        // The account's first favourite address is deleted so that it has none.
        AppRun.call<Unit> { client.deleteFavoriteUserAddress(it, DeleteFavoriteUserAddress(address.idFavoriteUserAddress!!)) }
        try {
            signIn("giulia.bianchi@example.it", "Farmacia2")
            openServices(main)
            waitUntil { dialogSays(app.getString(R.string.to_continue_enter_an_address)) }
            // Unlike the guest prompt, the address prompt keeps the user on the services tab.
            assertEquals(R.id.serviceFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        } finally {
            // The address is added back with its id cleared, so the account has an address again
            // for later tests even if an assertion failed.
            AppRun.call<Unit> { client.setFavoriteUserAddress(it, address.copy(idFavoriteUserAddress = null)) }
        }
    }

    @Test
    fun serviceDetailsShowAmOnlyHoursRefuseDaysWithoutSlotsAndNeedAPhone() {
        AppRun.signIn("mario.rossi@example.it", "Farmacia1")
        val test = AppRun.call<List<Services>> { RetrofitAPIClient(app).getServices(it, 1L) }.body()!!.first { it.idService == 2L }
        // The service goes in as Gson JSON under serviceJSON, the form the details screen reads.
        val intent = Intent(app, ServiceDetailsActivity::class.java).putExtra("serviceJSON", Gson().toJson(test))
        val details = Robolectric.buildActivity(ServiceDetailsActivity::class.java, intent).setup().get()
        val week = weekHours(details)
        // This service's hours start at 08:30 on Monday, and it is not offered on Tuesday.
        assertTrue(week[0].startsWith("Lunedì 08:30 - 11:00"))
        assertEquals("Martedì : non disponibile", week[1])

        pickDate(details, next(DayOfWeek.MONDAY))
        // Confirming without moving the picker takes the first slot.
        hourPicker(details).findViewById<View>(R.id.btn_confirm_picker).performClick()
        assertEquals("08:30", details.findViewById<TextView>(R.id.et_hour_service_details).text.toString())
        // The phone is still empty, so booking is refused with a toast.
        details.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(app.getString(R.string.fill_in_all_fields_to_continue), ShadowToast.getTextOfLatestToast())

        pickDate(details, next(DayOfWeek.TUESDAY))
        // Taps repeat until Tuesday's slots have loaded and the refusal toast shows.
        waitUntil {
            details.findViewById<View>(R.id.et_hour_service_details).performClick()
            ShadowToast.getTextOfLatestToast() == app.getString(R.string.service_not_bookable_on_the_selected_day)
        }
        // Picking a new date clears the hour chosen for the previous one.
        assertEquals("", details.findViewById<TextView>(R.id.et_hour_service_details).text.toString())
    }

    @Test
    fun bookingsSplitIntoUpcomingAndPastAndAnUpcomingOneIsCancelled() {
        AppRun.signIn("mario.rossi@example.it", "Farmacia1")
        val client = RetrofitAPIClient(app)
        // A booking is made for the first free slot of the next Thursday, so the upcoming list
        // holds one made by this test.
        val slot = AppRun.call<ServiceHoursResult> { client.getServiceHours(it, 1, 3, next(DayOfWeek.THURSDAY).toString()) }.body()!!.serviceHoursAvailable!![0]
        AppRun.call<Unit> { client.bookService(it, Service(3, 1, "3331234567", slot.hourDateTime)) }
        // The "T" of the slot is removed before formatting, giving the date text the rows show.
        val shown = Util(app).convertFromYYYMMDDToDDMMYYYHHMM(slot.hourDateTime.replace("T", ""))

        val booked = Robolectric.buildActivity(BookedServicesActivity::class.java, Intent(app, BookedServicesActivity::class.java)).setup().get()
        val upcoming = booked.findViewById<RecyclerView>(R.id.recycler_view_booked_services)
        waitUntil({ rows(upcoming) }) { rows(upcoming).any { shown in it } }
        assertTrue(rows(upcoming).first { shown in it }.contains("Consulenza nutrizionale $shown 30 minuti Gratis Inoltrata Opzioni"))
        // The booking of 20/05/2024 is in the past and must not be in the upcoming list.
        assertFalse(rows(upcoming).any { "20/05/2024" in it })
        // Answering no to the confirmation keeps the booking.
        delete(upcoming, shown, R.id.tv_options_booked_services, confirm = false)
        assertTrue(rows(upcoming).any { shown in it })
        delete(upcoming, shown, R.id.tv_options_booked_services, confirm = true)
        waitUntil({ rows(upcoming) }) { rows(upcoming).none { shown in it } }

        booked.findViewById<TabLayout>(R.id.view_pager_tab_booked_services).getTabAt(1)!!.select()
        // Both tab pages use the same RecyclerView id and findViewById would return the first, so
        // the past list is found by searching the window for another view with that id.
        val past = { all(booked.window.decorView, RecyclerView::class.java).firstOrNull { it !== upcoming && it.id == R.id.recycler_view_booked_services } }
        waitUntil { past()?.childCount == 1 }
        // The past list holds one booking, already confirmed.
        assertEquals(listOf("Misurazione della pressione 20/05/2024 - 10:00 15 minuti " + app.getString(R.string.price, 3.0) + " Confermata"), rows(past()!!))
    }

    @Test
    fun findAnOpenPharmacyInACityOnTheMapAndContactIt() {
        // Finding open pharmacies needs no sign-in.
        AppRun.prepare()
        val open = Robolectric.buildActivity(OpenPharmaciesActivity::class.java, Intent(app, OpenPharmaciesActivity::class.java)).setup().get()
        val city = open.findViewById<AutoCompleteTextView>(R.id.autocomplete_search_open_pharmacies)
        // Four cities are expected as suggestions once they have loaded.
        waitUntil { city.adapter?.count == 4 }
        val nav = (open.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_open_pharmacies) as NavHostFragment).navController
        city.setText("Napoli")
        // A city with no suggestion leaves the search screen in place.
        waitUntil { city.adapter.count == 0 }
        assertEquals(R.id.searchOpenPharmaciesFragment, nav.currentDestination?.id)
        city.setText("Mil")
        waitUntil { city.adapter.count == 1 }
        // The drop-down is shown explicitly so its line can be tapped through tapPopupLine.
        city.showDropDown()
        tapPopupLine("Milano")
        assertEquals(R.id.mapsOpenPharmaciesFragment, nav.currentDestination?.id)

        // The map sits in the current destination's fragment, reached through the nav host's
        // primary navigation fragment.
        val mapFragment = {
            open.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_open_pharmacies)!!.childFragmentManager
                .primaryNavigationFragment?.childFragmentManager?.findFragmentById(R.id.map) as? SupportMapFragment
        }
        waitUntil { mapFragment() != null }
        var map: GoogleMap? = null
        // getMapAsync hands the map over later, so the callback fills map and the wait below
        // checks it.
        mapFragment()!!.getMapAsync { map = it }
        val list = open.findViewById<RecyclerView>(R.id.recycler_view_address_bottom_sheet)
        // The list and the markers must both show the two pharmacies of the city.
        waitUntil { list.childCount == 2 && map?.markers?.size == 2 }
        assertEquals(listOf(45.4613 to 9.1859, 45.479 to 9.211), map!!.markers.map { it.position.latitude to it.position.longitude })
        val sheet = open.findViewById<View>(R.id.persistent_bottom_sheet)
        // The sheet's height is saved before a pharmacy is opened, to check afterwards that it is
        // restored.
        val sheetHeight = sheet.layoutParams.height
        tapRow(list, "Farmacia San Marco")

        waitUntil { open.findViewById<TextView>(R.id.tv_pharmacy_info_name)?.text == "Farmacia San Marco" }
        assertEquals("Telefono: 02 2045678", open.findViewById<TextView>(R.id.tv_pharmacy_info_phone).text.toString())
        assertEquals("E-mail: sanmarco@farmacie.example", open.findViewById<TextView>(R.id.tv_pharmacy_info_mail).text.toString())
        val hours = open.findViewById<TextView>(R.id.tv_pharmacy_info_hours).text.lines()
        assertEquals(listOf("Lunedì: 08:00-20:00", "Domenica: 09:00-13:00"), listOf(hours.first(), hours.last()))
        open.findViewById<View>(R.id.btn_pharmacy_info_call).performClick()
        // The dial intent's data keeps a space after "tel:", as the screen builds it.
        shadowOf(open).nextStartedActivity.run { assertEquals(Intent.ACTION_DIAL to "tel: 02 2045678", action to dataString) }
        open.findViewById<View>(R.id.btn_pharmacy_info_send_email).performClick()
        // The mail intent comes wrapped under EXTRA_INTENT, as in a chooser.
        val mail = shadowOf(open).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto:sanmarco@farmacie.example", mail.action to mail.dataString)
        open.findViewById<View>(R.id.btn_pharmacy_info_reach).performClick()
        // No installed app handles the directions request here, so the screen shows its not-found
        // toast.
        assertEquals("App non trovata", ShadowToast.getTextOfLatestToast())

        open.findViewById<View>(R.id.btn_back).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Back closes the pharmacy info dialog; the sheet must come back at its earlier height.
        waitUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(sheetHeight, open.findViewById<View>(R.id.persistent_bottom_sheet).layoutParams.height)
    }

    @Test
    fun addListAndDeleteHealthAndLoyaltyCards() {
        AppRun.signIn("mario.rossi@example.it", "Farmacia1")
        val cards = Robolectric.buildActivity(CardActivity::class.java, Intent(app, CardActivity::class.java)).setup().get()
        val health = cards.findViewById<RecyclerView>(R.id.recycler_view_health_card)
        // The account starts with one health card.
        waitUntil({ rows(health) }) { rows(health) == listOf("Mario RSSMRA80D12F205X Opzioni") }
        cards.findViewById<View>(R.id.btn_add_health_card).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // Saving without a name is refused before the scanner opens.
        sheet.findViewById<View>(R.id.btn_save_card_dialog).performClick()
        assertEquals("Inserisci un nome", ShadowToast.getTextOfLatestToast())
        sheet.findViewById<EditText>(R.id.et_name_card_dialog).setText("Giulia")
        // With a name, saving opens the scanner, which scan() answers.
        sheet.findViewById<View>(R.id.btn_save_card_dialog).performClick()
        // A health card is read as CODE_39.
        scan(cards, "BNCGLI85M41H501Z", "CODE_39")
        waitUntil({ rows(health) }) { rows(health).contains("Giulia BNCGLI85M41H501Z Opzioni") }
        // Deleting the card just added brings the list back to its first state, so the account is
        // left as it was found.
        delete(health, "BNCGLI85M41H501Z", R.id.btn_options_list_item_card, confirm = true)
        waitUntil({ rows(health) }) { rows(health) == listOf("Mario RSSMRA80D12F205X Opzioni") }

        cards.findViewById<TabLayout>(R.id.view_pager_tab_card).getTabAt(1)!!.select()
        // The loyalty page is awaited after its tab is selected, since its RecyclerView may not
        // exist before then.
        waitUntil { cards.findViewById<RecyclerView>(R.id.recycler_view_fidelity_card)?.childCount == 1 }
        val loyalty = cards.findViewById<RecyclerView>(R.id.recycler_view_fidelity_card)
        assertEquals(listOf("Carta Farmacia Centrale 2900012345671 Opzioni"), rows(loyalty))
        cards.findViewById<View>(R.id.btn_add_fidelity_card).performClick()
        ShadowDialog.getLatestDialog().run {
            findViewById<EditText>(R.id.et_name_card_dialog).setText("Coop")
            findViewById<View>(R.id.btn_save_card_dialog).performClick()
        }
        // A loyalty card is read as CODE_128.
        scan(cards, "FED-2024-77", "CODE_128")
        waitUntil({ rows(loyalty) }) { rows(loyalty).contains("Coop FED-2024-77 Opzioni") }
        delete(loyalty, "FED-2024-77", R.id.btn_options_list_item_card, confirm = true)
        waitUntil({ rows(loyalty) }) { rows(loyalty) == listOf("Carta Farmacia Centrale 2900012345671 Opzioni") }
    }

    @Test
    fun aHealthCardMustBeScannedAsCode39() {
        AppRun.signIn("mario.rossi@example.it", "Farmacia1")
        val cards = Robolectric.buildActivity(CardActivity::class.java, Intent(app, CardActivity::class.java)).setup().get()
        val health = cards.findViewById<RecyclerView>(R.id.recycler_view_health_card)
        waitUntil { health.childCount == 1 }
        cards.findViewById<View>(R.id.btn_add_health_card).performClick()
        ShadowDialog.getLatestDialog().run {
            findViewById<EditText>(R.id.et_name_card_dialog).setText("Giulia")
            findViewById<View>(R.id.btn_save_card_dialog).performClick()
        }
        // An EAN_13 scan is not accepted for a health card.
        scan(cards, "8001234567890", "EAN_13")
        assertEquals(app.getString(R.string.insert_a_valid_health_code), ShadowToast.getTextOfLatestToast())
        // Nothing was stored: the account still has only the card it began with.
        assertEquals(1, AppRun.call { RetrofitAPIClient(app).getHealthCard(it) }.body()!!.size)
    }
}
