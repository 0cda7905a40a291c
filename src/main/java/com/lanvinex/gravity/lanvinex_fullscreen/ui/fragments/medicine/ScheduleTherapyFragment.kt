/*
 * Shows a form for scheduling a medicine therapy (dose, daily hours, repeat pattern, meal timing,
 * start and end dates) and sends it to the server either as a new therapy or as an update to an
 * existing one. The fragment arguments pick the mode: without a "productTherapy" JSON string the
 * product is fetched and the form starts blank, while with it a MedicineTherapy is parsed and the
 * form is prefilled. Click listeners, radio listeners, text watchers and the time picker all write
 * into shared fields (dose, endDate, alarmType, alarmDayOfMonth, meals and the hour and day
 * lists), which saveTherapy later reads. checkSaveButton runs after nearly every change and
 * enables Save only when the form is complete. onViewCreated must call init before initCalendar,
 * because initCalendar reads the medicineTherapy that init parses.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.medicine

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.MedicineTherapy
import com.lanvinex.gravity.lanvinex_fullscreen.data.Product
import com.lanvinex.gravity.lanvinex_fullscreen.data.ScheduleTherapyResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentScheduleTherapyBinding
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.DayWeekTherapyAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.HourTherapyAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.DatePickerFragment
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Both grid adapters report clicks to onClick through AdapterOnClickListener, and the type string
 * tells a day-of-week toggle apart from a tap on an hour.
 */
class ScheduleTherapyFragment : Fragment(), AdapterOnClickListener {
    private var mContext: Context? = null
    private lateinit var mTokenUser: String
    private lateinit var mSharedPreferences: Prefs
    private lateinit var arrayListHour: ArrayList<String>
    private lateinit var serviceRetriever: RetrofitAPIClient
    /**
     * Starts at 0.25 and moves only in steps of 0.25 through the plus and minus buttons, so it
     * never drops below 0.25.
     */
    private var dose: Double = 0.25
    private var endDate: String? = null
    /**
     * Radio codes: 1 every day, 2 chosen days of the week, 3 monthly; it stays 0 until a period
     * option is checked.
     */
    private var alarmType: Short = 0
    /**
     * Set only for the monthly option, from the first two characters of the start date text; the
     * other period options reset it to null.
     */
    private var alarmDayOfMonth: Short? = null
    /**
     * Meal codes: 0 before, 1 during, 2 after.
     */
    private var meals: Short = 0
    /**
     * Day numbers sent to the server: adapter position p becomes p + 1, and position 6 becomes 0.
     */
    private lateinit var arrayListDayWeek: ArrayList<Short>
    /**
     * Non-null only in edit mode, and saveTherapy uses that to choose update over create.
     */
    private var medicineTherapy: MedicineTherapy? = null
    private var product: Product? = null
    private lateinit var binding: FragmentScheduleTherapyBinding
    /**
     * Caches the root view so layout inflation happens once per fragment instance. onViewCreated
     * still calls init and initCalendar every time, so the lists and listeners are rebuilt on the
     * cached views.
     */
    private var savedViewInstance: View? = null
    private lateinit var alertDialogLoading: Dialog
    private lateinit var mView: View
    private var recyclerViewHour: RecyclerView? = null
    private lateinit var recyclerViewDayWeek: RecyclerView
    private lateinit var viewManagerHour: RecyclerView.LayoutManager
    /**
     * Stays null until the first hour exists, and checkSaveButton counts a null adapter as having
     * no hours.
     */
    private var viewAdapterHour: RecyclerView.Adapter<HourTherapyAdapter.ViewHolderHours>? = null
    private lateinit var viewManagerDayWeek: RecyclerView.LayoutManager
    private lateinit var viewAdapterDayWeek: RecyclerView.Adapter<DayWeekTherapyAdapter.ViewHolderDayWeek>
    private lateinit var callbackOnBackPressed: OnBackPressedCallback
    /**
     * Adapter positions to preselect in the day grid; they are filled only in edit mode.
     */
    private lateinit var arrayListDayWeekSelected: ArrayList<Short>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from creation, so a system back press always shows the confirmation dialog
        // instead of leaving directly.
        callbackOnBackPressed = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showDialogOnBackPressed()
            }
        }

        // Registered with this fragment as the lifecycle owner, so the callback is active only
        // while the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callbackOnBackPressed)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_therapy, container, false)
            savedViewInstance = binding.root
        }
        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init(view)
        initCalendar()
    }

    /**
     * Keeps the context for the network callbacks and dialogs. Because onDetach clears it,
     * callbacks that use mContext?.let skip their toast once the fragment is detached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()

        mContext = null
    }

    /**
     * Used only in create mode. On success it stores the product and fills the header with name,
     * image and brand, and it closes the loading dialog after both success and HTTP error.
     */
    private val callbackProduct: Callback<Product> = object : Callback<Product> {
        override fun onResponse(
            call: Call<Product>,
            response: Response<Product>
        ) {
            if (response.isSuccessful) {
                if (response.body() != null) {
                    val productGson = response.body()!!
                    product = productGson

                    binding.tvNameProductScheduleTherapy.text = productGson.name
                    GlideUtil.setProductImage(
                        mContext!!,
                        productGson.urlImg,
                        binding.imgProductScheduleTherapy
                    )

                    // The brand is written only when it is non-null and non-empty; it is formatted
                    // through the underline_text string and parsed as HTML so it shows underlined.
                    if (productGson.pharmaceuticalCompany?.isNotEmpty() == true) {
                        binding.tvBrandProductScheduleTherapy.text = HtmlCompat.fromHtml(
                            mContext!!.getString(
                                R.string.underline_text, productGson.pharmaceuticalCompany
                            ),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
                }
            } else {
                // On an HTTP error only the parsed message is logged, so the header stays empty.
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }

            // Placed after both branches so the loader closes whether the request succeeded or
            // failed.
            alertDialogLoading.dismiss()
        }

        override fun onFailure(
            call: Call<Product>,
            t: Throwable
        ) {
            alertDialogLoading.dismiss()

            // Only a NoConnectivityException shows the no-internet toast; any other failure just
            // closes the loader.
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }
    }

    /**
     * Handles creating a new therapy. On success it shows a dialog that cannot be cancelled, and
     * its OK button is the only way to close it.
     */
    private val callbackScheduleTherapy: Callback<ScheduleTherapyResult> =
        object : Callback<ScheduleTherapyResult> {
            override fun onResponse(
                call: Call<ScheduleTherapyResult>,
                response: Response<ScheduleTherapyResult>
            ) {
                if (response.isSuccessful) {
                    AlertDialogUtility.customAlertDialog(
                        mContext!!,
                        mContext!!.getString(R.string.created_therapy),
                        mContext!!.getString(R.string.successfully_created_therapy)
                    )
                        .setCancelable(false)
                        .setPositiveButton("OK") { dialog, _ ->
                            dialog.dismiss()
                            // Finishes the whole hosting activity rather than popping the
                            // navigation stack.
                            activity?.finish()
                        }
                        .show()
                } else {
                    // A rejected request is only logged, so the user stays on the form.
                    Log.d("TAGERR", serviceRetriever.parseError(response).message)
                }
            }

            override fun onFailure(
                call: Call<ScheduleTherapyResult>,
                t: Throwable
            ) {
                alertDialogLoading.dismiss()

                if (t is NoConnectivityException) {
                    mContext?.let { Util(it).toastNoInternet.show() }
                }
            }
        }

    /**
     * Handles updating an existing therapy and mirrors the create callback, except that the
     * response body is Unit.
     */
    private val callbackUpdateTherapy = object : Callback<Unit> {
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            alertDialogLoading.dismiss()

            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            if (response.isSuccessful) {
                AlertDialogUtility.customAlertDialog(
                    mContext!!,
                    mContext!!.getString(R.string.modified_therapy),
                    mContext!!.getString(R.string.successfully_modified_therapy)
                )
                    .setCancelable(false)
                    .setPositiveButton("OK") { dialog, _ ->
                        dialog.dismiss()
                        activity?.finish()
                    }
                    .show()
            } else {
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
        }
    }

    /**
     * A "DayWeek" type toggles a day number in arrayListDayWeek. Any other type counts as a tap on
     * an hour and asks whether to delete the hour at that position.
     */
    override fun onClick(
        view: View,
        position: Int,
        type: String?,
        isSelected: Boolean?,
        extra: Any?
    ) {
        if (type.equals("DayWeek")) {
            // position 6 is Sunday, stored as day 0
            if (isSelected!!) {
                // Example mapping: position 0 stores 1, position 5 stores 6, and position 6
                // (Sunday) stores 0.
                if (position == 6) {
                    arrayListDayWeek.add(0)
                } else {
                    arrayListDayWeek.add((position + 1).toShort())
                }
            } else {
                if (position == 6) {
                    arrayListDayWeek.remove(0)
                } else {
                    arrayListDayWeek.remove((position + 1).toShort())
                }
            }
        } else {
            // The hour is removed only if the user confirms; cancelling leaves the list unchanged.
            val builder = AlertDialog.Builder(mContext!!, R.style.AlertDialogCustom_2)
            builder.setTitle(getString(R.string.delete_hour))
            builder.setMessage(getString(R.string.delete_hour_))

            // notifyItemRangeChanged from the removed index rebinds the rows that follow, so the
            // positions they report match list indices again. Example: deleting position 1 from
            // [08:00, 12:00, 20:00] leaves [08:00, 20:00], and row 1 is rebound.
            builder.setPositiveButton(R.string.yes) { _, _ ->
                arrayListHour.removeAt(position)
                (viewAdapterHour as HourTherapyAdapter).notifyItemRemoved(position)
                (viewAdapterHour as HourTherapyAdapter).notifyItemRangeChanged(position, arrayListHour.size)

                // Needed because the checkSaveButton call below runs as soon as the dialog is
                // shown, before the user answers. This line is what disables Save after the last
                // hour is deleted.
                if (arrayListHour.size == 0) {
                    binding.layoutButtonSaveTherapy.btnSave.isEnabled = false
                }
            }
            builder.setNegativeButton(R.string.cancel) { dialog, which -> dialog.dismiss() }

            val dialog = builder.create()
            dialog.show()
        }

        // For day toggles this reflects the updated day list right away. For hour taps it runs
        // before the delete dialog is answered.
        checkSaveButton()
    }

    /**
     * Loads the session user, creates the shared lists, wires all form listeners, then fills the
     * form for create or edit mode and builds both grids.
     */
    private fun init(view: View) {
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()

        val gson = GsonBuilder().create()
        // Expects a user stored as JSON under "user" that has a token. Without one, the token read
        // with !! throws.
        val stringUser = mSharedPreferences.prefs.getString("user", null)
        val user = gson.fromJson(stringUser, User::class.java)
        mTokenUser = user.token_user!!

        serviceRetriever = RetrofitAPIClient(mContext!!)
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)
        // The lists are created here, before any listener or adapter can touch them.
        arrayListHour = ArrayList()
        arrayListDayWeek = ArrayList()
        arrayListDayWeekSelected = ArrayList()

        binding.btnBack.setOnClickListener { showDialogOnBackPressed() }
        with(binding) {
            btnAddHoursTherapy.setOnClickListener { showHourPicker() }

            doseScheduleTherapy.text = dose.toString()
            btnMinusScheduleTherapy.setOnClickListener {
                // Lower bound check: from 0.5 a minus tap gives 0.25, and further minus taps are
                // ignored. Multiples of 0.25 are exact in binary, so the text shows values like
                // 1.75.
                if (dose > 0.25) {
                    dose -= 0.25
                    doseScheduleTherapy.text = dose.toString()
                }
            }
            btnPlusScheduleTherapy.setOnClickListener {
                dose += 0.25
                doseScheduleTherapy.text = dose.toString()
            }

            // The end-date option takes whatever is already in the end date field and converts it
            // with Util before storing it. The forever option clears endDate.
            radioGroupDurationTherapy.setOnCheckedChangeListener { _, id ->
                when (id) {
                    R.id.radio_button_forever_therapy -> {
                        tilEndDateTherapy.visibility = View.GONE
                        endDate = null
                    }
                    R.id.radio_button_end_date_therapy -> {
                        tilEndDateTherapy.visibility = View.VISIBLE
                        endDate = Util(mContext!!).convertFromDDMMYYYToYYYMMDD(
                            etDateEndScheduleTherapy.text.toString()
                        )
                    }
                }

                checkSaveButton()
            }
            // Each option sets alarmType and controls whether the day-of-week grid is visible.
            // Checking radio buttons from code in edit mode also fires this listener.
            radioGroupPeriodTherapy.setOnCheckedChangeListener { _, id ->
                when (id) {
                    R.id.radio_button_every_day_therapy -> {
                        recyclerViewDayWeekTherapy.visibility = View.GONE
                        alarmType = 1
                        alarmDayOfMonth = null
                    }
                    R.id.radio_button_day_week_therapy -> {
                        recyclerViewDayWeekTherapy.visibility = View.VISIBLE
                        alarmType = 2
                        alarmDayOfMonth = null
                    }
                    R.id.radio_button_every_month_therapy -> {
                        recyclerViewDayWeekTherapy.visibility = View.GONE
                        alarmType = 3
                        // The day of month is the first two characters of the start date text, so
                        // text beginning "15/" gives 15. With an empty start field,
                        // alarmDayOfMonth keeps its previous value.
                        if (etDateScheduleTherapy.text.toString().isNotEmpty()) {
                            alarmDayOfMonth = etDateScheduleTherapy.text.toString()
                                .substring(0, 2).toShort()
                        }
                    }
                }

                checkSaveButton()
            }
            radioGroupMomentTherapy.setOnCheckedChangeListener { _, id ->
                when (id) {
                    R.id.radio_button_before_therapy -> {
                        meals = 0
                    }
                    R.id.radio_button_during_therapy -> {
                        meals = 1
                    }
                    R.id.radio_button_after_therapy -> {
                        meals = 2
                    }
                }

                checkSaveButton()
            }
        }

        // No "productTherapy" argument means create mode. The product is loaded by "idProduct",
        // and the loader stays up until callbackProduct answers.
        if (requireArguments().getString("productTherapy").isNullOrEmpty()) {
            alertDialogLoading.show()
            serviceRetriever.getProduct(callbackProduct, requireArguments().getLong("idProduct"))

            binding.layoutButtonSaveTherapy.btnSave.isEnabled = false
        } else {
            // Edit mode: the form is filled from the therapy JSON passed in the arguments.
            medicineTherapy =
                Gson().fromJson(requireArguments().getString("productTherapy"), MedicineTherapy::class.java)
            binding.tvNameProductScheduleTherapy.text = medicineTherapy?.productName
            // Requires urlImg to be non-null, because of the !! on it.
            GlideUtil.setProductImage(
                mContext!!,
                medicineTherapy?.urlImg!!,
                binding.imgProductScheduleTherapy
            )
            if (!medicineTherapy?.pharmaceuticalCompany.isNullOrEmpty()) {
                binding.tvBrandProductScheduleTherapy.text = HtmlCompat.fromHtml(
                    mContext!!.getString(
                        R.string.underline_text, *arrayOf(medicineTherapy?.pharmaceuticalCompany)
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }

            binding.doseScheduleTherapy.text = medicineTherapy!!.dose.toString()
            dose = medicineTherapy!!.dose

            // A null or unknown alarmType falls through to the monthly option. Each isChecked
            // assignment fires the period listener above.
            if (medicineTherapy!!.alarmType?.toInt() == 1) {
                binding.radioButtonEveryDayTherapy.isChecked = true
            } else if (medicineTherapy!!.alarmType?.toInt() == 2) {
                binding.radioButtonDayWeekTherapy.isChecked = true

                // The therapy's own day list becomes the working list, so later toggles edit it in
                // place.
                arrayListDayWeek = medicineTherapy!!.alarmDaysOfWeek!!

                // day 0 (Sunday) is the last position in the adapter
                arrayListDayWeekSelected = ArrayList(
                    medicineTherapy!!.alarmDaysOfWeek!!.map { if (it.toInt() == 0) 6 else it.toInt() - 1 }
                        .map { it.toShort() }
                )
            } else {
                binding.radioButtonEveryMonthTherapy.isChecked = true
            }

            // A null or unknown meals code falls through to the "after" option.
            if (medicineTherapy!!.meals?.toInt() == 0) {
                binding.radioButtonBeforeTherapy.isChecked = true
            } else if (medicineTherapy!!.meals?.toInt() == 1) {
                binding.radioButtonDuringTherapy.isChecked = true
            } else {
                binding.radioButtonAfterTherapy.isChecked = true
            }

            // Copies the stored hours into the working list. The hour grid for them is created
            // further down, once mView is set.
            arrayListHour.addAll(medicineTherapy!!.therapyHours!!)

            // A missing or empty stored end date means forever (null).
            endDate = if (medicineTherapy!!.endDate.isNullOrEmpty()) {
                null
            } else {
                Util(mContext!!).convertFromDDMMYYYToYYYMMDD(medicineTherapy!!.endDate ?: "")
            }

            // These assignments run after the radio buttons were checked, so the stored values
            // replace whatever the triggered listeners wrote.
            alarmType = medicineTherapy!!.alarmType
            alarmDayOfMonth = medicineTherapy!!.alarmDayOfMonth
            meals = medicineTherapy!!.meals

            // In edit mode the start date cannot be changed.
            binding.etDateScheduleTherapy.isEnabled = false

            binding.layoutButtonSaveTherapy.btnSave.isEnabled = false
        }

        // Kept so createRecyclerView can find the hour grid later, when it is called from the time
        // picker.
        mView = view

        // The hour grid is built only when hours exist; otherwise the first picked hour builds it.
        if (arrayListHour.size > 0) {
            createRecyclerView()
        }

        // Four columns; days whose positions are in arrayListDayWeekSelected start out selected.
        viewManagerDayWeek = GridLayoutManager(mContext!!, 4)
        viewAdapterDayWeek =
            DayWeekTherapyAdapter(
                mContext!!.resources.getStringArray(R.array.day_of_week).toList(),
                arrayListDayWeekSelected
            )
        (viewAdapterDayWeek as DayWeekTherapyAdapter).setOnClickListener(this)

        recyclerViewDayWeek = mView.findViewById<RecyclerView>(R.id.recycler_view_day_week_therapy).apply {
            layoutManager = viewManagerDayWeek
            adapter = viewAdapterDayWeek
        }

        // Only edit mode with saved days shows the day grid here; otherwise its visibility follows
        // the layout and the period listener.
        if (arrayListDayWeekSelected.size > 0) {
            recyclerViewDayWeek.visibility = View.VISIBLE
        }

        // Both branches read the same "idTherapyGroup" argument, which is 0 when the argument is
        // absent.
        val idTherapyGroup = if (requireArguments().getLong("idTherapyGroup") != 0L) {
            requireArguments().getLong("idTherapyGroup")
        } else {
            requireArguments().getLong("idTherapyGroup")
        }

        // The group id is captured once, when init runs, and every Save tap uses it.
        binding.layoutButtonSaveTherapy.btnSave.setOnClickListener { saveTherapy(idTherapyGroup) }

        // Sets the initial enabled state of Save from the form as just filled.
        checkSaveButton()
    }

    /**
     * Opens a 24-hour picker at the current time and appends the result as zero-padded "HH:mm";
     * for example, 9 and 5 become "09:05".
     */
    private fun showHourPicker() {
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        TimePickerDialog(
            mContext!!,
            { _, selectedHour, selectedMinute ->
                val minuteSpec: String = if (selectedMinute < 10)
                    "0$selectedMinute"
                else
                    selectedMinute.toString()

                val hourSpec: String = if (selectedHour < 10)
                    "0$selectedHour"
                else
                    selectedHour.toString()

                // The new hour is appended without a duplicate check, so picking the same time
                // twice gives two rows.
                arrayListHour.add("$hourSpec:$minuteSpec")

                // The first hour builds the grid; after that only an insert at the last index is
                // notified.
                if (recyclerViewHour == null) {
                    createRecyclerView()
                } else {
                    (viewAdapterHour as HourTherapyAdapter).notifyItemInserted(arrayListHour.size - 1)
                }
            },
            hour,
            minute,
            true
        ).apply {
            setTitle(getString(R.string.select_the_time))
            show()
            // Runs whenever the dialog closes, whether a time was picked or not, so Save reflects
            // the current hour list.
            setOnDismissListener { checkSaveButton() }
        }
    }

    /**
     * Builds the request from the shared form state, converting the start date with Util.
     * arrayListDayWeek is sent whatever alarmType is selected.
     */
    private fun saveTherapy(idTherapyGroup: Long?) {
        val therapyPrescription =
            MedicineTherapy(
                idTherapyGroup = idTherapyGroup,
                idProduct = requireArguments().getLong("idProduct"),
                dose = dose,
                startDate = Util(mContext!!).convertFromDDMMYYYToYYYMMDD(binding.etDateScheduleTherapy.text.toString()),
                therapyHours = arrayListHour,
                endDate = endDate,
                alarmType = alarmType,
                alarmDaysOfWeek = arrayListDayWeek,
                alarmDayOfMonth = alarmDayOfMonth,
                meals = meals
            )
        // Update requests keep the stored therapy's idProduct and idTherapy and take all other
        // fields from the form.
        if (medicineTherapy == null) {
            serviceRetriever.scheduleTherapy(callbackScheduleTherapy, therapyPrescription)
        } else {
            serviceRetriever.updateTherapy(
                callbackUpdateTherapy,
                therapyPrescription.copy(
                    idProduct = medicineTherapy!!.idProduct,
                    idTherapy = medicineTherapy!!.idTherapy
                )
            )
        }
    }

    /**
     * Date fields are made non-focusable so a tap opens the picker instead of the keyboard. The
     * defaults are today for the start date and one day later for the end date, written as
     * dd/MM/yyyy.
     */
    private fun initCalendar() {
        binding.etDateScheduleTherapy.isFocusable = false
        binding.etDateEndScheduleTherapy.isFocusable = false

        val formatDateAndroid = SimpleDateFormat("dd/MM/yyyy", Locale.ITALIAN)
        // calendar start events
        val startMonthCalendar = Calendar.getInstance()
        binding.etDateScheduleTherapy.setText(formatDateAndroid.format(startMonthCalendar.time))

        // calendar end events
        val endMonthCalendar = Calendar.getInstance().apply { add(Calendar.DATE, 1) }

        binding.etDateEndScheduleTherapy.setText(formatDateAndroid.format(endMonthCalendar.time))

        // The minimum dates come from the calendars created above and stay fixed after this method
        // runs; choosing a later start does not raise the end picker's minimum.
        binding.etDateScheduleTherapy.setOnClickListener {
            initCalendarPick(
                binding.etDateScheduleTherapy,
                startMonthCalendar
            )
        }
        binding.etDateEndScheduleTherapy.setOnClickListener {
            initCalendarPick(
                binding.etDateEndScheduleTherapy,
                endMonthCalendar,
            )
        }

        // The watchers are attached before the edit-mode setText calls below, so loading stored
        // dates fires them the same way picking a date does.
        binding.etDateScheduleTherapy.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A start date picked after the monthly option was checked sets the day of month
                if (binding.radioButtonEveryMonthTherapy.isChecked && !s.isNullOrEmpty()) {
                    // The text needs at least two characters here, because the day is read from
                    // its first two characters.
                    alarmDayOfMonth = s.substring(0, 2).toShort()
                }
                checkSaveButton()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        binding.etDateEndScheduleTherapy.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A date picked after the option was checked is the one saved
                if (binding.radioButtonEndDateTherapy.isChecked) {
                    // The end date is stored only while the end-date option is checked; otherwise
                    // the text change just rechecks Save.
                    endDate = Util(mContext!!).convertFromDDMMYYYToYYYMMDD(s.toString())
                }
                checkSaveButton()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        // When editing, the stored dates replace the defaults, using the first 10 characters of
        // each.
        if (!requireArguments().getString("productTherapy").isNullOrEmpty()) {
            // This setText fires the start-date watcher, which sets alarmDayOfMonth when the
            // monthly option is checked.
            binding.etDateScheduleTherapy.setText(
                Util(mContext!!).convertFromYYYMMDDToDDMMYYY(
                    medicineTherapy!!.startDate.substring(0, 10)
                )
            )

            // Checking the end-date option first matters: the setText that follows then fires the
            // end-date watcher, which stores endDate because the option is checked.
            if (medicineTherapy!!.endDate.isNullOrEmpty()) {
                binding.radioButtonForeverTherapy.isChecked = true
            } else {
                binding.radioButtonEndDateTherapy.isChecked = true

                binding.tilEndDateTherapy.visibility = View.VISIBLE
                binding.etDateEndScheduleTherapy.setText(
                    Util(mContext!!).convertFromYYYMMDDToDDMMYYY(
                        medicineTherapy!!.endDate!!.substring(0, 10)
                    )
                )
            }

        }
    }

    /**
     * Opens the shared date picker, which writes into the given view and does not allow dates
     * before minDate.
     */
    private fun initCalendarPick(
        view: TextView,
        minDate: Calendar
    ) {
        DatePickerFragment(mContext!!, view, null, minDate.timeInMillis)
            .show(
                parentFragmentManager,
                "Date Picker"
            )
    }

    private fun createRecyclerView() {
        // The number of columns is the screen width in dp divided by 120 dp per hour cell.
        val noOfColumns = 120f.calculateNoOfColumns(mContext!!)

        viewManagerHour = GridLayoutManager(mContext!!, noOfColumns)
        // The adapter is given arrayListHour; onClick and the time picker change that list and
        // then notify this adapter.
        viewAdapterHour = HourTherapyAdapter(arrayListHour).also {
            it.setOnClickListener(this)
        }

        recyclerViewHour = mView.findViewById<RecyclerView>(R.id.recycler_view_hours_therapy).apply {
            layoutManager = viewManagerHour
            adapter = viewAdapterHour
        }
    }

    /**
     * Save is enabled only when all of these hold: a start date exists, at least one hour exists,
     * the duration is forever or has an end date, a period is chosen (weekly needs at least one
     * day), and a meal timing is chosen.
     */
    private fun checkSaveButton() {
        val btnSave = binding.layoutButtonSaveTherapy.btnSave
        btnSave.isEnabled = binding.etDateScheduleTherapy.text.toString().isNotEmpty()
                && viewAdapterHour != null
                && (viewAdapterHour as HourTherapyAdapter).getListHour().size > 0
                && (binding.radioButtonForeverTherapy.isChecked
                || (binding.radioButtonEndDateTherapy.isChecked && binding.etDateEndScheduleTherapy.text
            .toString().isNotEmpty()))
                && (binding.radioButtonEveryMonthTherapy.isChecked
                || binding.radioButtonEveryDayTherapy.isChecked
                || (binding.radioButtonDayWeekTherapy.isChecked && arrayListDayWeek.size > 0))
                && (binding.radioButtonBeforeTherapy.isChecked
                || binding.radioButtonDuringTherapy.isChecked
                || binding.radioButtonAfterTherapy.isChecked)
    }

    // number of grid columns fitting the screen width for a column width in dp
    private fun Float.calculateNoOfColumns(context: Context): Int {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // Rounds to the nearest whole number. Example: 1080 px width at density 3 is 360 dp, 360 /
        // 120 = 3, plus 0.5 gives 3.5, so 3 columns.
        return (displayMetrics.widthPixels / displayMetrics.density / this + 0.5).toInt()
    }

    /**
     * Confirm pops the navigation back stack, and cancel keeps the user on the form with its
     * state.
     */
    private fun showDialogOnBackPressed() {
        AlertDialogUtility.customAlertDialog(
            mContext!!,
            mContext!!.getString(R.string.you_didn_t_save_your_changes),
            mContext!!.getString(R.string.are_you_sure_you_want_to_go_back)
        )
            .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                dialog.dismiss()
                findNavController().popBackStack()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
