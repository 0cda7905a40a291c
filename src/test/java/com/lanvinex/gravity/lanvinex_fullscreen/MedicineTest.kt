/*
 * Exercises the medicine area under Robolectric: the cabinet and therapy tabs of MainActivity,
 * plus the screens for creating, editing and viewing medicines. Small helpers wrap the repeated
 * interactions: a click followed by a one-second advance of the main looper, dialog buttons, popup
 * menu entries, autocomplete search, and injected barcode results. Each test sets up server state
 * through RetrofitAPIClient calls run by AppRun.call. It then opens screens from the intents
 * captured by shadowOf and checks both the visible text and the data read back from the server
 * through group or getCabinet.
 */
package com.lanvinex.gravity.lanvinex_fullscreen

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.Cabinet
import com.lanvinex.gravity.lanvinex_fullscreen.data.MedicineTherapy
import com.lanvinex.gravity.lanvinex_fullscreen.data.MedicineTherapyDELETE
import com.lanvinex.gravity.lanvinex_fullscreen.data.ProductCabinet
import com.lanvinex.gravity.lanvinex_fullscreen.data.ScheduleTherapyResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.TherapyGroup
import com.lanvinex.gravity.lanvinex_fullscreen.data.TherapyGroupResult
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.CreateTherapyActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.EditMedicineFromTherapyActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.EditMedicineFromCabinetActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MainActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.ProductCabinetDetailActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.SearchProductActivity
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import com.google.gson.Gson
import java.time.LocalDate
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Native graphics and a fixed, tall screen size give real layout sizes. These matter for scan's
 * touch at the search box's right edge and for finding rows by attached children, since only rows
 * that fit on screen exist as children.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class MedicineTest {
    // The therapy reminder opens the app on the medicine screen this way
    private fun startMedicine(email: String, password: String): ActivityController<MainActivity> {
        // Signs in first, then launches with a Destination extra of "Therapy" so MainActivity
        // opens on the medicine screen.
        AppRun.signIn(email, password)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("Destination", "Therapy")
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun texts(a: Activity) = AppRun.texts(a.window.decorView)

    private fun <A : AppCompatActivity> open(intent: Intent): A {
        // The unchecked cast trusts the caller: if A does not match the intent's component class,
        // the ClassCastException appears where the result is assigned. Robolectric setup runs the
        // full start-up, and idle then lets posted work run.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(cls, intent).setup().get().also { AppRun.idle() }
    }

    /** The row of a list that shows [text]. */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in AppRun.texts(it).joinToString() }

    /**
     * idleFor advances the paused main looper's clock by one second. This runs tasks posted with
     * delays up to that long as well as immediate ones.
     */
    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun dialogButton(which: Int) {
        // The latest dialog may be either the AndroidX or the framework AlertDialog; any other
        // dialog type is ignored and only the idle runs.
        when (val d = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> d.getButton(which).performClick()
            is android.app.AlertDialog -> d.getButton(which).performClick()
        }
        AppRun.idle()
    }

    /**
     * Returns an empty list when no dialog exists or the latest one is hidden, so a waitFor on
     * "title in dialogTexts()" stays false until the dialog shows.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { AppRun.texts(it.window!!.decorView) } ?: emptyList()

    /**
     * Depth-first: returns the first EditText found in child order, or null when the tree has
     * none.
     */
    private fun findEditText(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findEditText(g.getChildAt(it)) } }

    /**
     * month is zero-based, as in DatePickerDialog.updateDate, so month 0 appears as 01 in the date
     * fields.
     */
    private fun pickDate(year: Int, month: Int, day: Int) {
        (ShadowDialog.getLatestDialog() as DatePickerDialog).updateDate(year, month, day)
        dialogButton(DialogInterface.BUTTON_POSITIVE)
    }

    /**
     * A getter, so each use builds a new client, unlike HomeTest's lazy one.
     */
    private val client get() = RetrofitAPIClient(RuntimeEnvironment.getApplication())

    /**
     * Fetches every therapy group and returns the first whose name matches, or null. The delete
     * checks rely on that null.
     */
    private fun group(name: String) = AppRun.call<List<TherapyGroup>> { client.getTherapies(it) }.body()!!.firstOrNull { it.therapyName == name }

    private fun saveEnabled(a: Activity) = a.findViewById<View>(R.id.btn_save).isEnabled

    /**
     * Hours are on the 24-hour clock, so pickTime(20, 0) is eight in the evening.
     */
    private fun pickTime(hour: Int, minute: Int) {
        (ShadowDialog.getLatestDialog() as TimePickerDialog).updateTime(hour, minute)
        dialogButton(DialogInterface.BUTTON_POSITIVE)
    }

    /** Taps an entry of the popup menu last shown. */
    private fun menu(title: String) {
        // The popup's content is either the ListView itself or a container whose first child is
        // the list.
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let {
            it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView
        }
        // Entries are matched by their toString; first throws NoSuchElementException when no entry
        // has that title.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        // A null view is passed; the item is identified only by position and id.
        list.performItemClick(null, position, list.adapter.getItemId(position))
        AppRun.idle()
    }

    /** Types in the search box and picks the first product it offers. */
    private fun search(a: Activity, text: String) {
        val box = a.findViewById<AutoCompleteTextView>(R.id.autocomplete_search_product_therapy)
        box.setText(text)
        // Setting the text triggers filtering. The popup must be showing with at least one entry
        // before position 0 can be clicked.
        assertTrue(AppRun.waitFor { box.isPopupShowing && box.adapter.count > 0 })
        shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.performItemClick(0)
        AppRun.idle()
    }

    /** Taps the scan icon at the end of the search box and hands back what the scanner read. */
    private fun scan(a: Activity, contents: String, format: String) {
        val box = a.findViewById<AutoCompleteTextView>(R.id.autocomplete_search_product_therapy)
        // Five pixels in from the right edge, inside the end drawable, which is where the scan
        // icon sits. This needs the box to have a real width.
        val x = box.width - 5f
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5f, 0))
        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5f, 0))
        // Pops started-for-result intents until it finds the capture activity, dropping any
        // others. If the queue runs out first, the sequence ends and first throws.
        val scanner = generateSequence { shadowOf(a).nextStartedActivityForResult?.intent }
            .first { it.component!!.className == "com.journeyapps.barcodescanner.CaptureActivity" }
        // The result carries the SCAN_RESULT and SCAN_RESULT_FORMAT extras that the barcode
        // scanner library returns, as if the scan had succeeded.
        shadowOf(a).receiveResult(scanner, Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", contents).putExtra("SCAN_RESULT_FORMAT", format))
        AppRun.idle()
    }

    /**
     * Covers the cabinet from start to finish: the order of its sections, the detail screen,
     * adding by search and by barcode, editing, and deleting.
     */
    @Test
    fun cabinetListsValidAndExpiredAddsBySearchAndBarcodeEditsDeletesAndShowsDetail() {
        val controller = startMedicine("mario.rossi@example.it", "Farmacia1")
        val main = controller.get()
        // Tab index 1 is the cabinet.
        click(main.findViewById<TabLayout>(R.id.view_pager_tab_medicine).getTabAt(1)!!.view)
        val cabinet = main.findViewById<RecyclerView>(R.id.recycler_view_cabinet)
        assertTrue(AppRun.waitFor { "Nasolibero spray nasale 15 ml" in AppRun.texts(cabinet) })
        val shown = AppRun.texts(cabinet)
        // The valid header comes before the expired header, and the nasal spray comes after the
        // expired header, so it is listed as expired.
        assertTrue(shown.indexOf("Farmaci validi") < shown.indexOf("Farmaci scaduti"))
        assertTrue(shown.indexOf("Farmaci scaduti") < shown.indexOf("Nasolibero spray nasale 15 ml"))
        assertTrue("31/01/2025" in shown)

        // detail, and request at the pharmacy
        click(row(cabinet, "Paracetamolo"))
        // A tap on the Paracetamolo row opens its detail screen, which shows the name, its date
        // and its note.
        val detail = open<ProductCabinetDetailActivity>(shadowOf(main).nextStartedActivity)
        assertTrue(texts(detail).containsAll(listOf("Paracetamolo Farmalabor 500 mg 20 compresse", "31/10/2026", "Aperto a marzo")))
        click(detail.findViewById(R.id.btn_request_at_pharmacy))
        val request = shadowOf(detail).nextStartedActivity
        assertEquals(SearchProductActivity::class.java.name, request.component!!.className)
        // The request button opens product search for the same product, id 1.
        assertEquals(1L, request.getLongExtra("idProduct", 0))

        // add by search, with an expiry date and a note
        click(main.findViewById(R.id.btn_add_medicine))
        var add = open<CreateTherapyActivity>(shadowOf(main).nextStartedActivity)
        search(add, "Ibuprofene")
        assertTrue(AppRun.waitFor { "Ibuprofene Farmalabor 400 mg 12 compresse" in texts(add) })
        click(add.findViewById(R.id.et_expiring_date_cabinet))
        pickDate(2030, 0, 15)
        // The chosen date is written into the field as day/month/year.
        assertEquals("15/01/2030", add.findViewById<TextView>(R.id.et_expiring_date_cabinet).text.toString())
        add.findViewById<TextView>(R.id.et_note_cabinet).text = "Dopo i pasti"
        click(add.findViewById(R.id.btn_save_cabinet))
        assertTrue(AppRun.waitFor { add.isFinishing })

        // add by barcode: a code that is not CODE_39 is not looked up
        click(main.findViewById(R.id.btn_add_medicine))
        add = open(shadowOf(main).nextStartedActivity)
        // A code that is not CODE_39 gets the not-found toast without a search; the CODE_39 code
        // is looked up and fills the form.
        scan(add, "8001234567890", "EAN_13")
        assertEquals("Prodotto non trovato", ShadowToast.getTextOfLatestToast())
        scan(add, "029436019", "CODE_39")
        assertTrue(AppRun.waitFor { "Febrinol 500 mg 30 compresse" in texts(add) })
        click(add.findViewById(R.id.btn_save_cabinet))
        assertTrue(AppRun.waitFor { add.isFinishing })

        // Pause and resume make the cabinet reload, so the two new entries appear.
        controller.pause().resume()
        assertTrue(AppRun.waitFor { "Febrinol 500 mg 30 compresse" in AppRun.texts(cabinet) })
        // The texts before the expired header are the valid section.
        val valid = AppRun.texts(cabinet).let { it.subList(0, it.indexOf("Farmaci scaduti")) }
        assertTrue(valid.containsAll(listOf("Ibuprofene Farmalabor 400 mg 12 compresse", "15/01/2030", "Febrinol 500 mg 30 compresse")))

        // edit: the form comes filled in; back closes it
        click(row(cabinet, "Ibuprofene").findViewById(R.id.btn_options_item_cabinet))
        menu("Modifica")
        val editIntent = shadowOf(main).nextStartedActivity
        // The same intent is opened twice, because pressing back finishes the first instance.
        var edit = open<EditMedicineFromCabinetActivity>(editIntent)
        click(edit.findViewById(R.id.btn_back))
        assertTrue(edit.isFinishing)
        edit = open(editIntent)
        // The edit form comes back with the note saved earlier, then a new note is saved.
        assertEquals("Dopo i pasti", edit.findViewById<TextView>(R.id.et_note_cabinet).text.toString())
        edit.findViewById<TextView>(R.id.et_note_cabinet).text = "Dopo cena"
        click(edit.findViewById(R.id.btn_save_cabinet))
        assertTrue(AppRun.waitFor { edit.isFinishing })

        // delete
        controller.pause().resume()
        assertTrue(AppRun.waitFor { "Febrinol 500 mg 30 compresse" in AppRun.texts(cabinet) })
        click(row(cabinet, "Febrinol").findViewById(R.id.btn_options_item_cabinet))
        menu("Elimina")
        // The positive button of the confirmation dialog deletes the entry.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(AppRun.waitFor { "Febrinol 500 mg 30 compresse" !in AppRun.texts(cabinet) })
        click(row(cabinet, "Ibuprofene"))
        // The detail screen shows the note edited earlier, so the edit reached the server.
        assertTrue("Dopo cena" in texts(open<ProductCabinetDetailActivity>(shadowOf(main).nextStartedActivity)))
    }

    @Test
    fun therapiesShowNextDoseSwitchAndAreCreatedScheduledEditedRemovedAndDeleted() {
        val controller = startMedicine("mario.rossi@example.it", "Farmacia1")
        val main = controller.get()
        // A spare group with one medicine, product 11 at one time today. Its only use is the
        // delete-from-list step at the end.
        val spare = AppRun.call<TherapyGroupResult> { client.addTherapyGroup(it, TherapyGroup("Da eliminare")) }.body()!!.idTherapyGroup
        AppRun.call<ScheduleTherapyResult> {
            client.scheduleTherapy(it, MedicineTherapy(spare, 11, 1.0, LocalDate.now().toString(), listOf("09:00"), null, 1, null, null, 0))
        }
        val therapies = main.findViewById<RecyclerView>(R.id.recycler_view_therapy)
        assertTrue(AppRun.waitFor { "Pressione" in AppRun.texts(therapies) })
        // row matches on a substring of the joined texts of attached rows only and throws if none
        // matches.
        assertTrue(AppRun.texts(row(therapies, "Pressione")).containsAll(listOf("Ramipril Farmalabor 5 mg 28 compresse", "Dose: 1.0")))
        // The next dose is shown as text ending in the scheduled time.
        assertTrue(AppRun.texts(row(therapies, "Pressione")).any { it.endsWith("08:00") })

        // the switch turns the reminders off and on
        click(row(therapies, "Pressione").findViewById(R.id.switch_notification_list_item_therapy))
        // Turning the switch off removes the next-dose time from the row and marks the group
        // inactive on the server; turning it on brings both back.
        assertTrue(AppRun.waitFor { AppRun.texts(row(therapies, "Pressione")).none { it.endsWith("08:00") } })
        assertFalse(group("Pressione")!!.isActive!!)
        click(row(therapies, "Pressione").findViewById(R.id.switch_notification_list_item_therapy))
        assertTrue(AppRun.waitFor { AppRun.texts(row(therapies, "Pressione")).any { it.endsWith("08:00") } })
        assertTrue(row(therapies, "Pressione").findViewById<SwitchCompat>(R.id.switch_notification_list_item_therapy).isChecked)

        // a new therapy with its first medicine
        click(main.findViewById(R.id.btn_add_medicine))
        // The add button first asks for a therapy name in a dialog, and confirming it starts the
        // create screen.
        findEditText(ShadowDialog.getLatestDialog().window!!.decorView)!!.setText("Colesterolo")
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        // peekNextStartedActivity checks the queue without removing the intent, so the next line
        // can still take it.
        assertTrue(AppRun.waitFor { shadowOf(main).peekNextStartedActivity() != null })
        val create = open<CreateTherapyActivity>(shadowOf(main).nextStartedActivity)
        search(create, "Vitamina")
        assertTrue(AppRun.waitFor { "Vitamina C 1000 mg 30 compresse effervescenti" in texts(create) })
        // The dose starts at 0.25 and moves in steps of 0.25, so one plus gives 0.5.
        click(create.findViewById(R.id.btn_plus_schedule_therapy))
        click(create.findViewById(R.id.btn_add_hours_therapy))
        pickTime(8, 30)
        // End date then picked; meals set to after food; alarm set to days of the week.
        click(create.findViewById(R.id.radio_button_end_date_therapy))
        click(create.findViewById(R.id.et_date_end_schedule_therapy))
        pickDate(2030, 11, 31)
        click(create.findViewById(R.id.radio_button_after_therapy))
        click(create.findViewById(R.id.radio_button_day_week_therapy))
        // days of the week without a day: save stays off
        assertFalse(saveEnabled(create))
        val days = create.findViewById<RecyclerView>(R.id.recycler_view_day_week_therapy)
        click(row(days, "Lun").findViewById(R.id.tv_day_week_list_item))
        click(row(days, "Dom").findViewById(R.id.tv_day_week_list_item))
        // Selecting Monday and Sunday makes save enabled.
        assertTrue("08:30" in texts(create) && saveEnabled(create))
        click(create.findViewById(R.id.btn_save))
        assertTrue(AppRun.waitFor { "Terapia creata" in dialogTexts() })
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(create.isFinishing)
        var saved = group("Colesterolo")!!.medicineTherapyList!!.single()
        // These show the mapping to server codes: days-of-week alarm is 2, Monday is 1 and Sunday
        // is 0, after meals is 2. Only the first 10 characters of endDate are compared, so only
        // the date part counts.
        assertEquals(listOf(0.5, "2030-12-31", 2.toShort(), listOf<Short>(1, 0), 2.toShort(), listOf("08:30")),
            listOf(saved.dose, saved.endDate!!.take(10), saved.alarmType, saved.alarmDaysOfWeek, saved.meals, saved.therapyHours))

        // its detail; edit: the end date comes back as it was saved
        controller.pause().resume()
        assertTrue(AppRun.waitFor { "Colesterolo" in AppRun.texts(therapies) })
        click(row(therapies, "Colesterolo"))
        val detailIntent = shadowOf(main).nextStartedActivity
        var detail = open<EditMedicineFromTherapyActivity>(detailIntent)
        val medicines = detail.findViewById<RecyclerView>(R.id.recycler_view_therapy_detail)
        // The detail list shows the medicine, its dose and its time.
        assertTrue(AppRun.texts(medicines).containsAll(listOf("Vitamina C 1000 mg 30 compresse effervescenti", "Dose: 0.5", "08:30")))
        click(medicines.getChildAt(0).findViewById(R.id.btn_options_list_item_therapy_detail))
        menu("Modifica")
        assertEquals("31/12/2030", detail.findViewById<TextView>(R.id.et_date_end_schedule_therapy).text.toString())
        assertTrue(detail.findViewById<View>(R.id.til_end_date_therapy).isShown)
        // When editing, the end date comes back visible, and the start date field is disabled.
        assertFalse(detail.findViewById<View>(R.id.et_date_schedule_therapy).isEnabled)
        // 0.5 plus one step gives 0.75, and the saved end date stays unchanged.
        click(detail.findViewById(R.id.btn_plus_schedule_therapy))
        click(detail.findViewById(R.id.btn_save))
        assertTrue(AppRun.waitFor { "Terapia modificata" in dialogTexts() })
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(detail.isFinishing)
        saved = group("Colesterolo")!!.medicineTherapyList!!.single()
        assertEquals(listOf(0.75, "2030-12-31"), listOf(saved.dose, saved.endDate!!.take(10)))

        // removing its last medicine deletes the therapy and closes the screen
        detail = open(detailIntent)
        click(detail.findViewById<RecyclerView>(R.id.recycler_view_therapy_detail).getChildAt(0).findViewById(R.id.btn_options_list_item_therapy_detail))
        menu("Elimina")
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(AppRun.waitFor { detail.isFinishing })
        // Removing the group's only medicine deletes the group, so group returns null.
        assertEquals(null, group("Colesterolo"))

        // deleting a therapy from the list
        controller.pause().resume()
        // After a reload the spare group is in the list; deleting it from its options removes it
        // both from the list and from the server.
        assertTrue(AppRun.waitFor { "Da eliminare" in AppRun.texts(therapies) })
        click(row(therapies, "Da eliminare").findViewById(R.id.btn_options_list_item_therapy))
        menu("Elimina")
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(AppRun.waitFor { "Da eliminare" !in AppRun.texts(therapies) })
        assertEquals(null, group("Da eliminare"))
    }

    /** A new therapy of Giulia's, on the schedule of its first medicine. */
    private fun newSchedule(name: String): CreateTherapyActivity {
        // Creates a new group on the server and opens the create screen on its id, with a product
        // already picked through search.
        AppRun.signIn("giulia.bianchi@example.it", "Farmacia2")
        val id = AppRun.call<TherapyGroupResult> { client.addTherapyGroup(it, TherapyGroup(name)) }.body()!!.idTherapyGroup
        val a = open<CreateTherapyActivity>(Intent(RuntimeEnvironment.getApplication(), CreateTherapyActivity::class.java).putExtra("idTherapyGroup", id))
        search(a, "Magnesio")
        assertTrue(AppRun.waitFor { "Magnesio e potassio 20 bustine" in texts(a) })
        return a
    }

    private fun day(a: Activity, name: String) {
        // Each tap toggles the day, so tapping the same day twice deselects it.
        click(row(a.findViewById(R.id.recycler_view_day_week_therapy), name).findViewById(R.id.tv_day_week_list_item))
    }

    private fun saveAndConfirm(a: Activity, title: String) {
        // Confirming the success dialog must finish the screen.
        click(a.findViewById(R.id.btn_save))
        assertTrue(AppRun.waitFor { title in dialogTexts() })
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(a.isFinishing)
    }

    /**
     * Covers when save is enabled, and dose steps in quarters.
     */
    @Test
    fun scheduleSavesOnlyWhenCompleteAndDoseMovesInQuarters() {
        val a = newSchedule("Integratori")
        val dose = a.findViewById<TextView>(R.id.dose_schedule_therapy)
        // minus at the starting 0.25 keeps 0.25, so the dose does not go below one quarter. Three
        // plus steps then give 1.0, and one minus gives 0.75.
        click(a.findViewById(R.id.btn_minus_schedule_therapy))
        assertEquals("0.25", dose.text.toString())
        repeat(3) { click(a.findViewById(R.id.btn_plus_schedule_therapy)) }
        assertEquals("1.0", dose.text.toString())
        click(a.findViewById(R.id.btn_minus_schedule_therapy))
        assertEquals("0.75", dose.text.toString())

        // Save needs a time, a duration and a meal choice. It stays off after each of the first
        // two and turns on once the meal choice is set.
        assertFalse(saveEnabled(a))
        click(a.findViewById(R.id.btn_add_hours_therapy))
        pickTime(9, 0)
        assertFalse(saveEnabled(a))
        click(a.findViewById(R.id.radio_button_forever_therapy))
        click(a.findViewById(R.id.radio_button_every_day_therapy))
        assertFalse(saveEnabled(a))
        click(a.findViewById(R.id.radio_button_during_therapy))
        assertTrue(saveEnabled(a))
        // an end date is needed once chosen
        click(a.findViewById(R.id.radio_button_end_date_therapy))
        assertTrue(saveEnabled(a))
        // Clearing the end date text turns save off while end date is selected; choosing forever
        // turns it back on.
        a.findViewById<TextView>(R.id.et_date_end_schedule_therapy).text = ""
        assertFalse(saveEnabled(a))
        click(a.findViewById(R.id.radio_button_forever_therapy))
        assertTrue(saveEnabled(a))
        // days of the week need a day
        click(a.findViewById(R.id.radio_button_day_week_therapy))
        assertFalse(saveEnabled(a))
        day(a, "Mer")
        assertTrue(saveEnabled(a))
        day(a, "Mer")
        assertFalse(saveEnabled(a))
        click(a.findViewById(R.id.radio_button_every_month_therapy))
        assertTrue(saveEnabled(a))
        // a start date picked after that gives the day of month
        val start = LocalDate.now().plusDays(1)
        click(a.findViewById(R.id.et_date_schedule_therapy))
        // The month is zero-based again, so monthValue minus 1. Tomorrow's day becomes the monthly
        // alarm day.
        pickDate(start.year, start.monthValue - 1, start.dayOfMonth)
        // removing the only hour
        click(row(a.findViewById(R.id.recycler_view_hours_therapy), "09:00").findViewById(R.id.tv_hour_list_item))
        // Tapping the only hour asks to remove it. Confirming leaves no times, so save turns off
        // until a time is added again.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertFalse(saveEnabled(a))
        click(a.findViewById(R.id.btn_add_hours_therapy))
        pickTime(9, 0)
        saveAndConfirm(a, "Terapia creata")
        val saved = group("Integratori")!!.medicineTherapyList!!.single()
        // Monthly alarm is 3, the day of month comes from the picked start date, during meals is
        // 1, and forever saves no end date.
        assertEquals(listOf(3.toShort(), start.dayOfMonth.toShort(), 1.toShort(), 0.75, null),
            listOf(saved.alarmType, saved.alarmDayOfMonth, saved.meals, saved.dose, saved.endDate))
    }

    @Test
    fun aRefusedDeleteKeepsItsRowAndADoneOneStaysGoneAfterTheModifyScreen() {
        AppRun.signIn("giulia.bianchi@example.it", "Farmacia2")
        // A group with two medicines, products 11 and 13, each at one time today.
        val id = AppRun.call<TherapyGroupResult> { client.addTherapyGroup(it, TherapyGroup("Due farmaci")) }.body()!!.idTherapyGroup
        for (product in listOf(11L, 13L)) AppRun.call<ScheduleTherapyResult> {
            client.scheduleTherapy(it, MedicineTherapy(id, product, 1.0, LocalDate.now().toString(), listOf("09:00"), null, 1, null, null, 0))
        }
        val saved = group("Due farmaci")!!
        val detail = open<EditMedicineFromTherapyActivity>(Intent(RuntimeEnvironment.getApplication(), EditMedicineFromTherapyActivity::class.java)
            .putExtra("therapyGroup", Gson().toJson(saved)))
        val medicines = { detail.findViewById<RecyclerView>(R.id.recycler_view_therapy_detail) }
        fun options(position: Int, item: String) {
            click(medicines().getChildAt(position).findViewById(R.id.btn_options_list_item_therapy_detail))
            menu(item)
        }
        // already deleted elsewhere: the server refuses, and the row stays
        AppRun.call<Unit> { client.deleteMedicineFromTherapy(it, MedicineTherapyDELETE(id, saved.medicineTherapyList!![0].idTherapy!!)) }
        // The first medicine was deleted on the server beforehand. The screen's delete then gets
        // the not-found toast and keeps both rows.
        options(0, "Elimina")
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "Terapia non trovata" })
        assertEquals(2, medicines().adapter!!.itemCount)
        options(1, "Elimina")
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        // Deleting the second medicine works and leaves one row.
        assertTrue(AppRun.waitFor { medicines().adapter!!.itemCount == 1 })
        options(0, "Modifica")
        detail.onBackPressedDispatcher.onBackPressed()
        // Going back from the modify view asks for confirmation. After it, the list still has one
        // row, so the deleted medicine does not come back.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(1, medicines().adapter!!.itemCount)
    }

    @Test
    fun aProductThatDidNotLoadOfflineIsStillPutInTheCabinetOnceOnline() {
        AppRun.signIn("giulia.bianchi@example.it", "Farmacia2")
        val add = open<CreateTherapyActivity>(Intent(RuntimeEnvironment.getApplication(), CreateTherapyActivity::class.java))
        val box = add.findViewById<AutoCompleteTextView>(R.id.autocomplete_search_product_therapy)
        box.setText("Ibuprofene")
        assertTrue(AppRun.waitFor { box.isPopupShowing && box.adapter.count > 0 })
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = cm.activeNetworkInfo
        // The current network info is kept, then the connection is removed just before the product
        // is picked, so its details fail to load and a no-connection toast is shown.
        shadowOf(cm).setActiveNetworkInfo(null)
        shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.performItemClick(0)
        assertTrue(AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "Nessuna connessione a Internet" })
        // Once the connection is restored, saving still puts the product in the cabinet, as the
        // server's cabinet list confirms.
        shadowOf(cm).setActiveNetworkInfo(online)
        click(add.findViewById(R.id.btn_save_cabinet))
        assertTrue(AppRun.waitFor { add.isFinishing })
        assertTrue(AppRun.call<ArrayList<ProductCabinet>> { client.getCabinet(it) }.body()!!.any { it.name == "Ibuprofene Farmalabor 400 mg 12 compresse" })
    }

    @Test
    fun weekDaysAndMealsMapToTheServerCodesAndBack() {
        val a = newSchedule("Settimanale")
        click(a.findViewById(R.id.btn_add_hours_therapy))
        pickTime(20, 0)
        click(a.findViewById(R.id.radio_button_forever_therapy))
        click(a.findViewById(R.id.radio_button_before_therapy))
        click(a.findViewById(R.id.radio_button_day_week_therapy))
        listOf("Lun", "Sab", "Dom").forEach { day(a, it) }
        saveAndConfirm(a, "Terapia creata")
        var saved = group("Settimanale")!!.medicineTherapyList!!.single()
        // Monday, Saturday and Sunday are saved as 1, 6 and 0; before meals is 0.
        assertEquals(listOf(2.toShort(), listOf<Short>(1, 6, 0), 0.toShort()), listOf(saved.alarmType, saved.alarmDaysOfWeek, saved.meals))

        // opened on its schedule again, Sunday is the last day of the grid
        val edit = open<EditMedicineFromTherapyActivity>(Intent(RuntimeEnvironment.getApplication(), EditMedicineFromTherapyActivity::class.java)
            .putExtra("productTherapy", Gson().toJson(saved)).putExtra("idTherapyGroup", saved.idTherapyGroup))
        val days = edit.findViewById<RecyclerView>(R.id.recycler_view_day_week_therapy)
        // Reopened from the saved therapy's JSON, the grid marks the same three days in grid
        // order, with Sunday last.
        assertEquals(listOf("Lun", "Sab", "Dom"), (0 until days.childCount).map { days.getChildAt(it).findViewById<TextView>(R.id.tv_day_week_list_item) }
            .filter { it.isSelected }.map { it.text.toString() })
        click(edit.findViewById(R.id.radio_button_every_day_therapy))
        click(edit.findViewById(R.id.radio_button_after_therapy))
        saveAndConfirm(edit, "Terapia modificata")
        saved = group("Settimanale")!!.medicineTherapyList!!.single()
        // Every day is saved as alarm 1, and after meals as 2.
        assertEquals(listOf(1.toShort(), 2.toShort()), listOf(saved.alarmType, saved.meals))
    }

    @Test
    fun cabinetSplitsValidFromExpiredWithCountsAndEmptyRows() {
        val controller = startMedicine("giulia.bianchi@example.it", "Farmacia2")
        click(controller.get().findViewById<TabLayout>(R.id.view_pager_tab_medicine).getTabAt(1)!!.view)
        val cabinet = controller.get().findViewById<RecyclerView>(R.id.recycler_view_cabinet)
        // An empty cabinet shows both headers with "0 prodotti" and an empty row each, in exactly
        // this order.
        assertTrue(AppRun.waitFor {
            AppRun.texts(cabinet) == listOf("Farmaci validi", "0 prodotti", "Nessun farmaco", "Farmaci scaduti", "0 prodotti", "Nessun farmaco")
        })
        val today = LocalDate.now()
        // Four entries: one dated yesterday, one today, one with no date, one a year ahead. Only
        // yesterday's counts as expired, so the valid section has 3 products and the expired one
        // has 1.
        for ((id, date) in listOf(3L to today.minusDays(1), 9L to today, 13L to null, 15L to today.plusYears(1))) {
            AppRun.call<Unit> { client.addMedicineToCabinet(it, Cabinet(id, date?.toString(), null)) }
        }
        controller.pause().resume()
        // The count uses the singular word for 1.
        assertTrue(AppRun.waitFor { "1 prodotto" in AppRun.texts(cabinet) })
        val shown = AppRun.texts(cabinet)
        val split = shown.indexOf("Farmaci scaduti")
        assertEquals(listOf("Farmaci validi", "3 prodotti"), shown.take(2))
        assertTrue(shown.subList(0, split).containsAll(listOf("Gastrolen 20 compresse masticabili", "Dentifricio gengive sensibili 75 ml", "Crema idratante viso 50 ml")))
        assertEquals(listOf("Farmaci scaduti", "1 prodotto", "Ibuprofene Farmalabor 400 mg 12 compresse"), shown.subList(split, split + 3))
    }

    @Test
    fun guestIsAskedToSignIn() {
        // A guest run: the flag is cleared after prepare and before the activity is built.
        AppRun.prepare()
        Util.isLogged = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        // as the bottom bar's medicine tab goes there
        nav.navigate(R.id.action_mainFragment_to_medicineFragment)
        // Navigating to the medicine fragment as a guest shows a sign-in prompt.
        AppRun.idle()
        assertTrue("Per continuare registrati" in dialogTexts())
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        // Declining the prompt returns to mainFragment.
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
    }
}

