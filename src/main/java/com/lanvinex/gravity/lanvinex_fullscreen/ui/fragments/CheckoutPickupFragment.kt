/*
 * Runs a three-page pickup checkout in a ViewPager2 that the user cannot swipe. Page 0 collects
 * health code, phone, note and pickup time. Page 1 builds the Order and shows a recap. Page 2
 * confirms the order once it has been created. Values come from encrypted prefs (user, favorite
 * addresses, cart, customer), are updated by text watchers and the time dialog, and are combined
 * into an Order when page 1 settles. Next then submits it with createOrder, whose callback moves
 * to the last page. The back callback, the back button and Next all move the pager one page at a
 * time, and API errors end the activity through an error dialog.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.APIError
import com.lanvinex.gravity.lanvinex_fullscreen.data.Customer
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteAddresses
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteUserAddress
import com.lanvinex.gravity.lanvinex_fullscreen.data.Order
import com.lanvinex.gravity.lanvinex_fullscreen.data.OrderResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.PreviewOrderResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.data.UserCart
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCheckoutPickupBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.DeliveryDetailsActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.DeliveryHistoryActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.ViewPagerAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.checkout_delivery.CheckoutDeliveryFiveFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.checkout_pickup.CheckoutPickupFirstFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.checkout_pickup.CheckoutPickupSecondFragment
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Does all setup in init(), which runs from onViewCreated; onCreate only registers the back
 * handling, which reads viewPager and so relies on init() having run.
 */
class CheckoutPickupFragment : Fragment() {

    /**
     * Page order matters: the positions 0, 1 and 2 checked in onPageScrolled and the
     * penultimate-page test in Next all refer to this list's indices.
     */
    private lateinit var fragmentList: ArrayList<Fragment>
    private lateinit var viewPager: ViewPager2
    private lateinit var binding: FragmentCheckoutPickupBinding
    private lateinit var callbackOnBackPressed : OnBackPressedCallback
    /**
     * Keeps the first inflated root so later onCreateView calls return the same view; binding is
     * assigned only on that first inflation, so it keeps pointing at this root.
     */
    private var savedViewInstance: View? = null
    private lateinit var serviceRetriever: RetrofitAPIClient
    private lateinit var alertDialogLoading: Dialog
    private lateinit var mSharedPreferences: Prefs
    /**
     * Assigned only when page 1 settles. Next submits it only on the penultimate page, which is
     * page 1 with three pages, so it is set before createOrder reads it.
     */
    private lateinit var order: Order

    /**
     * Set in onAttach and cleared in onDetach; the many mContext!! uses, including those in
     * network callbacks, assume the fragment is still attached.
     */
    private var mContext: Context? = null

    private lateinit var btnNext: ImageView
    private lateinit var etHealthCode: EditText
    private lateinit var etPhone: EditText
    private lateinit var etNote: EditText

    /**
     * Both phone and healthCode are first assigned in checkInformation when page 0 settles; page 1
     * reads them to build the ordered customer.
     */
    private lateinit var phone: String
    private lateinit var healthCode: String
    private lateinit var mTokenUser: String
    /**
     * Stays null until the note field changes, and is passed to the Order as is.
     */
    private var note: String? = null
    private var favAddress: FavoriteUserAddress? = null
    /**
     * Null until a time is picked in the dialog; while null or empty, enableBtnNext keeps Next
     * disabled.
     */
    private var selectedPickupTime: String? = null

    /**
     * -1 tells setSingleChoiceItems that nothing is preselected; it then remembers the last
     * choice, so reopening the dialog shows it checked.
     */
    private var mCheckedItem = -1

    /**
     * Acts only on failures: a successful preview body is not read, and the loading dialog is
     * dismissed only in onFailure.
     */
    private val callbackPreviewOrder: Callback<PreviewOrderResult> = object : Callback<PreviewOrderResult> {
        override fun onResponse(
            call: Call<PreviewOrderResult>,
            response: Response<PreviewOrderResult>
        ) {
            // parseError turns the error body into an APIError, and the dialog it opens finishes
            // the activity when OK is tapped.
            if (!response.isSuccessful) {
                alertDialogError(serviceRetriever.parseError(response))
            }
        }

        override fun onFailure(call: Call<PreviewOrderResult>, t: Throwable) {
            alertDialogLoading.dismiss()
            // Any other throwable only dismisses the loading dialog, with no message.
            if (t is NoConnectivityException) {
                Util(mContext!!).toastNoInternet.show()
            }
        }
    }

    private val callbackCreateOrder: Callback<OrderResult> = object : Callback<OrderResult> {
        override fun onResponse(
            call: Call<OrderResult>,
            response: Response<OrderResult>
        ) {
            alertDialogLoading.dismiss()
            if (response.isSuccessful) {
                // Success moves from page 1 to the confirmation page, hides the cashback texts and
                // wires the recap button; this works only because all pages stay attached.
                viewPager.currentItem = viewPager.currentItem + 1
                requireView().findViewById<TextView>(R.id.tv_cashback_achieved).visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_more).visibility = View.INVISIBLE
                requireView().findViewById<ImageView>(R.id.btn_recap).setOnClickListener {
                    val intent = Intent(activity,
                        DeliveryHistoryActivity::class.java)
                    // The order id is read from the captured response when the button is tapped
                    // and passed to the history screen as "idOrder".
                    intent.putExtra("idOrder", response.body()!!.idOrder)
                    // RESULT_OK is set before finishing so the calling activity sees the checkout
                    // as completed.
                    activity?.setResult(Activity.RESULT_OK, null)
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
                    activity?.finish()
                }
            } else {
                alertDialogError(serviceRetriever.parseError(response))
            }
        }

        override fun onFailure(call: Call<OrderResult>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) {
                Util(mContext!!).toastNoInternet.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered against this fragment's lifecycle, so it intercepts back only while the
        // fragment is started. Example: back on page 1 returns to page 0, while on page 2 the
        // order already exists and the activity finishes.
        callbackOnBackPressed = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewPager.currentItem == 0) {
                    findNavController().popBackStack()
                } else if (viewPager.adapter != null && (viewPager.currentItem == viewPager.adapter!!.itemCount - 1)) {
                    activity?.setResult(Activity.RESULT_OK, null)
                    activity?.finish()
                } else {
                    viewPager.currentItem = viewPager.currentItem - 1
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callbackOnBackPressed)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only when no saved root exists; later calls reuse it even if container differs.
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_pickup, container, false)
            savedViewInstance = binding.root
        }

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

    private fun init() {
        // isVisible is a layout binding variable; it starts true here and is set to false when the
        // confirmation page settles.
        binding.isVisible = true
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()
        serviceRetriever = RetrofitAPIClient(mContext!!)
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)
        // Requires a stored "user" JSON with a token; with no entry, fromJson gets null and the !!
        // throws.
        mTokenUser = Gson().fromJson(mSharedPreferences.prefs.getString("user", null),
            User::class.java)!!.token_user!!
        val favoriteAddresses = Gson().fromJson(mSharedPreferences.prefs.getString("addresses", null), FavoriteAddresses::class.java)

        // The first address flagged as favorite supplies the pharmacy for the order; it stays null
        // when no "addresses" entry is stored or none is flagged.
        favAddress = favoriteAddresses?.favoriteAddresses?.filter { favoriteAddress -> favoriteAddress.isFavorite }?.firstOrNull()

        // The same fragment instances are recreated each time init() runs.
        this.fragmentList = arrayListOf(
            CheckoutPickupFirstFragment(),
            CheckoutPickupSecondFragment(),
            CheckoutDeliveryFiveFragment(),
        )

        val adapter = ViewPagerAdapter(
            fragmentList,
            childFragmentManager,
            lifecycle
        )

        viewPager = binding.viewPagerCheckout
        // With a limit of 3 all pages stay alive. This lets lookups through viewPager and
        // requireView reach views on other pages, and text typed on page 0 survives moving away.
        viewPager.offscreenPageLimit = 3
        // With swiping off, pages change only through Next and back, so each page's setup in
        // onPageScrolled runs in sequence.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = adapter

        // Unlike the system back callback, this has no special case for the last page.
        binding.btnBack.setOnClickListener {
            if (viewPager.currentItem == 0) {
                findNavController().popBackStack()
            } else {
                viewPager.currentItem = viewPager.currentItem - 1
            }
        }

        btnNext = binding.layoutButtonUsercart.btnNext
        // Non abilitare il bottone
        btnNext.isEnabled = false

        // A stored "usercart" entry is required; its total is formatted through R.string.price for
        // the footer.
        val userCart = Gson().fromJson(mSharedPreferences.prefs.getString("usercart", null), UserCart::class.java)!!
        val total = userCart.total

        binding.layoutButtonUsercart.tvTotalUserCart.text = mContext!!.getString(R.string.price, total)

        binding.layoutButtonUsercart.btnViewDetails.setOnClickListener {
            val intent = Intent(activity, DeliveryDetailsActivity::class.java)
            // Passing isDelivery=false tells the details screen this is a pickup.
            intent.putExtra("isDelivery", false)
            mContext!!.startActivity(intent)
        }

        btnNext.setOnClickListener {
            // With three pages penultIndex is 1, so Next on page 1 submits the order and on page 0
            // advances. A null adapter gives null, which never equals currentItem.
            val penultIndex = viewPager.adapter?.itemCount?.minus(2)
            if (penultIndex == viewPager.currentItem) {
                alertDialogLoading.show()
                serviceRetriever.createOrder(callbackCreateOrder, order)
            } else {
                viewPager.currentItem = viewPager.currentItem + 1
            }
        }

        // An offset of exactly 0 means the page has settled, so each branch does that page's
        // setup. It can run more than once for the same page, for example every time the user
        // returns to page 0.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (position == 0 && positionOffset == 0.0f) {
                    btnNext.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.btn_next))
                    // The time label sits on page 0's layout and is found through the fragment's
                    // root view.
                    requireView().findViewById<TextView>(R.id.select_pickup_time).setOnClickListener {
                        showRadioButtonDialog()
                    }

                    // These fields live in page 0's child layout, so they are looked up through
                    // the pager and must be found before checkInformation uses them.
                    etHealthCode = viewPager.findViewById(R.id.et_health_code_receive)
                    etPhone = viewPager.findViewById(R.id.et_phone_receive)
                    etNote = viewPager.findViewById(R.id.et_note_receive)

                    checkInformation()
                    // The progress bar animates to 50 on page 0 and to 100 on page 1.
                    ObjectAnimator.ofInt(binding.progressBarCheckout, "progress", 50).setDuration(200).start()
                } else if (position == 1 && positionOffset == 0.0f) {
                    btnNext.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.btn_confirm))
                    // Enabled unconditionally here because reaching page 1 already required the
                    // page 0 checks in enableBtnNext.
                    btnNext.isEnabled = true

                    // Requires a stored "customer" entry; the !! throws if it is missing.
                    val customer = Gson().fromJson(
                        mSharedPreferences.prefs.getString(
                            "customer",
                            null
                        ), Customer::class.java
                    )!!

                    // Copies the stored customer, replacing only the phone and health code with
                    // the values from page 0.
                    val orderedCustomers = customer.copy(
                        mobilePhone = phone,
                        healthCode = healthCode
                    )
                    // The favAddress!! reads hold because Next on page 0 is enabled only while
                    // favAddress is non-null.
                    order = Order(
                        favAddress!!.idPharmacy,
                        3,
                        1,
                        note,
                        favAddress!!.latitude,
                        favAddress!!.longitude,
                        favAddress!!.address,
                        3,
                        null,
                        null,
                        listOf(orderedCustomers),
                        null,
                        selectedPickupTime
                    )

                    // Logs the full order, including phone and health code, under the tag
                    // TAGORDER.
                    Log.d("TAGORDER", order.toString())

                    requireView().findViewById<TextView>(R.id.tv_pharmacy_info_second).text = mContext!!.getString(
                        R.string.pickup_information_string,
                        favAddress!!.pharmacyName,
                        favAddress!!.pharmacyAddress
                    )
                    requireView().findViewById<TextView>(R.id.tv_phone_number).text =
                        HtmlCompat.fromHtml(mContext!!.getString(R.string.phone_number_string, favAddress!!.pharmacyPhone),
                            HtmlCompat.FROM_HTML_MODE_LEGACY)

                    requireView().findViewById<TextView>(R.id.tv_pickup_time).text =
                        HtmlCompat.fromHtml(mContext!!.getString(R.string.pickup_time, selectedPickupTime),
                            HtmlCompat.FROM_HTML_MODE_LEGACY)

                    // Requests a preview for the same pharmacy and coordinates without showing the
                    // loading dialog; only its failures have a visible effect.
                    serviceRetriever.getPreviewOrder(callbackPreviewOrder, favAddress!!.idPharmacy, favAddress!!.latitude, favAddress!!.longitude, 3)
                    ObjectAnimator.ofInt(binding.progressBarCheckout, "progress", 100).setDuration(200).start()
                } else if (position == 2 && positionOffset == 0.0f) {
                    // The confirmation page hides the isVisible-bound views and wires its close
                    // button to finish with RESULT_OK.
                    binding.isVisible = false
                    requireView().findViewById<ImageView>(R.id.btn_close_order).setOnClickListener {
                        activity?.setResult(Activity.RESULT_OK, null)
                        activity?.finish()
                    }
                }
            }
        })
    }

    /**
     * Reads the stored customer to seed phone and health code, and attaches watchers that keep the
     * fields, the backing strings and the Next state in step.
     */
    private fun checkInformation() {
        val customer = Gson().fromJson(
            mSharedPreferences.prefs.getString("customer", null), Customer::class.java
        )!!

        healthCode = customer.healthCode ?: ""
        // The phone falls back from mobilePhone to phone to an empty string.
        phone = customer.mobilePhone ?: customer.phone ?: ""

        // Prefills from the stored customer only when both fields are empty, so edits survive
        // coming back to page 0; then the values are reseeded from what the fields show.
        if ((etHealthCode.text.isNullOrEmpty() && etPhone.text.isNullOrEmpty())) {
            etHealthCode.setText(customer.healthCode ?: "")
            etPhone.setText(customer.mobilePhone ?: customer.phone ?: "")
        } else {
            healthCode = etHealthCode.text.toString()
            phone = etPhone.text.toString()
        }

        // Each edit re-runs enableBtnNext before storing the new text. The check reads the fields
        // directly, so this order does not change its result.
        etHealthCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                enableBtnNext()
                healthCode = p0.toString()
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                enableBtnNext()
                phone = p0.toString()
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        // The note only feeds the Order and plays no part in enabling Next.
        etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                note = p0.toString()
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
    }

    private fun enableBtnNext() {
        // Next needs a non-empty health code in the regex format, a phone, a chosen pickup
        // time and a favorite pharmacy to order from.
        btnNext.isEnabled =
            etHealthCode.text.toString().isNotEmpty()
                    && isHealthCodeValid()
                    && etPhone.text.toString().isNotEmpty()
                    && (!selectedPickupTime.isNullOrEmpty())
                    && favAddress != null
    }

    private fun isHealthCodeValid(): Boolean {
        // Six letters, two digits, a letter, two digits, a letter, three digits, a letter: 16
        // characters, e.g. "ABCDEF12G34H567I"; matches()
        // tests the whole text and accepts either case.
        val regex = "[a-zA-Z]{6}\\d{2}[a-zA-Z]\\d{2}[a-zA-Z]\\d{3}[a-zA-Z]\$"

        return Regex(regex).matches(etHealthCode.text.toString())
    }

    /**
     * Offers the times from R.array.pickup_times. Tapping an item stores it at once, before OK,
     * and OK only closes once a time is set.
     */
    private fun showRadioButtonDialog() {
        val oraRitiro = mContext!!.resources.getStringArray(R.array.pickup_times)

        val dialogBuilder = AlertDialog.Builder(mContext!!, R.style.AlertDialogCustom_2)
        // Not cancelable, so only the positive button can close the dialog.
        dialogBuilder.setCancelable(false)

        dialogBuilder.setTitle(getString(R.string.select_delivery_time))
        dialogBuilder.setSingleChoiceItems(oraRitiro, mCheckedItem) { _, which ->
            mCheckedItem = which
            selectedPickupTime = oraRitiro[which]
        }
        dialogBuilder.setPositiveButton("Ok") { _, _ ->
            // Do nothing
        }

        val dialog = dialogBuilder.create()

        // getButton needs the dialog to be shown, so the listener override below must come after
        // show(). It replaces the builder's auto-dismissing handler.
        dialog.show()

        // Impedisce di chiudere il dialog senza aver selezionato una risposta
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            if (!selectedPickupTime.isNullOrEmpty()) {
                dialog.dismiss()
                // Writes the chosen time into the label through R.string.underline_text and
                // re-checks whether Next can be enabled.
                requireView().findViewById<TextView>(R.id.select_pickup_time).text =
                    HtmlCompat.fromHtml(mContext!!.getString(R.string.underline_text, selectedPickupTime),
                        HtmlCompat.FROM_HTML_MODE_LEGACY)
                enableBtnNext()
            } else {
                Toast.makeText(mContext!!, mContext!!.getString(R.string.choose_an_option), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Any API error ends the checkout: the dialog is not cancelable, and OK dismisses it and
     * finishes the host activity.
     */
    private fun alertDialogError(error: APIError) {
        AlertDialogUtility.customAlertDialog(
            mContext!!,
            mContext!!.getString(R.string.error),
            error.message
        ).setCancelable(false)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                activity?.finish()
            }.show()
    }
}
