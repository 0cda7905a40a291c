/*
 * Shows the signed-in user's cart and routes them to checkout. Each resume fetches the cart; a
 * successful non-empty answer fills the product list, count and total, then requests checkout
 * suggestions and, unless the cart is fast-track only, delivery pricing. Quantity spinner changes
 * and delete clicks from the cart adapter send update or delete requests whose answers come back
 * through the same cart callback, so the screen always redraws from the server's reply. The
 * loading dialog is shown in init and onResume and dismissed by whichever callback ends the
 * current chain. A cart advert is requested once, when the view is first set up.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.ADV
import com.lanvinex.gravity.lanvinex_fullscreen.data.CheckoutProductSuggestion
import com.lanvinex.gravity.lanvinex_fullscreen.data.Delivery
import com.lanvinex.gravity.lanvinex_fullscreen.data.Product
import com.lanvinex.gravity.lanvinex_fullscreen.data.ProductsCheckoutItem
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.data.UserCart
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentUserCartBinding
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterSpinnerListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.SearchProductActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.ProductCheckoutHorizontalAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.UserCartAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.DotsIndicatorDecoration
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as listener for both adapters: the cart adapter reports spinner changes and DELETE or
 * PRODUCT_DETAILS clicks, and the suggestions adapter reports SUGGESTIONS clicks.
 */
class UserCartFragment : Fragment(), AdapterSpinnerListener, AdapterOnClickListener {
    // Firebase event tracking
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Receives the same two checkout button events that are logged to Firebase Analytics.
     */
    private lateinit var fbAppEventsLogger: AppEventsLogger

    private lateinit var binding: FragmentUserCartBinding

    /**
     * Set in onAttach and cleared in onDetach, so null means the fragment is no longer attached.
     */
    private var mContext: Context? = null

    private lateinit var serviceRetriever: RetrofitAPIClient

    /**
     * Kept from init so the cart callback can build the cart list when the first non-empty cart
     * arrives later.
     */
    private lateinit var mView: View

    private lateinit var container: LinearLayout

    // User Cart
    private lateinit var mTokenUser: String
    /**
     * Stays null until the first non-empty cart response; after that the same list instance is
     * cleared and refilled, so the adapter built on it sees new data after notifyDataSetChanged.
     * Adapter positions index into this list.
     */
    private var productsUserCart: ArrayList<Product>? = null
    /**
     * Taken from the latest cart response and sent with every update, delete and delivery request;
     * it is 0 until a cart has been loaded.
     */
    private var idPharmacy: Long = 0

    // User Cart RecyclerView
    private var viewAdapter: RecyclerView.Adapter<UserCartAdapter.ViewHolder>? = null
    /**
     * Created together with the cart adapter in initRecyclerView; both stay null while no
     * non-empty cart has been shown.
     */
    private var viewManager: RecyclerView.LayoutManager? = null

    // Shared Preferences
    private lateinit var mSharedPreferences: Prefs

    // Prevent to call first time onSpinnerChanged() on product quantity
    private var mSpinnerCount: Int = 0
    /**
     * mSpinnerCount is set to the product count on each cart response, and the first mSpinnerCount
     * spinner events only raise mSpinnerInitializedCount. For example, with three products the
     * first three calls are absorbed, and the fourth is treated as a user change.
     */
    private var mSpinnerInitializedCount: Int = 0

    // Product suggestions
    private var productSuggestionsCheckout: ArrayList<ProductsCheckoutItem> = ArrayList()

    /**
     * Built on the first suggestions response that arrives while the suggestions list is still
     * empty; it wraps productSuggestionsCheckout directly.
     */
    private var viewAdapterProductSuggestions: RecyclerView.Adapter<ProductCheckoutHorizontalAdapter.ViewHolderProduct>? =
        null
    private var viewManagerProductSuggestions: RecyclerView.LayoutManager? = null

    // Loading
    private lateinit var alertDialogLoading: Dialog

    /**
     * Assigned the cart list in initRecyclerView and reassigned the suggestions list in
     * callbackSuggestions, so it holds whichever was assigned last.
     */
    private lateinit var recyclerView: RecyclerView

    /**
     * Stays 0.0 until callbackDelivery picks a slot or fast price; passed to the prescription and
     * delivery checkout screens.
     */
    private var deliveryPriceStart: Double = 0.0

    /**
     * Lets onCreateView return the same root view when the fragment comes back from the back
     * stack, so binding, adapters and listeners are kept.
     */
    private var savedViewInstance: View? = null

    /**
     * Set to true when any cart response holds a product with an indicative price, then passed to
     * the delivery routes.
     */
    private var notAvailableProducts: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only on the first call; later calls reuse the stored root and keep the existing
        // binding.
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_user_cart, container, false
            )
            savedViewInstance = binding.root
        }
        // The non-null assertion holds because the branch above fills the field whenever it is
        // empty.
        return savedViewInstance!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init relies on mContext, which onAttach has already set by the time the view is created.
        init(view)
    }

    /**
     * The callbacks below skip what needs mContext once it is cleared, as responses can arrive
     * after the fragment is detached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        // Kept separately so callbacks can test for detachment before touching resources or the
        // context.
        this.mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        // From here on, callbacks that need a context skip that work or show no toast.
        this.mContext = null
    }

    /**
     * position indexes productsUserCart, and spinnerValue is parsed with toInt, so a value that is
     * not an integer throws NumberFormatException.
     */
    override fun onSpinnerChanged(spinnerType: String?, spinnerValue: String?, position: Int) {
        // Spinner initialized
        if (mSpinnerInitializedCount < mSpinnerCount) {
            mSpinnerInitializedCount++
        } else {
            // A request goes out only when the value differs from the stored quantity: with
            // quantity 2, the value "2" does nothing, while "3" sends an update with quantity 3.
            if (productsUserCart?.get(position)?.quantity != spinnerValue?.toInt()) {
                val reqUserCart = UserCart(
                    null, null, null, null, null, isOnlyFastTrack = null,
                    idPharmacy = idPharmacy,
                    idProduct = productsUserCart?.get(position)?.idProduct,
                    quantity = spinnerValue?.toInt()
                )
                // The reply reaches callbackUserCart, which redraws the whole cart from the
                // server's version.
                serviceRetriever.updateUserCart(
                    callbackUserCart,
                    reqUserCart
                )
            }

        }
    }


    /**
     * Acts on the type string sent by the adapters; any other type is ignored.
     */
    override fun onClick(
        view: View,
        position: Int,
        type: String?,
        isSelected: Boolean?,
        extra: Any?
    ) {
        // Delete product from user cart
        if (type == "DELETE") {

            // A delete request carries only the pharmacy and product ids, with every other field
            // null.
            val reqUserCart = UserCart(
                null, null, null, null, null, isOnlyFastTrack = null, quantity = null,
                idPharmacy = idPharmacy, idProduct = productsUserCart?.get(position)?.idProduct
            )
            serviceRetriever.deleteUserCart(callbackUserCart, reqUserCart)
        } else if (type == "PRODUCT_DETAILS") {
            // Cart products open their detail screen marked as already in the cart, and not as a
            // suggestion.
            productsUserCart?.get(position)?.let { goToProductDetail(it.idProduct, true, false) }
        } else if (type == "SUGGESTIONS") {
            // Extra stores the id product of the selected CheckoutSuggestion product
            val idProductSuggestion = extra.toString().toLong()

            // Firebase event tracking suggestions user cart
            val checkoutProductSuggestion =
                productSuggestionsCheckout.firstOrNull { it.id == idProductSuggestion.toInt() }
            // The suggestion id comes in as a Long and is compared after toInt, so the event is
            // logged only when a loaded suggestion matches.
            checkoutProductSuggestion?.let {
                Log.d("Firebase event:", "product suggestion name: ${it.name}")
                // The event carries only the selected product's name.
                val event = bundleOf("prodotto_selezionato" to checkoutProductSuggestion.name)
                firebaseAnalytics.logEvent("Offerte_Carrello", event)
            }

            // If the user has added the suggestion product to the user cart
            val isProductSuggestionInUserCart =
                productsUserCart?.any { it.idProduct == idProductSuggestion } == true
            // Tells the detail screen whether the suggested product is already in the cart; this
            // is false while no cart is loaded, because a null result fails the == true test.
            goToProductDetail(idProductSuggestion, isProductSuggestionInUserCart, true)
        }
    }

    /**
     * Refetches the cart every time the screen comes back, which is how products added in the
     * search screen show up here.
     */
    override fun onResume() {
        super.onResume()
        alertDialogLoading.show()
        serviceRetriever.getUserCart(callbackUserCart)

    }

    /**
     * Opens SearchProductActivity with the product id, the in-cart flag and, for suggestions, an
     * extra flag, using a slide-up transition.
     */
    private fun goToProductDetail(
        idProduct: Long,
        isUsercart: Boolean,
        isProductSuggestion: Boolean
    ) {
        val intent = Intent(
            activity as Context, SearchProductActivity::class.java
        )
        intent.putExtra("idProduct", idProduct)
        intent.putExtra("isUsercart", isUsercart)
        // The suggestion flag is only added when true, so the detail screen sees it as absent for
        // cart products.
        if (isProductSuggestion) intent.putExtra("isProductCheckoutSuggestion", true)
        activity?.startActivity(intent);
        activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
    }

    /**
     * Does nothing when detached; otherwise the adapter gets the productsUserCart instance itself,
     * and this fragment is registered for its spinner and click events.
     */
    private fun initRecyclerView(view: View) {

        if (mContext != null) {
            viewManager = LinearLayoutManager(mContext)
            viewAdapter = UserCartAdapter(productsUserCart)
            (viewAdapter as UserCartAdapter).apply {
                this.setOnSpinnerChanged(this@UserCartFragment)
                this.setOnClickListener(this@UserCartFragment)
            }

            recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_user_cart).apply {
                // use this setting to improve performance if you know that changes
                // in content do not change the layout size of the RecyclerView
                setHasFixedSize(true)

                // use a linear layout manager
                layoutManager = viewManager

                // specify an viewAdapter
                adapter = viewAdapter
            }
        }
    }

    /**
     * Needs mContext to be set, as it asserts non-null several times. Order matters here: the
     * prefs must be ready before the user is read, and the client and dialog must exist before
     * onResume and the callbacks use them.
     */
    private fun init(view: View) {

        // Firebase event tracking
        this.firebaseAnalytics = Firebase.analytics
        fbAppEventsLogger = AppEventsLogger.newLogger(mContext!!)

        // The stored user and the cached cart both live in these encrypted preferences.
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()

        this.serviceRetriever = RetrofitAPIClient(mContext!!)
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)
        // Shown right away; it is dismissed by the ADV failure callback or by the later cart chain
        // started in onResume.
        alertDialogLoading.show()

        this.container = binding.containerUserCart

        binding.btnClose.setOnClickListener {
            activity?.finish()
        }

        // Initialize view variables
        mView = view

        // Setting token user
        val sharedPrefsStringUser = this.mSharedPreferences.prefs.getString("user", null)
        // Expects a user JSON stored under "user" whose token_user is set; the assertion below
        // throws when the token is null.
        val user: User = GsonBuilder().create().fromJson(sharedPrefsStringUser, User::class.java)

        mTokenUser = user.token_user!!

        // Requested only here, so the advert is loaded once per view creation and not on every
        // resume.
        serviceRetriever.getADVs(callbackADVs)
    }

    /**
     * Zeroes the total only while attached, clears the product count, and sets the binding's
     * isVisible to false for the layout's cart views.
     */
    private fun showEmptyCart() {
        if (mContext != null) binding.layoutButtonUsercart.totalUserCart.text = mContext!!.getString(R.string.price, 0.0)
        binding.tvNProductsUserCart.text = ""
        binding.isVisible = false
    }

    /**
     * Callback UserCart retrofit call result. It is called when loading, updating or deleting a product.
     * Adding a product from the search Fragment -> BackStackEntry call Lifecycle OnResume
     */
    private val callbackUserCart = object : Callback<UserCart> {
        // Every failure dismisses the dialog, but only a NoConnectivityException shows a toast,
        // and only while attached.
        override fun onFailure(call: Call<UserCart>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }

        // A successful reply with no product list counts as an empty cart; a successful reply
        // received while detached is ignored.
        override fun onResponse(call: Call<UserCart>, response: Response<UserCart>) {

            when {
                response.isSuccessful -> {

                    // if user cart is now empty hide checkout buttons
                    if (response.body()?.products == null) {
                        // Drops the cached cart so other screens do not read a cart that no longer
                        // exists.
                        mSharedPreferences.remove("usercart")
                        binding.recyclerViewProductsSuggestions.visibility = View.GONE
                        binding.titleSuggestionProduct.visibility = View.GONE
                        showEmptyCart()
                        alertDialogLoading.dismiss()
                    } else if (mContext != null) {
                        // Suggestions are requested on every non-empty reply, but
                        // callbackSuggestions builds them only while its list is still empty.
                        response.body()?.let { userCart ->
                            // Initializing Product suggestions
                            serviceRetriever.getProductsCheckoutSuggestions(
                                callbackSuggestions
                            )

                            // Caches the latest cart in preferences under "usercart".
                            mSharedPreferences.write("usercart", userCart)
                            binding.isVisible = true
                            // Update existing or initialize recyclerview of product userCart
                            if (productsUserCart == null) {
                                productsUserCart = ArrayList()
                            }

                            // update userCart and notifyDatasetChanged
                            with(productsUserCart) {
                                // Clearing and refilling keeps the same list instance the adapter
                                // was built with.
                                this?.clear()
                                this?.addAll(userCart.products!!)
                            }
                            // Resets the spinner guard to the new product count.
                            mSpinnerCount = productsUserCart!!.size

                            // Retrieve idPharmacy of the currently active user cart
                            idPharmacy = userCart.idPharmacy!!

                            // The first non-empty cart builds the list; later ones only notify the
                            // adapter.
                            if (viewAdapter == null) {
                                initRecyclerView(mView)
                            } else {
                                (viewAdapter as UserCartAdapter).notifyDataSetChanged()

                            }

                            // Picks the singular text for exactly one product, and otherwise the
                            // plural text filled with the count.
                            if (userCart.products!!.size == 1) binding.tvNProductsUserCart.text =
                                mContext!!.getString(R.string.one_product)
                            else binding.tvNProductsUserCart.text =
                                mContext!!.getString(R.string.n_products, userCart.products!!.size)

                            binding.layoutButtonUsercart.totalUserCart.text =
                                mContext!!.getString(R.string.price, userCart.total)

                            // In the fast-track case no delivery request is made, so the dialog is
                            // dismissed here; otherwise callbackDelivery dismisses it.
                            if (userCart.isOnlyFastTrack == true) {
                                // Hide the home delivery button
                                binding.layoutButtonUsercart.btnReceiveAtHome.visibility =
                                    View.GONE
                                // Dismiss dialog when fast track
                                alertDialogLoading.dismiss()
                            } else {
                                // Retrieve the starting delivery price
                                serviceRetriever.getDelivery(callbackDelivery, idPharmacy)
                            }

                            // Only ever switches the flag on.
                            if (userCart.products!!.any { it.isIndicativePrice == true }) {
                                notAvailableProducts = true
                            }

                            // The listener captures this reply's userCart and is replaced on every
                            // reply, so a click always uses the latest cart.
                            binding.layoutButtonUsercart.btnReceiveAtHome.setOnClickListener {
                                firebaseAnalytics.logEvent("Richiedi_consegna_domicilio", null)
                                fbAppEventsLogger.logEvent("Richiedi_consegna_domicilio", null)

                                // If any product needs a prescription, the prescription screen
                                // gets those products as JSON, their count and the delivery
                                // details. For example, with two of five products flagged, it gets
                                // a two-item JSON and the count 2.
                                if (userCart.products!!.any { it.hasPrescription }) {
                                    val prescriptionProducts =
                                        userCart.products!!.filter { it.hasPrescription }

                                    findNavController().navigate(
                                        R.id.action_usercartFragment_to_prescriptionFragment,
                                        bundleOf(
                                            "productsPrescriptionJSON" to Gson().toJson(
                                                prescriptionProducts
                                            ),
                                            "nProductsWithPrescription" to prescriptionProducts.size,
                                            "isDelivery" to true,
                                            "deliveryPriceStart" to deliveryPriceStart,
                                            "notAvailableProducts" to notAvailableProducts
                                        )
                                    )
                                } else {
                                    // With no prescription products, the flow goes straight to
                                    // delivery checkout with the starting price and the
                                    // indicative-price flag.
                                    findNavController().navigate(
                                        R.id.action_usercartFragment_to_checkoutFragment,
                                        bundleOf(
                                            "deliveryPriceStart" to deliveryPriceStart,
                                            "notAvailableProducts" to notAvailableProducts
                                        )
                                    )
                                }
                            }

                            // Works like the delivery button, but its prescription route passes
                            // isDelivery false and no delivery price.
                            binding.layoutButtonUsercart.btnPickUpAtThePharmacy.setOnClickListener {
                                firebaseAnalytics.logEvent("Ritira_in_Farmacia", null)
                                fbAppEventsLogger.logEvent("Ritira_in_Farmacia", null)

                                // Go to checkout

                                if (userCart.products!!.any { it.hasPrescription }) {
                                    val prescriptionProducts =
                                        userCart.products!!.filter { it.hasPrescription }

                                    findNavController().navigate(
                                        R.id.action_usercartFragment_to_prescriptionFragment,
                                        bundleOf(
                                            "productsPrescriptionJSON" to Gson().toJson(
                                                prescriptionProducts
                                            ),
                                            "nProductsWithPrescription" to prescriptionProducts.size,
                                            "isDelivery" to false
                                        )
                                    )
                                } else {
                                    // Uses the generated navigation directions, which take no
                                    // arguments here.
                                    val action =
                                        UserCartFragmentDirections.actionUsercartFragmentToCheckoutPickupFragment()
                                    findNavController().navigate(action)
                                }
                            }
                        }
                    }
                }

                else -> {
                    // An error reply is handled like an empty cart: the totals are cleared and the
                    // cached cart is removed.
                    showEmptyCart()
                    // Delete userCart from sharedPref
                    mSharedPreferences.remove("usercart");
                    // Logs the server's error message, parsed from the failed response.
                    Log.d("TAGERR", serviceRetriever.parseError(response).message)
                    alertDialogLoading.dismiss()
                }
            }
        }
    }

    /**
     * Callback Delivery retrofit call result.
     */
    private val callbackDelivery = object : Callback<Delivery> {
        // A failure leaves deliveryPriceStart at its previous value.
        override fun onFailure(call: Call<Delivery>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }

        }

        override fun onResponse(
            call: Call<Delivery>, response: Response<Delivery>
        ) {
            when {
                response.isSuccessful -> {

                    // A successful reply is expected to have a body; a null body throws here.
                    val delivery = response.body()!!
                    // Fast delivery counts only if it has a description and is not disabled

                    val isFastDeliveryAvailable =
                        !delivery.fastDeliveryDescription.isNullOrEmpty() && !delivery.isFastDeliveryDisabled

                    // Slot delivery counts only with a non-empty time list and no disabled flag.
                    val isSlotDeliveryAvailable =
                        delivery.slotDeliveryTimeList != null && !delivery.slotDeliveryTimeList.isEmpty() && !delivery.isSlotDeliveryDisabled

                    // The slot price wins when both are available. For example, slot 3.0 and fast
                    // 5.0 give 3.0; with neither available, the previous value stays.
                    if (isSlotDeliveryAvailable) deliveryPriceStart =
                        delivery.slotDeliveryPrice
                    else if (isFastDeliveryAvailable) deliveryPriceStart =
                        delivery.fastDeliveryPrice
                }

                else -> {
                    Log.d("TAGERR", serviceRetriever.parseError(response).message)
                }
            }
            // Runs for both success and error replies, ending the loading chain that the cart
            // callback started.
            alertDialogLoading.dismiss()
        }
    }

    /**
     * Callback Product Suggestions retrofit call result.
     */
    private val callbackSuggestions = object : Callback<List<CheckoutProductSuggestion>> {
        // Like the other failures, this dismisses the dialog and toasts only when connectivity is
        // missing.
        override fun onFailure(call: Call<List<CheckoutProductSuggestion>>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }

        override fun onResponse(
            call: Call<List<CheckoutProductSuggestion>>,
            response: Response<List<CheckoutProductSuggestion>>
        ) {

            when {
                response.isSuccessful -> {

                    response.body()?.let { productsSuggestions ->
                        // If product suggestions are not retrieved yet
                        if (productsSuggestions.isNotEmpty() && productSuggestionsCheckout.isEmpty() && mContext != null) {

                            val util = Util(mContext!!)

                            for (suggestions in productsSuggestions) {
                                // Checks if checkout suggestion banner ad has expired or not
                                if (util.checkIfTodayIsBetweenBannerDate(
                                        suggestions.startAt, suggestions.endAt
                                    )
                                ) {

                                    // The title and list are shown only when both are still
                                    // hidden, and only once an in-date suggestion is found.
                                    if (binding.recyclerViewProductsSuggestions.visibility == View.GONE) {
                                        if (binding.titleSuggestionProduct.visibility == View.GONE) {
                                            binding.recyclerViewProductsSuggestions.visibility =
                                                View.VISIBLE
                                            binding.titleSuggestionProduct.visibility =
                                                View.VISIBLE
                                        }
                                    }
                                    // Products from every in-date suggestion are appended to one
                                    // flat list.
                                    productSuggestionsCheckout.addAll(suggestions.products)
                                }
                            }

                            // Suggestions scroll horizontally.
                            viewManagerProductSuggestions =
                                LinearLayoutManager(
                                    mContext!!, LinearLayoutManager.HORIZONTAL, false
                                )

                            viewAdapterProductSuggestions =
                                ProductCheckoutHorizontalAdapter(
                                    mContext!!, productSuggestionsCheckout
                                )
                            (viewAdapterProductSuggestions as ProductCheckoutHorizontalAdapter).setOnClickListener(
                                this@UserCartFragment
                            )

                            // The dot sizes come from the card radius dimension, with the second
                            // size four times the first, and the same grey is passed for both
                            // colours.
                            val sizeCardViewRadius =
                                resources.getDimensionPixelSize(R.dimen.cardview_default_radius)
                            val width = resources.getDimensionPixelSize(R.dimen.dialog_margin)
                            val color = ContextCompat.getColor(mContext!!, R.color.colorGrey)

                            recyclerView =
                                binding.recyclerViewProductsSuggestions.apply {
                                    setHasFixedSize(true)
                                    layoutManager = viewManagerProductSuggestions
                                    adapter =
                                        viewAdapterProductSuggestions
                                }

                            // Setting decorator
                            recyclerView.addItemDecoration(
                                DotsIndicatorDecoration(
                                    sizeCardViewRadius,
                                    sizeCardViewRadius * 4,
                                    width,
                                    color,
                                    color
                                )
                            )

                        }
                    }
                }

                else -> {
                    Log.d("TAGERR", serviceRetriever.parseError(response).message)
                }
            }
            // Dismisses only if still showing, since the cart or delivery callback may already
            // have closed the dialog.
            if (alertDialogLoading.isShowing) {
                alertDialogLoading.dismiss()
            }
        }
    }


    /**
     * Callback ADVs retrofit call result.
     */
    private val callbackADVs = object : Callback<ArrayList<ADV>> {
        // An advert failure dismisses the dialog shown in init.
        override fun onFailure(call: Call<ArrayList<ADV>>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }

        }

        override fun onResponse(
            call: Call<ArrayList<ADV>>, response: Response<ArrayList<ADV>>
        ) {
            when {
                response.isSuccessful -> {
                    // Reads the body only when it is non-null.
                    if (response.isSuccessful && response.body() != null) {

                        // The advert area appears only for a reply with at least one "cart"
                        // advert, received while attached; the first such advert is used.
                        if (response.body()
                                ?.any { it.type == "cart" } == true && mContext != null
                        ) {
                            binding.rlAdv.visibility = View.VISIBLE

                            // A null image URL is passed as an empty string, and
                            // DiskCacheStrategy.NONE keeps the image out of Glide's disk cache.
                            GlideUtil.setProductImage(
                                mContext!!,
                                response.body()
                                    ?.first { it.type == "cart" }?.urlImg
                                    ?: "",
                                binding.imgAdv,
                                DiskCacheStrategy.NONE
                            )

                            // The link is read from the reply when the image is clicked and opened
                            // with ACTION_VIEW in whatever app handles that URI.
                            binding.imgAdv.setOnClickListener {
                                // An advert without a link opens nothing.
                                val link = response.body()?.first { it.type == "cart" }?.link
                                if (link != null) startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW, Uri.parse(
                                            link
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
                else -> {
                    // An error reply hides the advert area; a successful reply without a cart
                    // advert leaves its visibility unchanged.
                    binding.rlAdv.visibility = View.GONE
                }
            }
        }
    }

}
