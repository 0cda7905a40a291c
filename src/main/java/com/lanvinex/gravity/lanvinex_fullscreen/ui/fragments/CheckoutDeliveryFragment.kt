/*
 * Runs a five-step delivery checkout inside a ViewPager2 whose swiping is turned off, so only this
 * fragment's Next and Back buttons change pages. Each page's views are wired when onPageScrolled
 * reports that the page has settled. Page 0 collects contact fields. Page 1 fetches delivery
 * options. Page 2 loads payment methods and a cashback coupon. Page 3 builds the Order, checks the
 * delegation signature and fetches server totals. Page 4 shows the created order. Fields filled by
 * earlier pages and by Retrofit callbacks are read by later ones, so the pages must be visited in
 * order.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.APIError
import com.lanvinex.gravity.lanvinex_fullscreen.data.CouponCashback
import com.lanvinex.gravity.lanvinex_fullscreen.data.Customer
import com.lanvinex.gravity.lanvinex_fullscreen.data.DelegationSignature
import com.lanvinex.gravity.lanvinex_fullscreen.data.DelegationSignatureResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.Delivery
import com.lanvinex.gravity.lanvinex_fullscreen.data.DiscountCode
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteAddresses
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteUserAddress
import com.lanvinex.gravity.lanvinex_fullscreen.data.Order
import com.lanvinex.gravity.lanvinex_fullscreen.data.OrderResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.PaymentMethod
import com.lanvinex.gravity.lanvinex_fullscreen.data.PreviewOrderResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.SlotDeliveryTime
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.data.UserCart
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCheckoutDeliveryBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.DelegationSignaturePad
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.DeliveryDetailsActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.DeliveryHistoryActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.ViewPagerAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.checkout_delivery.CheckoutDeliveryFirstFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.checkout_delivery.CheckoutDeliveryFiveFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.checkout_delivery.CheckoutDeliveryFourthFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.checkout_delivery.CheckoutDeliverySecondFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.checkout_delivery.CheckoutDeliveryThirdFragment
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All checkout state lives in mutable fields of this fragment. Because onCreateView hands back the
 * cached savedViewInstance, the same binding and view tree are reused when the view is recreated.
 * onViewCreated still calls init() each time, which rebuilds the adapter and listeners.
 */
class CheckoutDeliveryFragment : Fragment() {

    private lateinit var binding: FragmentCheckoutDeliveryBinding
    /**
     * Caches the root of the first inflation. Later onCreateView calls return it, so binding keeps
     * pointing at the same views.
     */
    private var savedViewInstance: View? = null
    /**
     * Assigned in onAttach and set to null in onDetach. Every mContext!! in this class assumes the
     * fragment is still attached when the code runs.
     */
    private var mContext: Context? = null
    private lateinit var mSharedPreferences: Prefs
    private lateinit var serviceRetriever: RetrofitAPIClient
    private lateinit var alertDialogLoading: Dialog
    /**
     * Holds the pages in display order. A page's index here equals the viewPager position tested
     * in onPageScrolled and in the Next and Back handlers.
     */
    private lateinit var fragmentList: ArrayList<Fragment>
    /**
     * Becomes true after callbackCouponCashback applies the coupon once by itself. Because it is a
     * fragment field, returning to page 2 does not apply the coupon a second time.
     */
    private var isAutoApplied = false

    //VIEWPAGER COMPONENTS
    private lateinit var viewPager: ViewPager2
    /**
     * A single button serves every page, first as Next and then as Confirm. Page setup code and
     * several callbacks all write isEnabled, so the button shows whichever of them wrote last.
     */
    private lateinit var btnNext: ImageView

    //CHECK INFORMATION COMPONENTS
    private lateinit var etHealthCode: EditText
    private lateinit var etPhone: EditText
    private lateinit var etBuzzer: EditText
    private lateinit var etNote: EditText
    /**
     * Read from the stored "user" JSON in init, which requires token_user to be present. It is
     * sent as "tokenUser" when the cashback coupon is removed.
     */
    private lateinit var mTokenUser: String
    /**
     * These lateinit values are first assigned by checkInformation when page 0 settles. The
     * customer copy on page 3 and the signature upload in the Next handler read them, so page 0
     * must have been shown first.
     */
    private lateinit var healthCode: String
    private lateinit var phone: String
    private lateinit var buzzer: String
    /**
     * Only the etNote watcher sets this. If the user never types a note it stays null and is
     * passed to Order as null.
     */
    private var note: String? = null

    //CHECK DELIVERY COMPONENTS
    private lateinit var radioGroupDelivery: RadioGroup
    private lateinit var radioButtonFastDelivery: RadioButton
    private lateinit var radioButtonSlotDelivery: RadioButton
    private lateinit var tvDeliveryTime: TextView
    /**
     * Index of the row preselected in the slot dialog, where -1 means no row. It persists between
     * openings, so the dialog shows the previous choice again.
     */
    private var mCheckedItem = -1
    /**
     * Set as soon as a dialog row is tapped, before OK is pressed. It gates btnNext when slot
     * delivery is chosen, while deliveryTime is what goes into the Order.
     */
    private var selectedSlotDeliveryTime: String? = null
    /**
     * Description of the tapped slot. The warning dialog shown when leaving page 1 for slot
     * delivery uses it, lowercased.
     */
    private var selectedSlotDeliveryTimeDescription: String? = null
    /**
     * Delivery price passed in the navigation arguments. Totals use it only while deliveryPrice is
     * still negative, which means no delivery type has been chosen yet.
     */
    private var deliveryPriceStart = 0.0
    /**
     * Set only when OK is pressed with a non-empty selection. The Order gets it as slotDatetime
     * only when deliveryType is 2.
     */
    private var deliveryTime: String? = null
    /**
     * Kept from the getDelivery response so the page 1 warning dialog can describe fast delivery.
     */
    private var fastDeliveryDescription: String? = null
    /**
     * Optional navigation argument, passed unchanged to getDelivery.
     */
    private var timeSlot: String? = null

    //VALUES CHECKED WHILE NAVIGATING THROUGH VIEWPAGER'S FRAGMENTS
    private var deliveryType = -1
    /**
     * -1 means not chosen. 1 is cash, 6 is card and 7 is pos, following the radio ids in
     * checkPaymentType. amountOnDelivery reaches the Order only when this is 1.
     */
    private var paymentType = -1
    /**
     * Filled from the signature pad result, and an empty string means not signed. When the server
     * reports no stored signature, the Next handler uploads this value.
     */
    private var signature = ""
    /**
     * A negative value means no delivery type has been picked, and every total formula then falls
     * back to deliveryPriceStart. Example: productTotal 20.0, start 3.5, no prescription or
     * discounts gives 23.5. Picking fast delivery priced 4.9 changes it to 24.9.
     */
    private var deliveryPrice = -1.0
    private var prescriptionPrice = 0.0
    /**
     * Filled by callbackCouponCashback. applyCouponCashback sends mIdCoupon, and
     * callbackApplyCouponCashback turns discountValue into discountPriceCoupon.
     */
    private var mIdCoupon: Long = 0L
    private var discountValue: Double = 0.0
    /**
     * Starts as the stored cart total. The preview order response later replaces it with
     * productsTotal.
     */
    private var productTotal = 0.0

    //DISCOUNT CODE VALUES
    private var discountPriceCoupon = 0.0
    /**
     * Both discounts are subtracted from the displayed total. Settling on page 1 resets both to 0,
     * and the cashback calls and the preview order set them again.
     */
    private var discountPriceDelivery = 0.0

    //NAVIGATION
    private lateinit var callbackOnBackPressed: OnBackPressedCallback

    //VALUES TO PASS TO ORDER OBJECT
    private var amountOnDelivery: Double? = null
    /**
     * The first address flagged as favourite, or null. checkDelivery skips the request when it is
     * null. Pages 2 and 3 and the coupon call read it with !!, so a favourite address is required
     * beyond page 1.
     */
    private var favAddress: FavoriteUserAddress? = null
    /**
     * Built when page 3 settles. The confirm click and callbackCreateOrder read it, so confirming
     * needs page 3 to have been reached first.
     */
    private lateinit var order: Order
    /**
     * Assigned only by a successful callbackDelegationSignature. btnNext is disabled on entering
     * page 3 and is re-enabled by that callback, or by a signature result from a pad that only
     * that callback makes reachable. This means the confirm click runs after this field is set.
     */
    private lateinit var delegationSignatureResult: DelegationSignatureResult

    companion object {
        /**
         * Request code for the signature pad activity, matched in onActivityResult.
         */
        private const val DELEGATION_SIGNATURE_RESULT = 452
    }

    //ANALYTICS
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var fbAppEventsLogger: AppEventsLogger

    //OTHERS VARIABLE
    private var notAvailableProducts = false

    /**
     * Registers a back handler tied to this fragment's lifecycle. It steps back one page like
     * btnBack and pops the navigation stack on page 0. On the last page it finishes the activity
     * with RESULT_OK instead, because the order has already been created by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackOnBackPressed = object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if(viewPager.currentItem == 0){
                    findNavController().popBackStack()
                } else {
                    // itemCount - 1 is index 4, the page reached after callbackCreateOrder
                    // succeeds.
                    if(viewPager.adapter != null && viewPager.currentItem == viewPager.adapter!!.itemCount - 1){
                        activity?.setResult(Activity.RESULT_OK, null)
                        activity?.finish()
                    } else {
                        viewPager.currentItem = viewPager.currentItem - 1
                    }
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callbackOnBackPressed)
    }

    /**
     * Inflates the layout only on the first call. Later calls return the cached root, so the bound
     * views and their state carry over.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkout_delivery, container, false)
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

    /**
     * Handles two request codes: the signature pad result and the order details screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DELEGATION_SIGNATURE_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing extra becomes an empty string. The UI then stays unchanged and Next
                // keeps its current state.
                signature = data?.getStringExtra("signature") ?: ""
                if(signature.isNotEmpty()){
                    // Switches page 3 to its signed state and enables Confirm. The next click then
                    // uploads this signature through setDelegationSignature before the order is
                    // created.
                    requireView().findViewById<ImageView>(R.id.btn_signature).visibility = GONE
                    requireView().findViewById<TextView>(R.id.btn_signature_again).visibility = VISIBLE
                    requireView().findViewById<TextView>(R.id.delegation_signed).visibility = VISIBLE
                    requireView().findViewById<TextView>(R.id.delegation_text).visibility = GONE
                    btnNext.isEnabled = true
                }
            }
        }

        // result from the order details screen
        if(requestCode == PrescriptionFragment.DETAILS_ACTIVITY){
            // RESULT_OK from the details screen sends the user back to the cart. Any other result
            // only refreshes the displayed total.
            if(resultCode == Activity.RESULT_OK){
                findNavController().navigate(R.id.action_checkoutFragment_to_usercartFragment)
            } else {
                //when user comes back to the checkout fragment, check prices and reset the totalUserCart text view value
                val mCustomizedGsonUserCart = GsonBuilder().create()
                // Reloads the stored cart JSON so productTotal reflects the current stored total.
                // It requires both the "usercart" entry and its total to be present.
                val userCart = mCustomizedGsonUserCart.fromJson(mSharedPreferences.prefs.getString("usercart", null), UserCart::class.java)
                productTotal = userCart.total!!
                // Uses the chosen delivery price once one exists and the starting price otherwise.
                // Example: 20.0 + 4.9 + 1.0 - 3.0 - 0.0 = 22.9.
                if(deliveryPrice >= 0.0) {
                    binding.layoutButtonUsercart.tvTotalUserCart.text = mContext!!.getString(R.string.price, productTotal + deliveryPrice + prescriptionPrice - discountPriceCoupon - discountPriceDelivery)
                } else {
                    binding.layoutButtonUsercart.tvTotalUserCart.text = mContext!!.getString(R.string.price, productTotal + deliveryPriceStart + prescriptionPrice - discountPriceCoupon - discountPriceDelivery)
                }
            }
        }
    }

    /**
     * Setup must run in order. Analytics, prefs, the API client and the loading dialog come first,
     * because every page callback below uses them. Then come the pager, the buttons, the
     * arguments, the initial total and the page-change listener.
     */
    private fun init(){

        //ANALYTICS INITIALIZATION
        firebaseAnalytics = Firebase.analytics
        fbAppEventsLogger = AppEventsLogger.newLogger(mContext!!)

        binding.isVisible = true
        // Encrypted prefs hold the JSON for "user", "customer", "addresses" and "usercart" that is
        // read throughout this class.
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()
        serviceRetriever = RetrofitAPIClient(mContext!!)
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)
        val gsonCustomizedUser = GsonBuilder().create()
        val user = gsonCustomizedUser.fromJson(mSharedPreferences.prefs.getString("user", null), User::class.java)
        mTokenUser = user.token_user!!
        //GET ADDRESS FROM SHARED PREF
        val favoriteAddresses = GsonBuilder().create().fromJson(mSharedPreferences.prefs.getString("addresses", null), FavoriteAddresses::class.java)
        // Takes the first favourite address. A null addresses JSON, or a list with no favourite,
        // leaves favAddress null.
        val favoriteAddress : FavoriteUserAddress? = favoriteAddresses?.favoriteAddresses?.filter { fa -> fa.isFavorite==true }?.firstOrNull()
        favAddress = favoriteAddress

        //INITIALIZE VIEWPAGER
        fragmentList = arrayListOf(
            CheckoutDeliveryFirstFragment(),
            CheckoutDeliverySecondFragment(),
            CheckoutDeliveryThirdFragment(),
            CheckoutDeliveryFourthFragment(),
            CheckoutDeliveryFiveFragment()
        )
        // The pages are child fragments managed by childFragmentManager and tied to this
        // fragment's lifecycle.
        val adapter = ViewPagerAdapter(fragmentList, childFragmentManager, lifecycle)
        viewPager = binding.viewPagerCheckout
        // A limit of 5 keeps all pages created. That lets viewPager.findViewById and
        // requireView().findViewById reach views on pages not shown yet, such as
        // tv_cashback_achieved on page 4 right after the page change.
        viewPager.offscreenPageLimit = 5
        // With swiping off, page changes happen only through Next, Back, the system back press and
        // callbackCreateOrder. The per-page setup therefore runs in step order.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = adapter

        //BTN BACK
        binding.btnBack.setOnClickListener {
            // On page 0 this leaves the checkout screen. Otherwise it steps back without running
            // any confirm logic.
            if(viewPager.currentItem == 0) {
                findNavController().popBackStack()
            } else {
                viewPager.currentItem = viewPager.currentItem - 1
            }
        }

        //btn NEXT
        btnNext = binding.layoutButtonUsercart.btnNext
        // Next stays disabled until page 0's validation in enableBtnNext passes.
        btnNext.isEnabled = false


        // RETRIEVE ARGUMENT VALUES
        deliveryPriceStart = arguments?.getDouble("deliveryPriceStart", 0.0) ?: 0.0
        prescriptionPrice = arguments?.getDouble("prescriptionPrice", 0.0)?: 0.0
        timeSlot = arguments?.getString("timeSlot")

        //CALCULATE TOTAL ORDER PRICE, BY ADDING DELIVERY PRICE
        val mCustomizedGsonUserCart = GsonBuilder().create()
        val userCart = mCustomizedGsonUserCart.fromJson(mSharedPreferences.prefs.getString("usercart", null), UserCart::class.java)
        // The cart total must be non-null here, or the !! throws.
        productTotal = userCart.total!!
        // No discounts are known yet, so both discount terms are 0. Example: 18.0 + 2.5 + 1.0 =
        // 21.5.
        binding.layoutButtonUsercart.tvTotalUserCart.text = mContext!!.getString(R.string.price, productTotal + deliveryPriceStart + prescriptionPrice - discountPriceCoupon - discountPriceDelivery)

        //OPEN ORDER DETAILS IF USER CLICKS THE BUTTON "VIEW DETAILS"
        binding.layoutButtonUsercart.btnViewDetails.setOnClickListener {
            // Passes the current price parts to the details screen. Its result is handled in
            // onActivityResult under PrescriptionFragment.DETAILS_ACTIVITY.
            val deliveryDetailsIntent = Intent(activity, DeliveryDetailsActivity::class.java)
            deliveryDetailsIntent.putExtra("isDelivery", true)
            deliveryDetailsIntent.putExtra("prescriptionPrice", prescriptionPrice)
            deliveryDetailsIntent.putExtra("deliveryPriceStart", deliveryPriceStart)
            deliveryDetailsIntent.putExtra("deliveryPrice", deliveryPrice)
            deliveryDetailsIntent.putExtra("discountValue", discountPriceCoupon)
            deliveryDetailsIntent.putExtra("discountValueDelivery", discountPriceDelivery)
            startActivityForResult(deliveryDetailsIntent, PrescriptionFragment.DETAILS_ACTIVITY)
        }

        //BUTTON NEXT
        btnNext.setOnClickListener {
            // itemCount - 2 is index 3, the summary page, where the button acts as Confirm instead
            // of advancing.
            if(viewPager.adapter != null && viewPager.currentItem == viewPager.adapter!!.itemCount - 2){
                // The loading dialog stays up until callbackCreateOrder or one of the error paths
                // dismisses it.
                alertDialogLoading.show()
                //USER ALREADY HAS SIGNED A DELEGATION
                if(delegationSignatureResult.hasDelegationSignature){
                    serviceRetriever.createOrder(callbackCreateOrder, order)
                } else {
                    val gson = GsonBuilder().create()
                    val customer = gson.fromJson(mSharedPreferences.prefs.getString("customer", null),
                        Customer::class.java)
                    serviceRetriever.setDelegationSignature(callbackSetDelegationSignature, DelegationSignature(signature, customer.name!!, customer.surname!!, healthCode, customer.birthdate!!))
                }

            } else {
                // Leaving page 1 shows a non-cancelable warning naming the chosen delivery type
                // and its description. The page advances only when OK is pressed.
                if(viewPager.currentItem == 1){
                    AlertDialogUtility.customAlertDialog(
                        mContext!!,
                        mContext!!.getString(R.string.warning),
                        mContext!!.getString(
                            R.string.text_delivery_pharmaper,
                            if(deliveryType == 1) "FAST" else "SLOT",
                            if(deliveryType == 1) {
                                // A null description passes null to the string resource.
                                fastDeliveryDescription?.lowercase(Locale.getDefault())
                            } else {
                                selectedSlotDeliveryTimeDescription?.lowercase(Locale.getDefault())
                            }
                        )
                    ).setCancelable(false)
                        .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                            dialog.dismiss()
                            viewPager.currentItem = viewPager.currentItem + 1
                        }
                        .show()
                } else {
                    // Pages 0 and 2 advance at once. Their own checks already decided whether Next
                    // is enabled.
                    viewPager.currentItem = viewPager.currentItem + 1
                }
            }
        }

        //SET UP EACH PAGE WHEN IT IS SELECTED
        viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            // A zero offset means the page has come to rest, so each branch below acts as that
            // page's setup hook. Each branch runs again whenever its page settles, including after
            // Back, so everything in it is repeated on return.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (position == 0 && positionOffset == 0.0f){
                    btnNext.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.btn_next))
                    // checkInformation fills and binds the fields, then enableBtnNext sets the
                    // button from what the fields now hold.
                    checkInformation()
                    enableBtnNext()
                    ObjectAnimator.ofInt(binding.progressBarCheckout, "progress", 25).setDuration(200).start()
                } else if (position == 1 && positionOffset == 0.0f) {
                    //Reset coupon discounts and the total on the delivery page
                    discountPriceDelivery = 0.0
                    discountPriceCoupon = 0.0
                    // Both discounts were just zeroed, so this shows the undiscounted total for
                    // the currently chosen delivery price. Until a type is picked it uses the
                    // starting price.
                    if(deliveryPrice >= 0.0) {
                        binding.layoutButtonUsercart.tvTotalUserCart.text = mContext!!.getString(R.string.price, productTotal + deliveryPrice + prescriptionPrice - discountPriceCoupon - discountPriceDelivery)
                    } else {
                        binding.layoutButtonUsercart.tvTotalUserCart.text = mContext!!.getString(R.string.price, productTotal + deliveryPriceStart + prescriptionPrice - discountPriceCoupon - discountPriceDelivery)
                    }
                    btnNext.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.btn_next))
                    // A type chosen earlier keeps Next enabled on return. The getDelivery response
                    // can change it again.
                    btnNext.isEnabled = deliveryType != -1
                    // Looks up page 1 views and requests delivery options, which also rebinds the
                    // radio listeners.
                    checkDelivery()
                    ObjectAnimator.ofInt(binding.progressBarCheckout, "progress", 50).setDuration(200).start()
                } else if (position == 2 && positionOffset == 0.0f) {
                    // Shows the loading dialog, which callbackPaymentMethods closes on success.
                    alertDialogLoading.show()
                    btnNext.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.btn_next))
                    // Next stays disabled until a payment radio is checked. A type chosen before
                    // leaves the button as it was.
                    if(paymentType == -1) {
                        btnNext.isEnabled = false
                    }
                    //coupon cashback
                    serviceRetriever.getCouponCashback(callbackCouponCashback)
                    // setOnClickListener replaces any earlier listener. A checked switch applies
                    // the coupon, and an unchecked one asks the server to remove it using the user
                    // token.
                    requireView().findViewById<SwitchCompat>(R.id.switch_cashback).setOnClickListener {
                        if(requireView().findViewById<SwitchCompat>(R.id.switch_cashback).isChecked){
                            applyCouponCashback()
                        } else {
                            val params = HashMap<String, String>()
                            params["tokenUser"] = mTokenUser
                            serviceRetriever.deleteCouponCashback(callbackDeleteCouponCashback, params)
                        }
                    }
                    checkPaymentType()
                    ObjectAnimator.ofInt(binding.progressBarCheckout, "progress", 75).setDuration(200).start()
                } else if (position == 3 && positionOffset == 0.0f) {
                    // Confirm stays disabled until callbackDelegationSignature or a signature
                    // result enables it.
                    btnNext.isEnabled = false
                    btnNext.setImageDrawable(ContextCompat.getDrawable(mContext!!, R.drawable.btn_confirm))
                    val gsonCustomizedCustomer = GsonBuilder().create()
                    val customerJson = mSharedPreferences.prefs.getString("customer", null)
                    // The stored customer is copied with the health code, phone and buzzer from
                    // page 0. That copy goes into the Order together with the favourite address
                    // fields, the chosen types and the note. amountOnDelivery is included only for
                    // cash, and slotDatetime only for slot delivery.
                    val customer = gsonCustomizedCustomer.fromJson(customerJson, Customer::class.java).copy(
                        healthCode = healthCode,
                        mobilePhone = phone,
                        buzzer = buzzer
                    )

                    //SET VALUES TO PASS TO ORDER OBJECT
                    order = Order(
                        idPharmacy  = favAddress!!.idPharmacy,
                        deliveryType = deliveryType,
                        paymentType = paymentType,
                        note = note,
                        latitude = favAddress!!.latitude,
                        longitude = favAddress!!.longitude,
                        destAddress = favAddress!!.address,
                        orderOrigin = 3,
                        tokenCreditCard = null,
                        amountOnDelivery = if(paymentType == 1) amountOnDelivery else null,
                        customer = listOf(customer),
                        slotDatetime = if(deliveryType == 2) deliveryTime  else null
                    )
                    // Writes the built order to the debug log under tag TAGORDER.
                    Log.d("TAGORDER", order.toString())

                    //SET VALUES TO RECAP THE INFORMATION
                    requireView().findViewById<TextView>(R.id.tv_delivery_information).text = mContext!!.getString(
                        R.string.delivery_information_string,
                        customer.name,
                        customer.surname,
                        favAddress!!.address,
                    )
                    // Renders the health code string resource as HTML in legacy mode.
                    requireView().findViewById<TextView>(R.id.tv_health_code).text = HtmlCompat.fromHtml(mContext!!.getString(
                        R.string.health_code_string,
                        healthCode
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    // Any deliveryType other than 1 shows the slot label.
                    requireView().findViewById<TextView>(R.id.tv_delivery_type).text = if(deliveryType == 1) mContext!!.getString(R.string.fast_delivery_2) else  mContext!!.getString(R.string.slot_delivery_2)
                    // Any paymentType other than 1 shows the card label, pos included.
                    requireView().findViewById<TextView>(R.id.tv_payment_type).text = if(paymentType == 1) mContext!!.getString(R.string.cash_on_delivery) else  mContext!!.getString(R.string.payment_by_card)
                    // The change line is shown only for cash with a positive amount. "50" parses
                    // to 50.0 and is shown, while "0", an empty field or unparsable text hides it.
                    if(paymentType == 1 && amountOnDelivery != null){
                        if(amountOnDelivery!! > 0.0) {
                            requireView().findViewById<TextView>(R.id.tv_change).visibility = VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_change).text = HtmlCompat.fromHtml(mContext!!.getString(
                                R.string.amount_on_delivery_for_the_change_2,
                                amountOnDelivery), HtmlCompat.FROM_HTML_MODE_LEGACY)
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_change).visibility = GONE
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_change).visibility = GONE
                    }

                    //ENABLE LAYOUT FOR DISCOUNT CODE BY CHECKING IF COUPON CASHBACK OR DISCOUNT CODE DISCOUNT HAS BEEN APPLIED
                    if(discountPriceCoupon > 0.0){
                        // A coupon discount above 0, meaning cashback is applied, hides the
                        // discount code entry. With no coupon discount the entry is shown. On this
                        // same page the signature check and the preview order request are then
                        // started.
                        requireView().findViewById<LinearLayout>(R.id.ll_discount_code).visibility = GONE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.ll_discount_code).visibility = VISIBLE
                    }
                    // An empty code only shows a toast. Otherwise the loading dialog is shown and
                    // the code is sent, and callbackApplyDiscountCode handles the reply.
                    requireView().findViewById<ImageView>(R.id.btn_apply_discount_code).setOnClickListener {
                        if(requireView().findViewById<EditText>(R.id.et_discount_code).text.toString().isEmpty()){
                            Toast.makeText(mContext!!, mContext!!.getString(R.string.enter_a_discount_code), Toast.LENGTH_SHORT).show()
                        } else {
                            alertDialogLoading.show()
                            serviceRetriever.applyDiscountCode(callbackApplyDiscountCode, DiscountCode(requireView().findViewById<EditText>(R.id.et_discount_code).text.toString()))
                        }
                    }

                    //CHECK IF SIGNATURE HAS BEEN ALREADY SIGNED
                    serviceRetriever.getDelegationSignature(callbackDelegationSignature)

                    //CALL PREVIEW ORDER API TO RETRIEVE THE ORDER TOTALS
                    serviceRetriever.getPreviewOrder(callbackPreviewOrder, favAddress!!.idPharmacy, favAddress!!.latitude, favAddress!!.longitude, deliveryType)


                    // Page 4 has no progress step of its own, so 100 is the last value set.
                    ObjectAnimator.ofInt(binding.progressBarCheckout, "progress", 100).setDuration(200).start()
                } else if (position == 4 && positionOffset == 0.0f) {
                    // Hides the bound price and button bar for the final page.
                    binding.isVisible = false
                    // Opens the fixed web address in whatever app handles ACTION_VIEW.
                    requireView().findViewById<TextView>(R.id.tv_more).setOnClickListener {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/cashback")))
                    }
                    //Close the checkout once the order has been created
                    requireView().findViewById<ImageView>(R.id.btn_close_order).setOnClickListener {
                        // Finishes the host with RESULT_OK, the same as the system back press on
                        // this page.
                        activity?.setResult(Activity.RESULT_OK, null)
                        activity?.finish()
                    }
                }
            }
        })
    }

    /**
     * Binds page 0's fields, seeds the contact values, and adds watchers that keep those values in
     * step with the fields and re-run validation.
     */
    private fun checkInformation(){
        etHealthCode = viewPager.findViewById<EditText>(R.id.et_health_code_receive)
        etPhone = viewPager.findViewById<EditText>(R.id.et_phone_receive)
        etBuzzer = viewPager.findViewById<EditText>(R.id.et_buzzer_receive)
        etNote = viewPager.findViewById<EditText>(R.id.et_note_receive)

        val gson = GsonBuilder().create()
        val customer = gson.fromJson(mSharedPreferences.prefs.getString("customer", null), Customer::class.java)

        // The phone falls back from mobilePhone to phone to an empty string, and the same chain
        // prefills the field.
        healthCode = customer.healthCode ?: ""
        phone = customer.mobilePhone ?: (customer.phone ?: "")
        buzzer = customer.buzzer ?: ""

        // Prefill happens only when all three fields are empty, so edits survive a return to page
        // 0; then the values are reseeded from what the fields show.
        if(etHealthCode.text.isNullOrEmpty() && etPhone.text.isNullOrEmpty() && etBuzzer.text.isNullOrEmpty()){
            // The fields are filled before this call's watchers are added, so those watchers do
            // not fire for the prefill. The values assigned just above already match what is
            // prefilled.
            etHealthCode.setText(customer.healthCode ?: "")
            etPhone.setText(customer.mobilePhone ?: (customer.phone ?: ""))
            etBuzzer.setText(customer.buzzer ?: "")
        } else {
            healthCode = etHealthCode.text.toString()
            phone = etPhone.text.toString()
            buzzer = etBuzzer.text.toString()
        }
        // Each keystroke re-checks Next and stores the new text. enableBtnNext reads the EditTexts
        // directly, so calling it before the assignment does not change its result.
        etHealthCode.addTextChangedListener(object: TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                enableBtnNext()
                healthCode = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {   }
        })

        etPhone.addTextChangedListener(object: TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                enableBtnNext()
                phone = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {   }
        })
        etBuzzer.addTextChangedListener(object: TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                enableBtnNext()
                buzzer = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {   }
        })
        // The note is optional and free text, so it does not affect Next.
        etNote.addTextChangedListener(object: TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                note = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {   }
        })
    }

    /**
     * Looks up page 1's views through the pager, which works because every page stays created.
     */
    private fun checkDelivery(){
        radioGroupDelivery = viewPager.findViewById<RadioGroup>(R.id.radio_group_delivery)
        tvDeliveryTime = viewPager.findViewById<TextView>(R.id.tv_delivery_time)
        radioButtonFastDelivery = viewPager.findViewById<RadioButton>(R.id.radio_button_fast)
        radioButtonSlotDelivery = viewPager.findViewById<RadioButton>(R.id.radio_button_slot)

        if (favAddress != null) {
            alertDialogLoading.show()
            // Without a favourite address no request is made. The radio buttons then never get
            // listeners and Next stays disabled unless a type was set earlier.
            serviceRetriever.getDelivery(callbackDelivery, favAddress!!.idPharmacy, timeSlot)
        }

    }

    /**
     * Requests which payment methods are enabled and binds page 2's amount field and payment
     * radios.
     */
    private fun checkPaymentType(){
        serviceRetriever.getPaymentMethods(callbackPaymentMethods)
        requireView().findViewById<EditText>(R.id.et_amount_on_delivery).addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {          }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // "12.5" gives 12.5, while an empty field or text that is not a number gives null.
                amountOnDelivery = s.toString().toDoubleOrNull()
            }
            override fun afterTextChanged(s: Editable?) {         }
        })
        // Maps each radio to its payment code and shows the amount field only for cash. Any
        // checked change enables Next.
        requireView().findViewById<RadioGroup>(R.id.radio_group_payment).setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                //setPaymentType and enable et_amount_on_delivery
                R.id.radio_button_cash -> {
                    paymentType = 1
                    requireView().findViewById<EditText>(R.id.et_amount_on_delivery).visibility = VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_amount_on_delivery).visibility = VISIBLE
                }
                //setPaymentType and disable et_amount_on_delivery
                R.id.radio_button_credit_card -> {
                    paymentType = 6
                    requireView().findViewById<EditText>(R.id.et_amount_on_delivery).visibility = GONE
                    requireView().findViewById<TextView>(R.id.tv_amount_on_delivery).visibility = GONE
                }

                R.id.radio_button_pos -> {
                    paymentType = 7
                    requireView().findViewById<EditText>(R.id.et_amount_on_delivery).visibility = GONE
                    requireView().findViewById<TextView>(R.id.tv_amount_on_delivery).visibility = GONE
                }
            }
            btnNext.isEnabled = true
        }
    }

    /**
     * Next is enabled only when the health code, phone and buzzer are all non-empty and the health
     * code matches the pattern. The note is not checked.
     */
    private fun enableBtnNext(){
        btnNext.isEnabled = etHealthCode.text.isNotEmpty() && isHealthCodeValid() && etPhone.text.isNotEmpty() && etBuzzer.text.isNotEmpty()
    }

    /**
     * matches requires the whole text to fit: six letters, two digits, a letter, two digits, a
     * letter, three digits and a letter, 16 characters in all. "ABCDEF12G34H567I" passes, while
     * lowercase letters are also accepted and a 15-character string fails.
     */
    private fun isHealthCodeValid(): Boolean {
        val codiceFiscalePattern = Regex("[a-zA-Z]{6}\\d{2}[a-zA-Z]\\d{2}[a-zA-Z]\\d{3}[a-zA-Z]\$")
        return codiceFiscalePattern.matches(etHealthCode.text.toString())
    }

    /**
     * Fills page 1 from the delivery options. It sets prices, texts and which radio buttons are
     * enabled, and binds the listeners that set deliveryType and deliveryPrice.
     */
    private val callbackDelivery = object: Callback<Delivery>{
        override fun onFailure(call: Call<Delivery>, t: Throwable) {
            alertDialogLoading.dismiss()
            if(t is NoConnectivityException){
                Util(mContext!!).toastNoInternet.show()
            }
        }

        override fun onResponse(call: Call<Delivery>, response: Response<Delivery>) {
            if (response.isSuccessful){
                val deliveryResult = response.body()!!
                // The listeners capture this response, so the prices come from the latest
                // getDelivery call. Each listener unchecks the other radio itself.
                radioButtonFastDelivery.setOnClickListener {
                    radioButtonSlotDelivery.isChecked = false
                    tvDeliveryTime.visibility = GONE
                    // discountPriceDelivery is left out of this total because settling on page 1
                    // has already reset it to 0. Example: 20.0 + 4.9 + 1.0 - 0.0 = 25.9.
                    btnNext.isEnabled = true
                    deliveryType = 1
                    //Update total price when user changes type of delivery
                    binding.layoutButtonUsercart.tvTotalUserCart.text = mContext!!.getString(R.string.price, productTotal + deliveryResult.fastDeliveryPrice + prescriptionPrice - discountPriceCoupon)
                    deliveryPrice = deliveryResult.fastDeliveryPrice
                }
                radioButtonSlotDelivery.setOnClickListener {
                    radioButtonFastDelivery.isChecked = false
                    tvDeliveryTime.visibility = VISIBLE
                    // Slot delivery enables Next only once a slot has been tapped in the dialog.
                    btnNext.isEnabled = selectedSlotDeliveryTime != null
                    deliveryType = 2
                    //Update total price when user changes type of delivery
                    binding.layoutButtonUsercart.tvTotalUserCart.text = mContext!!.getString(R.string.price, productTotal + deliveryResult.slotDeliveryPrice + prescriptionPrice - discountPriceCoupon)
                    deliveryPrice = deliveryResult.slotDeliveryPrice
                }

                // A type counts as available only if it has a description or slots and is not
                // flagged as disabled. A disabled type shows the server's reason as its label.
                var isAvailableFastDelivery = true
                var isAvailableSlotDelivery = true
                if(!deliveryResult.fastDeliveryDescription.isNullOrEmpty()){
                    fastDeliveryDescription = deliveryResult.fastDeliveryDescription
                    requireView().findViewById<TextView>(R.id.tv_fast_delivery_price).text = mContext!!.getString(R.string.price,
                        deliveryResult.fastDeliveryPrice)
                    radioButtonFastDelivery.text = HtmlCompat.fromHtml(mContext!!.getString(R.string.fast_delivery,
                        deliveryResult.fastDeliveryDescription), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    radioButtonFastDelivery.width = 0
                } else {
                    //if no description is returned, disable this button and set isAvailableFastDelivery to false
                    radioButtonFastDelivery.isEnabled = false
                    isAvailableFastDelivery = false
                }
                if(deliveryResult.isFastDeliveryDisabled){
                    //if fast delivery is disabled, insert the reason why it is disabled
                    radioButtonFastDelivery.text = deliveryResult.reason
                    radioButtonFastDelivery.isEnabled = false
                    isAvailableFastDelivery = false
                }
                if(!deliveryResult.slotDeliveryTimeList.isNullOrEmpty()){
                    requireView().findViewById<TextView>(R.id.tv_slot_delivery_price).text = mContext!!.getString(
                        R.string.price,
                        deliveryResult.slotDeliveryPrice)
                    radioButtonSlotDelivery.text = HtmlCompat.fromHtml(mContext!!.getString(
                        R.string.slot_delivery
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY)
                } else {
                    radioButtonSlotDelivery.isEnabled = false
                    isAvailableSlotDelivery = false
                }
                if(deliveryResult.isSlotDeliveryDisabled){
                    //if slot delivery is disabled, insert the reason why it is disabled
                    radioButtonSlotDelivery.text = deliveryResult.reason
                    radioButtonSlotDelivery.isEnabled = false
                    isAvailableSlotDelivery = false
                }

                //disable fastDeliveryButton if has indicative price
                val gson = GsonBuilder().create()
                val userCartJson = mSharedPreferences.prefs.getString("usercart", null)
                val userCart = gson.fromJson(userCartJson, UserCart::class.java)
                val products = userCart.products
                // Requires the stored cart to have a product list. If any product has an
                // indicative price, fast delivery is turned off below.
                notAvailableProducts = products!!.any { pr -> pr.isIndicativePrice==true }

                // When both types are available, indicative-price products leave only slot
                // enabled. When neither is available, a dialog sends the user back to the cart.
                // When exactly one is available, the disabling above stands.
                if(isAvailableFastDelivery && isAvailableSlotDelivery){
                    if(notAvailableProducts){
                        AlertDialogUtility.customAlertDialog(
                            mContext!!,
                            mContext!!.getString(R.string.products_not_available),
                            mContext!!.getString(R.string.products_not_available_text)
                        ).setCancelable(false)
                            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()
                        radioButtonFastDelivery.isEnabled = false
                        radioButtonSlotDelivery.isEnabled = true
                    } else {
                        radioButtonFastDelivery.isEnabled = true
                        radioButtonSlotDelivery.isEnabled = true
                    }
                } else if (!isAvailableFastDelivery && !isAvailableSlotDelivery) {
                    AlertDialogUtility.customAlertDialog(
                        mContext!!,
                        mContext!!.resources.getString(R.string.warning),
                        mContext!!.getString(
                            R.string.delivery_not_available
                        )
                    ).setCancelable(false).setPositiveButton("Ok"){ dialog, _ ->
                        dialog.dismiss()
                        findNavController().navigate(R.id.action_checkoutFragment_to_usercartFragment)
                    }.show()
                }

                // The slot dialog is bound whenever the list exists. For an empty list the slot
                // radio is already disabled.
                if(deliveryResult.slotDeliveryTimeList != null){
                    tvDeliveryTime.setOnClickListener {
                        showRadioButtonDialog(deliveryResult.slotDeliveryTimeList)
                    }
                }

            } else {
                // Non-success responses show the error dialog, and pressing OK there finishes the
                // host activity.
                val error = serviceRetriever.parseError(response)
                alertDialogError(error)
            }
            // The loading dialog shown by checkDelivery is closed on both the success and the
            // error path.
            alertDialogLoading.dismiss()
        }
    }

    /**
     * Replaces the local price fields with the server's totals and shows its discounted or full
     * order total.
     */
    private val callbackPreviewOrder = object: Callback<PreviewOrderResult>{
        override fun onFailure(call: Call<PreviewOrderResult>, t: Throwable) {
            alertDialogLoading.dismiss()
            if(t is NoConnectivityException){
                Util(mContext!!).toastNoInternet.show()
            }
        }

        override fun onResponse(call: Call<PreviewOrderResult>, response: Response<PreviewOrderResult>) {
            alertDialogLoading.dismiss()
            if(response.isSuccessful){
                val previewOrder = response.body()
                if(previewOrder != null) {
                    if (previewOrder.discountDeliveryType != null) {
                        // Type 0 confirms a code for either delivery type, 1 for fast only and 2
                        // for slot only. A mismatch or any other value hides the message. A null
                        // type leaves the message as it was.
                        when (previewOrder.discountDeliveryType!!) {
                            0 -> {
                                if (deliveryType == 1 || deliveryType == 2) {
                                    applyDiscountCodeString(R.string.discount_code_slot_fast_applied)
                                } else {
                                    requireView().findViewById<TextView>(R.id.tv_result_discount_code).visibility = GONE
                                }
                            }
                            1 -> {
                                if (deliveryType == 1) {
                                    applyDiscountCodeString(R.string.discount_code_fast_applied)
                                } else {
                                    requireView().findViewById<TextView>(R.id.tv_result_discount_code).visibility = GONE
                                }
                            }
                            2 -> {
                                if (deliveryType == 2) {
                                    applyDiscountCodeString(R.string.discount_code_slot_applied)
                                } else {
                                    requireView().findViewById<TextView>(R.id.tv_result_discount_code).visibility = GONE
                                }
                            }
                            else -> {
                                requireView().findViewById<TextView>(R.id.tv_result_discount_code).visibility = GONE
                            }
                        }
                    }

                    // Overwriting these fields means later total updates, from coupon toggles or
                    // the details screen, start from the server's numbers. Missing values count as
                    // 0.
                    productTotal = previewOrder.productsTotal ?: 0.0
                    prescriptionPrice = previewOrder.prescriptionTotal ?: 0.0
                    discountPriceCoupon = previewOrder.couponValue ?: 0.0
                    discountPriceDelivery = previewOrder.discountTotal ?: 0.0
                    deliveryPrice = previewOrder.deliveryTotal ?: 0.0
                    // A negative delivery total is clamped to 0. This also keeps later formulas
                    // from falling back to deliveryPriceStart.
                    if (deliveryPrice < 0.0) {
                        deliveryPrice = 0.0
                    }

                    // Display priority is discountedTotal, then orderTotal, then 0.0.
                    if(previewOrder.discountedTotal != null){
                        binding.layoutButtonUsercart.tvTotalUserCart.text = mContext!!.getString(R.string.price, previewOrder.discountedTotal)
                    } else if (previewOrder.orderTotal != null) {
                        binding.layoutButtonUsercart.tvTotalUserCart.text = mContext!!.getString(R.string.price, previewOrder.orderTotal)
                    } else {
                        binding.layoutButtonUsercart.tvTotalUserCart.text = mContext!!.getString(R.string.price, 0.0)
                    }
                }
            } else {
                val error = serviceRetriever.parseError(response)
                alertDialogError(error)
            }
        }
        // Shows the given success message on page 3 in the primary colour.
        private fun applyDiscountCodeString(stringResource : Int){
            requireView().findViewById<TextView>(R.id.tv_result_discount_code).visibility = VISIBLE
            requireView().findViewById<TextView>(R.id.tv_result_discount_code).setTextColor(ContextCompat.getColor(mContext!!, R.color.colorPrimary))
            requireView().findViewById<TextView>(R.id.tv_result_discount_code).text = mContext!!.resources.getString(stringResource)
        }
    }

    /**
     * On success this logs the chosen delivery and payment types to both analytics loggers, moves
     * to page 4 and fills in the cashback result.
     */
    private val callbackCreateOrder = object: Callback<OrderResult> {
        override fun onFailure(call: Call<OrderResult>, t: Throwable) {
            alertDialogLoading.dismiss()
            if(t is NoConnectivityException){
                Util(mContext!!).toastNoInternet.show()
            }
        }

        override fun onResponse(call: Call<OrderResult>, response: Response<OrderResult>) {
            alertDialogLoading.dismiss()
            if (response.isSuccessful) {
                // deliveryType 1 is logged as "fast" and anything else as "slot". paymentType 1
                // and 7 get their own values, and every other type, card included, falls into the
                // third value.
                val deliveryMethodEvent = if(order.deliveryType == 1) bundleOf("consegna_selezionata" to "fast") else bundleOf("consegna_selezionata" to "slot")
                val paymentMethodEvent: Bundle =
                    if(order.paymentType == 1){
                        bundleOf("pagamento_selezionato" to "contanti")
                    } else if (order.paymentType == 7){
                        bundleOf("pagamento_selezionato" to "pos")
                    } else {
                        bundleOf("pagamento_selezionato" to "online")
                    }
                firebaseAnalytics.logEvent("Scegli_consegna", deliveryMethodEvent)
                firebaseAnalytics.logEvent("Scegli_pagamento", paymentMethodEvent)
                firebaseAnalytics.logEvent("Conferma_pagamento", null)
                fbAppEventsLogger.logEvent("Scegli_consegna", deliveryMethodEvent)
                fbAppEventsLogger.logEvent("Scegli_pagamento", paymentMethodEvent)
                fbAppEventsLogger.logEvent("Conferma_pagamento", null)

                // Advancing first is enough, because page 4's views already exist and are filled
                // right after.
                viewPager.currentItem = viewPager.currentItem + 1

                //SET TEXT WITH CASHBACK
                if(response.body()!!.cashbackOrder > 0.0){
                    // The cashback text is shown only when the order's cashback is above 0.
                    // Otherwise both it and the more link are made invisible but keep their space.
                    requireView().findViewById<TextView>(R.id.tv_cashback_achieved).text = mContext!!.getString(R.string.cashback_achieved, response.body()!!.cashbackOrder)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_cashback_achieved).visibility = INVISIBLE
                    requireView().findViewById<TextView>(R.id.tv_more).visibility = INVISIBLE
                }
                //OPEN DELIVERYHISTORY TO MONITOR ORDER'S STATUS
                requireView().findViewById<ImageView>(R.id.btn_recap).setOnClickListener {
                    // Opens the order history for this order id with a slide-up animation, sets
                    // RESULT_OK and closes the checkout.
                    val deliveryHistoryIntent = Intent(activity, DeliveryHistoryActivity::class.java)
                    deliveryHistoryIntent.putExtra("idOrder", response.body()!!.idOrder)
                    activity?.setResult(Activity.RESULT_OK, null)
                    activity?.startActivity(deliveryHistoryIntent)
                    activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
                    activity?.finish()
                }
            } else {
                val error = serviceRetriever.parseError(response)
                alertDialogError(error)
            }
        }
    }

    /**
     * Records whether a signature already exists and sets page 3 for either case.
     */
    private val callbackDelegationSignature = object: Callback<DelegationSignatureResult>{
        override fun onFailure(call: Call<DelegationSignatureResult>, t: Throwable) {
            alertDialogLoading.dismiss()
            if(t is NoConnectivityException){
                Util(mContext!!).toastNoInternet.show()
            }
        }

        override fun onResponse(call: Call<DelegationSignatureResult>, response: Response<DelegationSignatureResult>) {
            if(response.isSuccessful){
                // The body is assumed non-null on success. This is the only assignment of
                // delegationSignatureResult.
                delegationSignatureResult = response.body()!!
                if(!delegationSignatureResult.hasDelegationSignature){
                    //ENABLE BUTTON NEXT IF SIGNATURE IS NOT EMPTY
                    if(signature.isNotEmpty()){
                        // A signature captured earlier, for example before returning to page 3,
                        // enables Confirm right away.
                        btnNext.isEnabled = true
                    }
                    //BTN TO SIGN SIGNATURE
                    requireView().findViewById<ImageView>(R.id.btn_signature).setOnClickListener {
                        // Both buttons open the pad with the same request code, and the result
                        // lands in onActivityResult. They get listeners only here, so the pad
                        // cannot open before this response arrives.
                        val signatureIntent = Intent(mContext!!, DelegationSignaturePad::class.java)
                        startActivityForResult(signatureIntent, DELEGATION_SIGNATURE_RESULT)
                    }
                    requireView().findViewById<TextView>(R.id.btn_signature_again).setOnClickListener {
                        val signatureIntent = Intent(mContext!!, DelegationSignaturePad::class.java)
                        startActivityForResult(signatureIntent, DELEGATION_SIGNATURE_RESULT)
                    }
                } else {
                    // With a signature already on file, Confirm is enabled and the signing
                    // controls are replaced by the signed label.
                    btnNext.isEnabled = true
                    requireView().findViewById<TextView>(R.id.delegation_signed).visibility = VISIBLE
                    requireView().findViewById<TextView>(R.id.delegation_text).visibility = GONE
                    requireView().findViewById<ImageView>(R.id.btn_signature).visibility = GONE
                }
            } else {
                val error = serviceRetriever.parseError(response)
                alertDialogError(error)
            }
        }
    }

    /**
     * The second step of confirming without a stored signature. The order is created only after
     * the upload succeeds.
     */
    private val callbackSetDelegationSignature = object: Callback<Unit>{
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            alertDialogLoading.dismiss()
            if(t is NoConnectivityException){
                Util(mContext!!).toastNoInternet.show()
            }
        }

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            if(response.isSuccessful){
                serviceRetriever.createOrder(callbackCreateOrder, order)
            } else {
                val error = serviceRetriever.parseError(response)
                alertDialogError(error)
            }
        }
    }

    /**
     * After a code is accepted, the preview order is requested again so the displayed totals and
     * message reflect it.
     */
    private val callbackApplyDiscountCode = object: Callback<DiscountCode>{
        override fun onFailure(call: Call<DiscountCode>, t: Throwable) {
            alertDialogLoading.dismiss()
            if(t is NoConnectivityException){
                Util(mContext!!).toastNoInternet.show()
            }
        }

        override fun onResponse(call: Call<DiscountCode>, response: Response<DiscountCode>) {
            if(response.isSuccessful){
                //Perform this check to controll if user had selected fast delivery and had applied code for slot delivery
                if(response.body()?.deliveryType == 2 && deliveryType == 1){
                    // A slot-only code with fast delivery chosen shows a red notice. The preview
                    // is still requested, and its discountDeliveryType decides the final message.
                    requireView().findViewById<TextView>(R.id.tv_result_discount_code).visibility = VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_result_discount_code).setTextColor(ContextCompat.getColor(mContext!!, R.color.redText))
                    requireView().findViewById<TextView>(R.id.tv_result_discount_code).text = mContext!!.resources.getString(R.string.discount_code_slot)
                }
                //Perform this check to controll if user had selected slot delivery and had applied code for fast delivery
                else if (response.body()?.deliveryType == 1 && deliveryType == 2){
                    requireView().findViewById<TextView>(R.id.tv_result_discount_code).visibility = VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_result_discount_code).setTextColor(ContextCompat.getColor(mContext!!, R.color.redText))
                    requireView().findViewById<TextView>(R.id.tv_result_discount_code).text = mContext!!.resources.getString(R.string.discount_code_fast)
                }

                //recall preview order to check if everything is right
                serviceRetriever.getPreviewOrder(callbackPreviewOrder, favAddress!!.idPharmacy, favAddress!!.latitude, favAddress!!.longitude, deliveryType)
            } else {
                // Error code 359 shows the already-entered message, and any other failure shows
                // the not-valid message, both in red.
                alertDialogLoading.dismiss()
                val error = serviceRetriever.parseError(response)
                Log.d("TAGERR", error.message)
                if(error.code == 359){
                    requireView().findViewById<TextView>(R.id.tv_result_discount_code).text = mContext!!.resources.getString(R.string.discount_code_already_entered)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_result_discount_code).text = mContext!!.resources.getString(R.string.discount_code_not_valid)
                }
                requireView().findViewById<TextView>(R.id.tv_result_discount_code).visibility = VISIBLE
                requireView().findViewById<TextView>(R.id.tv_result_discount_code).setTextColor(ContextCompat.getColor(mContext!!, R.color.redText))
            }
        }
    }

    /**
     * Shows a non-cancelable error dialog whose OK finishes the host activity. Every non-success
     * response here goes through it, except those for discount codes and cashback coupons.
     */
    private fun alertDialogError(error : APIError){
        AlertDialogUtility.customAlertDialog(
            mContext!!,
            mContext!!.getString(R.string.error),
            error.message
        ).setCancelable(false)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                activity?.finish()
            }
            .show()
    }

    /**
     * Decides whether page 2 shows the cashback coupon row, mirrors the server's applied state,
     * and applies the coupon automatically on the first visit.
     */
    private val callbackCouponCashback = object : Callback<CouponCashback> {
        override fun onFailure(call: Call<CouponCashback>, t: Throwable) {
            alertDialogLoading.dismiss()
            if(t is NoConnectivityException){
                Util(mContext!!).toastNoInternet.show()
            }
        }

        override fun onResponse(call: Call<CouponCashback>, response: Response<CouponCashback>) {
            // Any non-success response hides the whole cashback row.
            if(!response.isSuccessful){
                requireView().findViewById<LinearLayout>(R.id.ll_cashback_delivery).visibility = GONE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_cashback_delivery).visibility = VISIBLE
                if(response.body()?.isValid == true){
                    // Setting isChecked from code does not trigger the switch's OnClickListener,
                    // so this only mirrors the server state without sending an apply or delete
                    // call.
                    requireView().findViewById<SwitchCompat>(R.id.switch_cashback).isChecked = response.body()?.isApplied ?: false
                    mIdCoupon = response.body()?.idCoupon ?: 0L
                    discountValue = response.body()?.value ?: 0.0
                    //if the coupon is applied, use its value as discount
                    if(requireView().findViewById<SwitchCompat>(R.id.switch_cashback).isChecked){
                        // An applied coupon replaces any delivery discount, so only the coupon
                        // value is subtracted.
                        discountPriceCoupon = discountValue
                        discountPriceDelivery = 0.0
                    }
                    //Apply the coupon automatically the first time
                    if(!isAutoApplied){
                        // The first valid coupon response applies the coupon and checks the
                        // switch. isAutoApplied stops this from happening again on later visits to
                        // page 2.
                        applyCouponCashback()
                        isAutoApplied = true
                        requireView().findViewById<SwitchCompat>(R.id.switch_cashback).isChecked = true
                        requireView().findViewById<SwitchCompat>(R.id.switch_cashback).isEnabled = true
                    }
                } else {
                    // An invalid coupon shows the disabled text and locks the switch off.
                    requireView().findViewById<TextView>(R.id.tv_alert_coupon).text = mContext!!.getString(R.string.text_coupon_disabled)
                    requireView().findViewById<SwitchCompat>(R.id.switch_cashback).isChecked = false
                    requireView().findViewById<SwitchCompat>(R.id.switch_cashback).isEnabled = false
                }
            }
        }
    }

    //API Call to APPLY COUPON CASHBACK
    private val callbackApplyCouponCashback = object : Callback<Unit> {
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) {
                Util(mContext!!).toastNoInternet.show()
            }
        }

        // Success makes the coupon value the discount and clears the delivery discount. Failure
        // only clears the coupon discount. Example: 20.0 + 4.9 + 0.0 - 3.0 - 0.0 = 21.9.
        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            if (!response.isSuccessful) {
                discountPriceCoupon = 0.0
            } else {
                discountPriceCoupon = discountValue
                discountPriceDelivery = 0.0
            }
            binding.layoutButtonUsercart.tvTotalUserCart.text = mContext!!.getString(R.string.price, productTotal + deliveryPrice + prescriptionPrice - discountPriceCoupon - discountPriceDelivery)
        }
    }

    //API Call  to DELETE COUPON CASHBACK
    private val callbackDeleteCouponCashback = object : Callback<Unit> {
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            alertDialogLoading.dismiss()
            if(t is NoConnectivityException){
                Util(mContext!!).toastNoInternet.show()
            }
        }

        // Clears the coupon discount and recomputes the total whether or not the delete call
        // succeeded.
        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            discountPriceCoupon = 0.0
            binding.layoutButtonUsercart.tvTotalUserCart.text = mContext!!.getString(R.string.price, productTotal + deliveryPrice + prescriptionPrice - discountPriceCoupon - discountPriceDelivery)
        }
    }

    //API Call TO GET PAYMENT METHODS ENABLED
    private val callbackPaymentMethods = object : Callback<PaymentMethod> {
        override fun onFailure(call: Call<PaymentMethod>, t: Throwable) {
            alertDialogLoading.dismiss()
            if(t is NoConnectivityException){
                Util(mContext!!).toastNoInternet.show()
            }
        }

        // A null body or a true disable flag turns cash and card off and hides pos.
        override fun onResponse(call: Call<PaymentMethod>, response: Response<PaymentMethod>) {
            requireView().findViewById<AppCompatRadioButton>(R.id.radio_button_cash).isEnabled = !(response.body() == null || response.body()!!.isCashPaymentDisabled == true)
            requireView().findViewById<AppCompatRadioButton>(R.id.radio_button_credit_card).isEnabled = !(response.body() == null || response.body()!!.isPayByLinkDisabled == true)
            requireView().findViewById<AppCompatRadioButton>(R.id.radio_button_pos).visibility = if (response.body() == null || response.body()!!.isPosPaymentDisabled == true) GONE else VISIBLE
            // Closes the loading dialog opened when page 2 settled.
            alertDialogLoading.dismiss()
        }
    }

    /**
     * Sends the coupon id and the favourite address's pharmacy id, so favAddress must be non-null.
     */
    private fun applyCouponCashback(){
        serviceRetriever.applyCouponCashback(callbackApplyCouponCashback, CouponCashback(mIdCoupon, null, favAddress!!.idPharmacy))
    }

    /**
     * Shows a single-choice list of slot descriptions. The selection is kept in the fields above,
     * and the dialog closes only once a slot is chosen.
     */
    private fun showRadioButtonDialog(slotDeliveryTimeList: List<SlotDeliveryTime>) {
        val builder = AlertDialog.Builder(mContext!!, R.style.AlertDialogCustom_2)
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.select_delivery_time))
        // Labels follow list order, so a tapped index maps straight back to slotDeliveryTimeList.
        val timeSlotArray = slotDeliveryTimeList.map { slotD -> slotD.slotDeliveryDescription }
        builder.setSingleChoiceItems(
            timeSlotArray.toTypedArray(), mCheckedItem
        ) { _, which ->
            mCheckedItem = which
            // Tapping a row only records the choice. deliveryTime and the label change only after
            // OK.
            selectedSlotDeliveryTime = slotDeliveryTimeList[which].slotDeliveryTime
            selectedSlotDeliveryTimeDescription = slotDeliveryTimeList[which].slotDeliveryDescription
        }
        // The positive button's real handler is set after show(). Replacing that listener stops
        // the dialog from closing by itself when no slot is chosen.
        builder.setPositiveButton("Ok") { _, _ ->
        }
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            if(!selectedSlotDeliveryTime.isNullOrEmpty()){
                dialog.dismiss()
                // Uses the first list entry whose slot time equals the selection to build the
                // underlined label. Duplicate slot times resolve to the earliest entry.
                tvDeliveryTime.text = HtmlCompat.fromHtml(mContext!!.getString(
                    R.string.underline_text,
                    slotDeliveryTimeList.filter {s -> s.slotDeliveryTime == selectedSlotDeliveryTime }[0].slotDeliveryDescription), HtmlCompat.FROM_HTML_MODE_LEGACY)
                deliveryTime = slotDeliveryTimeList.filter {s -> s.slotDeliveryTime == selectedSlotDeliveryTime }[0].slotDeliveryTime
                // A confirmed slot enables Next, matching the check in the slot radio listener.
                btnNext.isEnabled = true
            } else {
                Toast.makeText(mContext!!, mContext!!.getString(R.string.choose_an_option), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
