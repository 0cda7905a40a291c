/*
 * Runs the product search screen: typing in the autocomplete field starts a search that is sent
 * 500 ms after the last keystroke, and the results fill a dropdown. The text watcher, the search
 * callback and the item click listener share the pending job, the last call, the adapter and the
 * searched text. A ZXing barcode scan started from the field's right icon looks up a product by
 * barcode and opens its details. A ViewPager2 with three category tabs sits below the field.
 * onAttach must store the context before onViewCreated runs init, because init and both callbacks
 * read it through mContext!!.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.facebook.appevents.AppEventsLogger
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.GsonBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.integration.android.IntentIntegrator
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteAddresses
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListSearchProduct
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListSearchProductHighlighted
import com.lanvinex.gravity.lanvinex_fullscreen.data.Product
import com.lanvinex.gravity.lanvinex_fullscreen.data.SearchProduct
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentSearchProductBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.SearchAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.ViewPagerAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.categories.CategoryFirstFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.categories.CategorySecondFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.categories.CategoryThirdFragment
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds state that lives as long as the fragment instance, not the view. The root view is kept and
 * reused, but init still runs again on every onViewCreated and registers its listeners again.
 */
class SearchProductFragment : Fragment() {
    private lateinit var binding: FragmentSearchProductBinding
    private var mView: View? = null
    private var textToSearch = ""
    /**
     * Root of the first inflation; later onCreateView calls return this same view, so binding is
     * inflated once per fragment instance.
     */
    private var savedViewInstance: View? = null
    private lateinit var autoCompleteTextView: AutoCompleteTextView
    /**
     * Written only when a debounced search fires. The dropdown is filled only by that search's
     * callback, so the value is set before any item can be clicked.
     */
    private lateinit var searchedProduct: String
    private lateinit var choosedProduct: String
    /**
     * Set in onAttach and cleared in onDetach. The no-connectivity branch of the search failure
     * callback uses ?.let, so it does nothing while the fragment is detached.
     */
    private var mContext: Context? = null
    /**
     * The debounced search coroutine. Each text change cancels it and so does onPause, so only the
     * latest text, left unchanged for 500 ms, is sent.
     */
    private var job: Job? = null
    /**
     * Id of the pharmacy on the first favorite address when the user is logged in. It stays null
     * otherwise and is passed as null to the search.
     */
    var idPharmacy: Long? = null
    /**
     * The last search request sent; onPause cancels it if it is still running.
     */
    var call: Call<ListSearchProductHighlighted>? = null
    private lateinit var fragmentList: ArrayList<Fragment>
    private lateinit var viewPager: ViewPager2
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var fbAppEventsLogger: AppEventsLogger
    private lateinit var mSharedPreferences: Prefs
    lateinit var serviceRetriever: RetrofitAPIClient
    lateinit var alertDialogLoading: Dialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_product, container, false)
            savedViewInstance = binding.root
        }
        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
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
     * Created on the first non-empty search response and attached to the field. Later responses
     * only update its list. After an item is picked it is set back to null, so the next response
     * builds a new adapter.
     */
    var arrayAdapter: SearchAdapter? = null

    /**
     * Rebuilt from scratch on every non-empty response.
     */
    lateinit var listSearchProduct: ListSearchProduct

    /**
     * Turns a search response into the dropdown rows. Up to maxResult search results come first.
     * If there are more, a "see all" row with id 0 follows. When promo results exist, a header row
     * with id -1 comes next, followed by all promos. Example: 7 results and 2 promos give
     * maxResult 3, so 3 results, the see-all row, the header and the 2 promos make 7 rows.
     */
    private val callbackSearchProduct = object :
        Callback<ListSearchProductHighlighted> {
        override fun onFailure(call: Call<ListSearchProductHighlighted>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) mContext?.let { Util(it).toastNoInternet.show() }
        }

        override fun onResponse(call: Call<ListSearchProductHighlighted>, response: Response<ListSearchProductHighlighted>) {
            if (response.isSuccessful) {
                response.body()?.let {
                    // When both lists are empty, the else branch below clears an existing adapter
                    // and leaves the dropdown closed.
                    if ((it.searchResults.isNotEmpty() || it.promoResults.isNotEmpty())) {
                        maxResult = 5
                        if (it.promoResults.isNotEmpty()) {
                            maxResult = 3
                        }
                        listSearchProduct = ListSearchProduct()
                        // Example: 4 results and no promos keep maxResult at 5, so all 4 are added
                        // with no see-all row.
                        if (it.searchResults.size > maxResult) {
                            listSearchProduct.addAll(it.searchResults.subList(0, maxResult))
                            val seeAll = mContext!!.getString(R.string.see_all_)
                            // Id 0 is the marker the item click listener checks to open the full
                            // product list.
                            listSearchProduct.add(SearchProduct(0, seeAll, null, mContext!!.getString(R.string.see_all_), false))
                        } else {
                            listSearchProduct.addAll(it.searchResults)
                        }
                        if (it.promoResults.isNotEmpty()) {
                            val productOfThePharmacy = mContext!!.getString(R.string.you_might_also_be_interested_in)
                            listSearchProduct.add(SearchProduct(-1, productOfThePharmacy, null, mContext!!.getString(R.string.you_might_also_be_interested_in), false))
                        }
                        listSearchProduct.addAll(it.promoResults)
                        if (arrayAdapter == null) {
                            arrayAdapter = SearchAdapter(
                                mContext!!,
                                R.layout.list_item_search,
                                listSearchProduct)
                            autoCompleteTextView.setAdapter(arrayAdapter)
                        } else {
                            arrayAdapter!!.updateSearchProductList(listSearchProduct)
                        }
                        autoCompleteTextView.showDropDown()
                    } else arrayAdapter?.updateSearchProductList(ListSearchProduct())
                }
            } else {
                // A non-2xx answer is parsed into an error and only logged, so the dropdown keeps
                // its previous rows.
                val errorResponse = serviceRetriever.parseError(response)
                Log.d("TAGERR", errorResponse.message)
            }
        }
    }

    /**
     * Handles the ZXing scan result. A result that ZXing does not recognise goes to super. A
     * cancelled scan has null contents and does nothing. Only CODE_39 barcodes are looked up; any
     * other format shows "product not found".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents != null) {
                if (result.formatName == BarcodeFormat.CODE_39.toString()) {
                    val barcode = result.contents
                    serviceRetriever.getProductBarcode(callbackProductBarcode, barcode)
                } else Toast.makeText(
                    mContext!!,
                    mContext!!.getString(R.string.product_not_found),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A successful barcode lookup opens product details with the returned idProduct. An empty body
     * or an error response does not navigate.
     */
    private val callbackProductBarcode = object :
        Callback<Product> {
        override fun onFailure(call: Call<Product>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) Util(mContext!!).toastNoInternet.show()
        }

        override fun onResponse(call: Call<Product>, response: Response<Product>) {
            if (response.isSuccessful) {
                if (response.body() != null) {
                    val bundle = bundleOf("idProduct" to response.body()!!.idProduct)
                    findNavController().navigate(R.id.action_searchProduct_to_productDetails, bundle)
                }
            } else {
                val errorResponse = serviceRetriever.parseError(response)
                Log.d("TAGERR", errorResponse.message)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels the debounced search that has not been sent yet and the one in flight, so no
        // answer reaches this screen once it has paused.
        job?.cancel()
        if (call != null && call!!.isExecuted && !call!!.isCanceled) call!!.cancel()
    }

    /**
     * Recomputed on each response: 5 rows, or 3 when promo results take room in the dropdown.
     */
    var maxResult = 5

    /**
     * Runs after onAttach has set mContext, which every helper created here needs. The pager
     * adapter must be set before the TabLayoutMediator below is attached, since the mediator reads
     * it.
     */
    private fun init(view: View) {
        firebaseAnalytics = Firebase.analytics
        fbAppEventsLogger = AppEventsLogger.newLogger(mContext!!)
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()
        serviceRetriever = RetrofitAPIClient(mContext!!)
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)

        //region [BEGIN TAB LAYOUT]
        fragmentList = arrayListOf(
            CategoryFirstFragment(),
            CategorySecondFragment(),
            CategoryThirdFragment()
        )
        val adapter = ViewPagerAdapter(fragmentList, childFragmentManager, lifecycle)
        viewPager = binding.viewPagerCategories
        // Stops ViewPager2 from saving and restoring its own state.
        viewPager.isSaveEnabled = false
        viewPager.adapter = adapter
        //endregion [END TAB LAYOUT]

        if (Util.isLogged) {
            // The favorite addresses are stored as JSON under "addresses". If nothing is stored
            // the string is null and Gson returns null, so idPharmacy stays null.
            val favAddress = mSharedPreferences.prefs.getString("addresses", null)
            val addresses = GsonBuilder().create().fromJson(favAddress, FavoriteAddresses::class.java)
            if (addresses != null) {
                val address = addresses.favoriteAddresses.firstOrNull { favoriteAddress -> favoriteAddress.isFavorite }
                idPharmacy = address?.idPharmacy
            }
        }

        //region [BEGIN TOP BAR]
        binding.apply {
            btnClose.setOnClickListener {
                activity?.onBackPressed()
            }
        }
        //endregion [END TOP BAR]

        //region [BEGIN TABLAYOUT]
        mView = view
        // Tab titles follow the order of fragmentList: positions 0, 1 and 2.
        TabLayoutMediator(binding.viewPagerTabCategories, viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = mContext!!.getString(R.string.drugs_and_remedies)
                1 -> tab.text = mContext!!.getString(R.string.health_and_wellness)
                2 -> tab.text = mContext!!.getString(R.string.veterinary)
            }
        }.attach()
        //endregion [END TABLAYOUT]

        autoCompleteTextView = binding.autocompleteSearchProduct
        // The right drawable clears the text, or starts a barcode scan when the field is empty
        autoCompleteTextView.onRightDrawableClicked {
            if (autoCompleteTextView.text.isNotEmpty()) {
                autoCompleteTextView.text.clear()
            } else {
                val intentIntegrator = IntentIntegrator.forSupportFragment(this)
                // All one-dimensional formats may be scanned, but onActivityResult looks up
                // CODE_39 only.
                intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES)
                intentIntegrator.setPrompt(getString(R.string.scan_your_medicine))
                intentIntegrator.setCameraId(0)
                intentIntegrator.setBeepEnabled(false)
                intentIntegrator.initiateScan()
            }
        }

        autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Captured before the edit is applied, so this holds the text as it was before the
                // latest change.
                textToSearch = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Debounces the search. Example: typing "a", "as", "asp" within 500 ms cancels the
            // first two jobs, and only "asp" is sent. The right icon switches to close for
            // non-empty text and to barcode for empty text, which matches what
            // onRightDrawableClicked does in each case. Clearing the field cancels the pending job
            // without sending a request.
            override fun afterTextChanged(edt: Editable?) {
                job?.cancel()

                if (edt.toString().isNotEmpty()) {
                    autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search, 0, R.drawable.close_green, 0)
                    job = GlobalScope.launch {
                        delay(500)
                        // Taken at send time so that analytics and the "see all" list use the
                        // query whose results fill the dropdown.
                        searchedProduct = edt.toString()
                        call = serviceRetriever.getListProductHighlighted(
                            edt.toString(),
                            idPharmacy,
                            true
                        )
                        call?.enqueue(callbackSearchProduct)
                    }
                } else {
                    autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search, 0,
                        R.drawable.barcode, 0)
                }
            }

        })

        // The field takes focus and opens the keyboard on entry; losing focus hides it again.
        autoCompleteTextView.requestFocus()
        showKeyboard()
        autoCompleteTextView.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }

        // The row with id 0 opens the full list for searchedProduct. Any other row logs the query
        // and the chosen name to Firebase and Facebook, then opens its details. setText("") fires
        // afterTextChanged with empty text, which cancels any pending search and restores the
        // barcode icon. Resetting arrayAdapter makes the next response build a new adapter.
        autoCompleteTextView.setOnItemClickListener { parent, _, position, _ ->
            val searchAdapter = parent!!.adapter as SearchAdapter
            val item = searchAdapter.getItem(position)
            if (item.idProduct == 0L) {
                val bundle = bundleOf(
                    "searchPrefix" to searchedProduct,
                    "type" to "SHOW_ALL",
                    "isWishlist" to false
                )
                findNavController().navigate(R.id.action_searchProduct_to_productsList, bundle)
                autoCompleteTextView.setText("")
                arrayAdapter = null
            } else {
                choosedProduct = searchAdapter.getItem(position).name
                val searchedProductParams = Bundle()
                searchedProductParams.putString("prodotto_ricercato", searchedProduct)
                val chosenProductParams = Bundle()
                chosenProductParams.putString("prodotto_selezionato", choosedProduct)
                firebaseAnalytics.logEvent("Ricerca_prodotto", searchedProductParams)
                firebaseAnalytics.logEvent("Scegli_prodotto", chosenProductParams)
                fbAppEventsLogger.logEvent("Ricerca_prodotto", searchedProductParams)
                fbAppEventsLogger.logEvent("Scegli_prodotto", chosenProductParams)
                autoCompleteTextView.setText("")
                val bundle = bundleOf("idProduct" to searchAdapter.getItem(position).idProduct)
                findNavController().navigate(R.id.action_searchProduct_to_productDetails, bundle)
                arrayAdapter = null
            }
        }
    }

    private fun showKeyboard() {
        val imm = mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED keeps the keyboard open even after focus moves, until it is hidden
        // explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
    }

    private fun hideKeyboard() {
        val imm = mContext!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the search field's window token, so the keyboard closes only while that field is
        // attached to a window.
        imm.hideSoftInputFromWindow(binding.autocompleteSearchProduct.windowToken, 0)
    }

    /**
     * Treats a touch as a click on the right drawable when its x lies within totalPaddingRight of
     * the right edge, an area that includes the drawable and its padding. Example: with width 1000
     * and totalPaddingRight 120, any x ≥ 880 counts. Every event in that area is consumed, so the
     * field does not move the caret there. The action runs only on ACTION_UP.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun EditText.onRightDrawableClicked(onClicked: (view: EditText) -> Unit) {
        this.setOnTouchListener { v, event ->
            var hasConsumed = false
            if (v is EditText) {
                if (event.x >= v.width - v.totalPaddingRight) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        onClicked(this)
                    }
                    hasConsumed = true
                }
            }
            hasConsumed
        }
    }
}
