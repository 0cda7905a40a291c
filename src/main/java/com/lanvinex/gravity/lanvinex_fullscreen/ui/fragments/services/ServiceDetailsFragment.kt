/*
 * Shows one bookable service passed in as JSON under the "serviceJSON" argument, lists its weekly
 * opening hours, and lets the user book it by picking a date, a free time slot and a phone number.
 * init resolves the service and pharmacy ids, fires the opening-hours request and wires every
 * click listener. Picking a date returns through onActivityResult, which fetches that day's free
 * slots into arrayHours. The hour field opens a NumberPicker over those slots, and confirm posts
 * the booking. The loading dialog is shown in init and on confirm, and the hours and booking
 * callbacks dismiss it on both response and failure.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.services

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteAddresses
import com.lanvinex.gravity.lanvinex_fullscreen.data.Service
import com.lanvinex.gravity.lanvinex_fullscreen.data.ServiceHoursResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.Services
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentServiceDetailsBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.CategoriesExpandableListAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.DatePickerFragment
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements NumberPicker.OnValueChangeListener only so it can be passed to the slot picker; the
 * chosen value is read directly when the picker is confirmed.
 */
class ServiceDetailsFragment : Fragment(), NumberPicker.OnValueChangeListener {
    /**
     * Set in onAttach and set back to null in onDetach. The failure callbacks check it with ?.let
     * before showing a toast, while the rest of the code uses it with !!.
     */
    private var mContext: Context? = null
    private lateinit var binding: FragmentServiceDetailsBinding
    private lateinit var alertDialogLoading: Dialog
    /**
     * Hours of the free slots for the currently chosen date, filled by
     * callbackServiceHoursAvailable. It is null until a date has been picked and a response has
     * arrived, and showPickerDialog treats null or empty as "not bookable".
     */
    private var arrayHours: ArrayList<String>? = null
    private lateinit var serviceRetriever: RetrofitAPIClient
    private lateinit var mSharedPreferences: Prefs
    /**
     * Both ids are resolved in init and then sent with every hours request and with the booking.
     */
    private var idService: Long? = null
    private var idPharmacy: Long? = null

    /**
     * Holds the inflated root so onCreateView can hand back the same view, keeping the first
     * binding and the text the user typed.
     */
    private var savedViewInstance: View? = null
    /**
     * Built by prepareListData: listDataHeader holds one header, and listDataChild maps that
     * header to seven day lines.
     */
    private var listDataChild: HashMap<String, List<String>>? = null
    private var listDataHeader: ArrayList<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the cached view is returned, binding is not reassigned. onViewCreated still runs,
        // so init runs again on the same binding.
        if (savedViewInstance != null) {
            return savedViewInstance
        }
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_service_details, container, false)
        savedViewInstance = binding.root
        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // DIALOG_REQUEST_CODE is the request code given to the date picker via setTargetFragment
        // below, and "DateService" true means a date was picked, so the free slots for that date
        // are fetched.
        if (requestCode == Util.DIALOG_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The intent must carry "DateService" and its value must be true. The date is then
            // read back from the date field rather than from the intent.
            data?.let {
                if (it.extras?.containsKey("DateService") == true) {
                    if (data.extras?.getBoolean("DateService") == true) {
                        serviceRetriever.getServiceHours(
                            callbackServiceHoursAvailable, idPharmacy!!, idService!!,
                            Util(mContext!!).convertFromDDMMYYYToYYYMMDD(binding.etDateServiceDetails.text.toString())
                        )
                    }
                }
            }
        }
    }

    /**
     * Requires the fragment to be attached (it uses mContext!!) and arguments that contain
     * "serviceJSON". It must run before any listener fires, because it initialises
     * serviceRetriever, mSharedPreferences and alertDialogLoading.
     */
    private fun init() {
        serviceRetriever = RetrofitAPIClient(mContext!!)
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!).apply { show() }

        val service = Gson().fromJson(
            requireArguments().getString("serviceJSON"),
            Services::class.java
        )
        // Favorite addresses are kept as JSON under "addresses" in the encrypted prefs. When
        // nothing is stored, Gson yields null, which is why the lookup below goes through ?.
        // calls.
        val jsonPreferredAddresses = mSharedPreferences.prefs.getString("addresses", null)
        val favoriteAddresses =
            GsonBuilder().create().fromJson(jsonPreferredAddresses, FavoriteAddresses::class.java)

        val servicePrice: Double?
        val serviceDiscountedPrice: Double?
        val serviceDuration: Short?
        val isServiceFree: Boolean

        // There are two data sources. Without per-pharmacy info, price, duration and ids come from
        // the service itself and the pharmacy is the user's favorite address. Otherwise everything
        // comes from the first per-pharmacy entry.
        if (service.servicesPharmacyInfo.isNullOrEmpty()) {
            // At least one address must be marked favorite, because first throws
            // NoSuchElementException when none matches.
            idPharmacy = favoriteAddresses?.favoriteAddresses?.first { it.isFavorite }?.idPharmacy!!
            servicePrice = service.price
            serviceDiscountedPrice = service.discountedPrice
            serviceDuration = service.duration
            idService = service.idService
            isServiceFree = service.isFree == true
        } else {
            // run is inline and calls its block exactly once, so the vals declared above can be
            // assigned inside it. The receiver is nullable, so every read goes through this?.
            service.servicesPharmacyInfo?.get(0).run {
                idPharmacy = this?.idPharmacy
                servicePrice = this?.price
                serviceDiscountedPrice = this?.discountedPrice
                serviceDuration = this?.duration
                idService = this?.idService
                isServiceFree = this?.isFree == true
            }
        }

        // This first request has no date and fetches the general opening hours for the weekly
        // table, which callbackServiceHours handles.
        serviceRetriever.getServiceHours(callbackServiceHours, idPharmacy!!, idService!!)

        // Set to one day ahead of the moment init runs, for example the 11th when opened on the
        // 10th. It is computed once and passed as the time value to every date picker opened from
        // the date field.
        val calendar = Calendar.getInstance().apply {
            this.add(Calendar.DAY_OF_MONTH, 1)
        }

        // Both fields are made non-focusable so a tap fires the click listeners below instead of
        // opening the keyboard. Their text is only ever set by the pickers.
        binding.etDateServiceDetails.isFocusable = false
        binding.etHourServiceDetails.isFocusable = false
        binding.tvNameServiceDetails.text = service.serviceName

        // A free service shows only the free label. Otherwise, if there is a discounted price, the
        // base price is struck through and the discounted price is shown next to it. For example,
        // price 20.0 with discount 15.0 shows 20 struck through and 15, each formatted by
        // R.string.price.
        if (isServiceFree) {
            binding.tvPriceServiceDetails.text = mContext!!.getString(R.string.free)
        } else {
            if (serviceDiscountedPrice != null) {
                binding.tvPriceServiceDetails.apply {
                    // OR adds the strike-through flag while keeping the flags the view already
                    // has.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    text = mContext!!.getString(R.string.price, servicePrice)
                }
                binding.tvDiscountedPriceServiceDetails.text =
                    mContext!!.getString(R.string.price, serviceDiscountedPrice)
            } else {
                binding.tvPriceServiceDetails.text = mContext!!.getString(R.string.price, servicePrice)
            }
        }

        binding.tvDescriptionServiceDetails.text =
            HtmlCompat.fromHtml(service.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The duration is a nullable Short, so it is turned into text before being formatted into
        // the minutes string.
        binding.tvDurationServiceDetails.text =
            mContext!!.getString(R.string.duration_minutes, serviceDuration.toString())

        // A missing image URL is passed as an empty string.
        GlideUtil.setProductImage(
            mContext!!,
            service.urlImg ?: "",
            binding.imgServiceDetails
        )

        // The target fragment and DIALOG_REQUEST_CODE make the picker's result come back through
        // onActivityResult, which then requests the free slots.
        binding.etDateServiceDetails.setOnClickListener {
            DatePickerFragment(
                mContext!!,
                binding.etDateServiceDetails,
                null,
                calendar.timeInMillis
            ).apply {
                setTargetFragment(this@ServiceDetailsFragment, Util.DIALOG_REQUEST_CODE)
                show(this@ServiceDetailsFragment.parentFragmentManager, "Date Picker")
            }
        }

        // A date is required before the hour picker opens. Whether any slots exist is checked in
        // showPickerDialog.
        binding.etHourServiceDetails.setOnClickListener {
            if (binding.etDateServiceDetails.text.isNullOrEmpty()) {
                Toast.makeText(
                    mContext!!,
                    getString(R.string.enter_a_date),
                    Toast.LENGTH_SHORT
                ).show()

            } else {
                showPickerDialog()
            }
        }
        // All three fields must be non-empty. The booking time is built as the converted date,
        // then "T", then the picked hour, then ":00"; a picked hour of 09:30 ends the value with
        // "T09:30:00".
        binding.layoutButtonConfirm.btnConfirm.setOnClickListener {
            if (!binding.etDateServiceDetails.text.isNullOrEmpty()
                && !binding.etHourServiceDetails.text.isNullOrEmpty()
                && !binding.etPhoneServiceDetails.text.isNullOrEmpty()
            ) {
                alertDialogLoading.show()
                // This local service shadows the parsed Services object above and is the request
                // body sent to bookService.
                val service = Service(
                    idService!!,
                    idPharmacy!!,
                    binding.etPhoneServiceDetails.text.toString(),
                    Util(mContext!!).run {
                        "${
                            convertFromDDMMYYYToYYYMMDD(binding.etDateServiceDetails.text.toString())
                        }T${binding.etHourServiceDetails.text}:00"
                    }
                )
                // callbackBookService dismisses the loading dialog on both success and failure.
                serviceRetriever.bookService(callbackBookService, service)
            } else {
                Toast.makeText(
                    mContext!!,
                    mContext!!.getString(R.string.fill_in_all_fields_to_continue),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Back closes the hosting activity rather than popping this fragment.
        binding.btnBack.setOnClickListener { activity?.finish() }
    }

    /**
     * Fills two seven-slot arrays, hoursAM and hoursPM, indexed by day number. prepareListData
     * reads index 0 as Sunday and 1 to 6 as Monday to Saturday. The response has two possible
     * shapes: serviceHours gives one AM range and an optional PM range shared by the days in
     * dayWeek, while workingHours gives open and close timestamps per day.
     */
    private val callbackServiceHours = object : Callback<ServiceHoursResult> {
        override fun onResponse(
            call: Call<ServiceHoursResult>,
            response: Response<ServiceHoursResult>
        ) {
            if (response.isSuccessful) {
                val serviceHoursResult = response.body()
                // An empty string marks a day with no data. If both arrays hold "" for a day,
                // prepareListData shows that day as not available.
                val hoursAM = Array(7) { "" }
                val hoursPM = Array(7) { "" }
                when {
                    // This branch is chosen only when serviceHours carries both AM bounds;
                    // otherwise workingHours is used.
                    serviceHoursResult?.serviceHours?.fromHourAM != null &&
                            serviceHoursResult?.serviceHours?.toHourAM != null -> {
                        for (i in 0 until (serviceHoursResult?.serviceHours?.dayWeek?.size ?: 0)) {
                            // Each dayWeek entry is converted to an index, so it must be 0 to 6.
                            // substring(0..4) keeps the first five characters, so "09:00:00" and
                            // "13:00:00" become "09:00 - 13:00".
                            hoursAM[serviceHoursResult?.serviceHours?.dayWeek!![i].toInt()] = "${
                                serviceHoursResult?.serviceHours?.fromHourAM!!.substring(0..4)
                            } - ${
                                serviceHoursResult?.serviceHours?.toHourAM!!.substring(0..4)
                            }"
                            // The PM range is written only when both PM bounds exist. Otherwise
                            // that day's PM slot stays "".
                            if (serviceHoursResult?.serviceHours?.fromHourPM != null &&
                                serviceHoursResult?.serviceHours?.toHourPM != null
                            ) {
                                hoursPM[serviceHoursResult?.serviceHours?.dayWeek!![i].toInt()] = "${
                                    serviceHoursResult?.serviceHours?.fromHourPM!!.substring(0..4)
                                } - ${
                                    serviceHoursResult?.serviceHours?.toHourPM!!.substring(0..4)
                                }"
                            }
                        }
                    }
                    else -> serviceHoursResult?.workingHours?.forEach {
                        // substring(11..15) takes the HH:mm part of a yyyy-MM-ddTHH:mm:ss
                        // timestamp. A day with AM open and close gets that range. A day that
                        // opens in the AM and closes in the PM, with no AM close and no PM open,
                        // gets one continuous range. Any other day gets the close text.
                        hoursAM[it.dayOfWeek] = if (
                            !it.openAM.isNullOrEmpty() &&
                            !it.closeAM.isNullOrEmpty()
                        ) {
                            "${it.openAM?.substring(11..15)} - ${it.closeAM?.substring(11..15)}"
                        } else if (
                            !it.openAM.isNullOrEmpty() &&
                            !it.closePM.isNullOrEmpty() &&
                            it.closeAM.isNullOrEmpty() && it.openPM.isNullOrEmpty()
                        ) {
                            "${it.openAM?.substring(11..15)} - ${it.closePM?.substring(11..15)}"
                        } else {
                            getString(R.string.close)
                        }
                        // The PM slot gets its own range when both PM bounds exist. For a
                        // continuous day it gets the single_time marker, which tells
                        // prepareListData to print only the AM text. Otherwise it gets the close
                        // text. So a listed day with no hours shows the close text twice, while a
                        // day absent from workingHours stays "" and shows as not available.
                        if (
                            !it.openPM.isNullOrEmpty() &&
                            !it.closePM.isNullOrEmpty()
                        ) {
                            hoursPM[it.dayOfWeek] =
                                "${it.openPM?.substring(11..15)} - ${it.closePM?.substring(11..15)}"
                        } else if (
                            !it.openAM.isNullOrEmpty() &&
                            !it.closePM.isNullOrEmpty() &&
                            it.closeAM.isNullOrEmpty() && it.openPM.isNullOrEmpty()
                        ) {
                            hoursPM[it.dayOfWeek] = getString(R.string.single_time)
                        } else {
                            hoursPM[it.dayOfWeek] = getString(R.string.close)
                        }
                    }
                }
                // The adapter is rebuilt from the freshly prepared header and child data on every
                // successful hours response.
                prepareListData(hoursAM.toCollection(ArrayList()), hoursPM.toCollection(ArrayList()))
                binding.expandableListViewHoursDetails.apply {
                    setAdapter(
                        CategoriesExpandableListAdapter(
                            mContext!!,
                            listDataHeader!!,
                            listDataChild!!,
                            true
                        )
                    )
                    // The height is recalculated before the list toggles the group. Returning
                    // false lets the list perform its default expand or collapse.
                    setOnGroupClickListener { _, _, groupPosition, _ ->
                        setListViewHeight(this, groupPosition)
                        return@setOnGroupClickListener false
                    }
                    setOnChildClickListener { _, _, _, _, _ ->
                        return@setOnChildClickListener false
                    }
                }

            } else {
                // On an error response the message is only logged. The loading dialog is still
                // dismissed below.
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
            alertDialogLoading.dismiss()
        }

        override fun onFailure(call: Call<ServiceHoursResult>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }
    }

    /**
     * Handles the date-specific request started from onActivityResult. It never touches the
     * loading dialog, because that request does not show it.
     */
    private val callbackServiceHoursAvailable = object : Callback<ServiceHoursResult> {
        override fun onResponse(
            call: Call<ServiceHoursResult>,
            response: Response<ServiceHoursResult>
        ) {
            // The old slots and the chosen hour are cleared before the success check. After a
            // failed or slot-less response, the picker therefore shows the not-bookable toast
            // instead of stale times.
            arrayHours = null
            binding.etHourServiceDetails.setText("")
            if (response.isSuccessful) {
                val serviceHoursResult = response.body()

                // Keeps only the hour of each slot, in response order; these strings become the
                // picker's displayed values.
                serviceHoursResult?.serviceHoursAvailable?.let { serviceHourAvailable ->
                    arrayHours =
                        ArrayList(serviceHourAvailable.map { serviceTimeSlot -> serviceTimeSlot.hour })
                }
            } else {
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
        }

        override fun onFailure(call: Call<ServiceHoursResult>, t: Throwable) {
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }
    }

    /**
     * On success it logs "new_service" to both Firebase Analytics and Facebook App Events, then
     * shows a non-cancelable confirmation whose OK button closes the activity. On an error
     * response it only logs the message.
     */
    private val callbackBookService = object : Callback<Unit> {
        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            alertDialogLoading.dismiss()
            if (response.isSuccessful) {
                Firebase.analytics.logEvent("new_service", null)
                AppEventsLogger.newLogger(mContext!!)
                    .logEvent("new_service", null)

                AlertDialogUtility.customAlertDialog(
                    mContext!!,
                    mContext!!.getString(R.string.booking_confirmed),
                    mContext!!.getString(R.string.booking_confirmed_text)
                )
                    .setCancelable(false)
                    .setPositiveButton(mContext!!.getString(R.string.ok)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        activity?.finish()
                    }.show()
            } else {
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
        }

        override fun onFailure(call: Call<Unit>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }
    }

    /**
     * Turns the two seven-slot arrays into one header and seven lines, ordered Monday to Saturday
     * (indexes 1 to 6) and then Sunday (index 0). For each day: a PM value of single_time prints
     * only the AM text, both values "" prints ": " plus the not-available text, and anything else
     * prints "AM, PM". For example, "09:00 - 13:00" and "16:00 - 20:00" give the Monday label
     * followed by "09:00 - 13:00, 16:00 - 20:00".
     */
    private fun prepareListData(
        arrayListAM: ArrayList<String>,
        arrayListPM: ArrayList<String>
    ) {
        listDataHeader = ArrayList()
        listDataChild = HashMap()
        listDataHeader!!.add(getString(R.string.look_times_booking_services))

        val arrayListHoursAM: ArrayList<String> = ArrayList()

        if (arrayListPM[1] == mContext!!.getString(R.string.single_time)) {
            arrayListHoursAM.add(getString(R.string.monday_) + arrayListAM[1])
        } else if (arrayListAM[1] == "" && arrayListPM[1] == "") {
            arrayListHoursAM.add(
                mContext!!.getString(R.string.monday_) + ": " +
                        mContext!!.getString(R.string.not_available)
            )
        } else {
            arrayListHoursAM.add(getString(R.string.monday_) + arrayListAM[1] + ", " + arrayListPM[1])
        }

        if (arrayListPM[2] == mContext!!.getString(R.string.single_time)) {
            arrayListHoursAM.add(getString(R.string.tuesday_) + arrayListAM[2])
        } else if (arrayListAM[2] == "" && arrayListPM[2] == "") {
            arrayListHoursAM.add(
                mContext!!.getString(R.string.tuesday_) + ": " +
                        mContext!!.getString(R.string.not_available)
            )
        } else {
            arrayListHoursAM.add(getString(R.string.tuesday_) + arrayListAM[2] + ", " + arrayListPM[2])
        }

        if (arrayListPM[3] == mContext!!.getString(R.string.single_time)) {
            arrayListHoursAM.add(getString(R.string.wednesday_) + arrayListAM[3])
        } else if (arrayListAM[3] == "" && arrayListPM[3] == "") {
            arrayListHoursAM.add(
                mContext!!.getString(R.string.wednesday_) + ": " +
                        mContext!!.getString(R.string.not_available)
            )
        } else {
            arrayListHoursAM.add(getString(R.string.wednesday_) + arrayListAM[3] + ", " + arrayListPM[3])
        }

        if (arrayListPM[4] == mContext!!.getString(R.string.single_time)) {
            arrayListHoursAM.add(getString(R.string.thursday_) + arrayListAM[4])
        } else if (arrayListAM[4] == "" && arrayListPM[4] == "") {
            arrayListHoursAM.add(
                mContext!!.getString(R.string.thursday_) + ": " +
                        mContext!!.getString(R.string.not_available)
            )
        } else {
            arrayListHoursAM.add(getString(R.string.thursday_) + arrayListAM[4] + ", " + arrayListPM[4])
        }

        if (arrayListPM[5] == mContext!!.getString(R.string.single_time)) {
            arrayListHoursAM.add(getString(R.string.friday_) + arrayListAM[5])
        } else if (arrayListAM[5] == "" && arrayListPM[5] == "") {
            arrayListHoursAM.add(
                mContext!!.getString(R.string.friday_) + ": " +
                        mContext!!.getString(R.string.not_available)
            )
        } else {
            arrayListHoursAM.add(getString(R.string.friday_) + arrayListAM[5] + ", " + arrayListPM[5])
        }

        if (arrayListPM[6] == mContext!!.getString(R.string.single_time)) {
            arrayListHoursAM.add(getString(R.string.saturday_) + arrayListAM[6])
        } else if (arrayListAM[6] == "" && arrayListPM[6] == "") {
            arrayListHoursAM.add(
                mContext!!.getString(R.string.saturday_) + ": " +
                        mContext!!.getString(R.string.not_available)
            )
        } else {
            arrayListHoursAM.add(getString(R.string.saturday_) + arrayListAM[6] + ", " + arrayListPM[6])
        }

        if (arrayListPM[0] == mContext!!.getString(R.string.single_time)) {
            arrayListHoursAM.add(getString(R.string.sunday_) + arrayListAM[0])
        } else if (arrayListAM[0] == "" && arrayListPM[0] == "") {
            arrayListHoursAM.add(
                mContext!!.getString(R.string.sunday_) + ": " +
                        mContext!!.getString(R.string.not_available)
            )
        } else {
            arrayListHoursAM.add(getString(R.string.sunday_) + arrayListAM[0] + ", " + arrayListPM[0])
        }

        // The only header maps to all seven day lines, so the expandable list has a single group.
        listDataChild!![listDataHeader!![0]] = arrayListHoursAM
    }

    /**
     * Computes the height the list will have after the pending toggle of group, because it is
     * called from the group click listener before the toggle happens. A group's children are
     * counted if it is expanded and not being clicked, or collapsed and being clicked. For
     * example, one 100 px header with seven 60 px children, clicked while collapsed, gives 100 +
     * 420 = 520, plus 0 dividers, plus 100 / 2 = 50, for a total of 570.
     */
    private fun setListViewHeight(
        expandableListView: ExpandableListView,
        group: Int
    ) {
        val listAdapter: ExpandableListAdapter = expandableListView.expandableListAdapter
        val desiredWidth = View.MeasureSpec.makeMeasureSpec(
            expandableListView.width,
            View.MeasureSpec.EXACTLY
        )
        var totalHeight = 0
        // Height up to and including the last group header, without its children
        var heightToLastGroup = 0
        var groupItem: View?
        for (i in 0 until listAdapter.groupCount) {
            // Passing null as the convertView makes the adapter build a fresh view. Each view is
            // measured at exactly the list's width with an unspecified height.
            groupItem = listAdapter.getGroupView(i, false, null, expandableListView)
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
            totalHeight += groupItem.measuredHeight
            heightToLastGroup = totalHeight

            if ((expandableListView.isGroupExpanded(i) && i != group) || (!expandableListView.isGroupExpanded(i) && i == group)) {
                for (j in 0 until listAdapter.getChildrenCount(i)) {
                    val listItem = listAdapter.getChildView(
                        i,
                        j,
                        false,
                        null,
                        expandableListView
                    )
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
                    totalHeight += listItem.measuredHeight
                }
            }
        }

        val params = expandableListView.layoutParams
        // Only the gaps between group headers are counted as dividers, groupCount - 1 of them.
        // Half of the header height up to the last group is then added on top.
        var height = totalHeight + expandableListView.dividerHeight * (listAdapter.groupCount - 1)
        height += heightToLastGroup / 2

        // Any computed height below 10 is replaced by a fixed 200 px.
        params.height = if (height < 10) 200 else height

        expandableListView.layoutParams = params
        expandableListView.requestLayout()
    }

    /**
     * Opens the slot picker only when arrayHours has entries, which covers the case where the slot
     * request has not answered yet. The dialog is 85% of the screen width, so a 1080 px screen
     * gives 918 px. The screen size is read with getRealMetrics from API 30 (R) and with
     * defaultDisplay.getMetrics before that.
     */
    private fun showPickerDialog() {
        if (arrayHours != null && arrayHours!!.size > 0) {
            val d = Dialog(mContext!!)
            val layoutParams = WindowManager.LayoutParams().apply { copyFrom(d.window?.attributes) }

            val displayMetrics = DisplayMetrics()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity?.display?.getRealMetrics(displayMetrics)
            } else {
                activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            }
            layoutParams.width = (displayMetrics.widthPixels * 0.85).toInt()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            d.setContentView(R.layout.custom_number_picker_dialog)

            val positiveButton = d.findViewById<TextView>(R.id.btn_confirm_picker)
            val negativeButton = d.findViewById<TextView>(R.id.btn_cancel_picker)
            val np = d.findViewById<NumberPicker>(R.id.numberPicker1)

            // Picker values are indexes 0 to size-1 into arrayHours, with the hour strings shown
            // in their place. Wrapping is off, so the wheel stops at the first and last slot.
            np.minValue = 0
            np.maxValue = arrayHours!!.size - 1
            np.displayedValues =
                arrayHours!!.toTypedArray()
            np.wrapSelectorWheel = false
            np.setOnValueChangedListener(this)

            positiveButton.setOnClickListener {
                // The field receives the displayed string at the selected index, not the index
                // itself.
                binding.etHourServiceDetails.setText(np.displayedValues[np.value].toString())
                d.dismiss()
            }

            negativeButton.setOnClickListener { d.dismiss() }

            // The width computed earlier is written to the window attributes after show(). The
            // background is made transparent so only the layout's own background is drawn.
            d.show()
            d.window!!.attributes = layoutParams
            d.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        } else {
            // This toast also appears when the date's slot request failed, returned no slots, or
            // is still in flight.
            Toast.makeText(
                mContext!!,
                mContext!!.getString(R.string.service_not_bookable_on_the_selected_day),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The body is empty; the selection is read from np.value when the confirm button is pressed.
     */
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {}
}
