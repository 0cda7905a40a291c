/*
 * Lets the user pick a medicine by typing a name or scanning a barcode, then moves to the
 * scheduling screen when a therapy group id above zero was passed in, or to the cabinet screen
 * otherwise. Each edit in the autocomplete field starts a delayed search, and its Retrofit
 * callback fills or refreshes the SearchAdapter and opens the drop-down. A scan result goes
 * through onActivityResult to a barcode lookup whose callback navigates directly. init must run
 * first, because it sets the token, API client, loading dialog and listeners that the callbacks
 * and goBack use. System back and the on-screen back button both go through goBack.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.medicine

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
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.gson.GsonBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListSearchProduct
import com.lanvinex.gravity.lanvinex_fullscreen.data.Product
import com.lanvinex.gravity.lanvinex_fullscreen.data.TherapyGroup
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentAddMedicineToTherapyBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.SearchAdapter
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

class AddMedicineToTherapyFragment : Fragment() {

    lateinit var serviceRetriever: RetrofitAPIClient
    lateinit var listSearchProduct: ListSearchProduct
    var arrayAdapter: SearchAdapter? = null
    private lateinit var mSharedPreferences: Prefs
    private lateinit var mTokenUser: String
    private lateinit var binding: FragmentAddMedicineToTherapyBinding
    private lateinit var callbackOnBackPressed: OnBackPressedCallback
    /**
     * Holds the inflated root so later onCreateView calls return the same view; binding is only
     * assigned on the first inflate.
     */
    private var savedViewInstance: View? = null
    var mContext: Context? = null
    /**
     * Set in beforeTextChanged, so it holds the field's text as it was just before the latest
     * edit; it is sent as searchPrefix when the show-all row is chosen.
     */
    private var textToSearch: String = ""
    /**
     * The pending delayed search; every edit cancels it, so only an edit followed by 500 ms of
     * quiet sends a request.
     */
    private var job: Job? = null

    lateinit var autoCompleteTextView: AutoCompleteTextView
    lateinit var alertDialogLoading: Dialog

    /**
     * Read from arguments in init, where a missing value gives 0; any value above 0 picks the
     * schedule screen and lets goBack offer to delete the group.
     */
    private var idTherapyGroup: Long = 0L
    private var isExisting: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created enabled and registered with this fragment as lifecycle owner, so system back is
        // routed to goBack while the fragment is active.
        callbackOnBackPressed = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()

            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callbackOnBackPressed)
    }

    private val callbackProductBarcode: Callback<Product>
            = object : Callback<Product> {
        // Navigates only for a successful response with a body while still attached;
        // idTherapyGroup 12 leads to the schedule screen, 0 to the cabinet screen, each with
        // idProduct and idTherapyGroup as arguments.
        override fun onResponse(call: Call<Product>?, response: Response<Product>) {
            if (response.isSuccessful){
                if (response.body() != null && mContext != null) {
                    val product = response.body()!!
                    val map: Bundle? = bundleOf("idProduct" to product.idProduct, "idTherapyGroup" to idTherapyGroup)
                    val action = if (idTherapyGroup > 0L) R.id.action_addMedicineToTherapyFragment_to_scheduleTherapyFragment else R.id.action_addMedicineToTherapyFragment_to_addMedicineToCabinetFragment
                    findNavController().navigate(action, map)
                }
            }else{
                // An unsuccessful response is only logged, and the user sees no message.
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
        }

        override fun onFailure(call: Call<Product>?, t: Throwable?) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) {
                // show No Connectivity message to user
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }
    }

    private val callbackSearchProduct: Callback<ListSearchProduct>
            = object : Callback<ListSearchProduct> {
        // A null or empty body leaves the adapter and drop-down unchanged, so the last results
        // stay on screen.
        override fun onResponse(call: Call<ListSearchProduct>?, response: Response<ListSearchProduct>) {
            if (response.isSuccessful) {
                if (response.body() != null && response.body()!!.size > 0 && mContext != null) {
                    listSearchProduct = ListSearchProduct()
                    listSearchProduct.addAll(response.body()!!)
                    // The adapter is built and attached on the first non-empty result; later
                    // results replace its list through updateSearchProductList.
                    if (arrayAdapter == null) {
                        arrayAdapter = SearchAdapter(mContext!!, R.layout.list_item_search, listSearchProduct)
                        autoCompleteTextView.setAdapter(arrayAdapter)
                    } else {
                        arrayAdapter!!.updateSearchProductList(listSearchProduct)
                    }
                    autoCompleteTextView.showDropDown()
                }
            } else {
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
        }

        override fun onFailure(call: Call<ListSearchProduct>?, t: Throwable?) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) {
                // show No Connectivity message to user
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }

    }

    private val callbackDeleteUpdateTherapyGroup: Callback<Unit>
            = object : Callback<Unit> {
        // The activity closes only on a successful response with a body; on an error response or
        // failure it stays open.
        override fun onResponse(call: Call<Unit>?, response: Response<Unit>) {
            if (response.isSuccessful) {
                if (response.body() != null) {
                    activity?.finish()
                }
            } else {
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
        }

        override fun onFailure(call: Call<Unit>?, t: Throwable?) {
            if (t is NoConnectivityException) {
                // show No Connectivity message to user
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_add_medicine_to_therapy,
                container,
                false
            )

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
        // mContext is kept from attach to detach; the callbacks check it for null, so responses
        // that arrive after detach do not navigate.
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those go to super.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            // Null contents means no code was read, for example when the scan was cancelled, so
            // nothing is done.
            if (result.contents == null) {
                return
            }
            // only CODE_39 barcodes are looked up
            if (result.formatName == BarcodeFormat.CODE_39.toString()) {
                serviceRetriever.getProductBarcode(callbackProductBarcode, result!!.contents)
            } else {
                // Any other 1D format gets a product-not-found toast and sends no request.
                Toast.makeText(mContext!!, mContext!!.getString(R.string.product_not_found), Toast.LENGTH_SHORT).show()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun init() {
        // requireArguments throws when the fragment has no arguments, while a missing key yields
        // 0.
        idTherapyGroup = requireArguments().getLong("idTherapyGroup", 0L)
        isExisting = arguments?.getBoolean("isExisting", false) ?: false

        // The user is stored as JSON under "user" in encrypted prefs; the !! on the parsed user
        // and its token make init throw if either is absent.
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()
        val json = mSharedPreferences.prefs.getString("user", null)
        val gsonUser = GsonBuilder().create()
        val user = gsonUser.fromJson(json, User::class.java)
        mTokenUser = user!!.token_user!!

        binding.btnBack.setOnClickListener {
            goBack()
        }

        serviceRetriever = RetrofitAPIClient(mContext!!)

        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)

        autoCompleteTextView = binding.autocompleteSearchProductTherapy

        // The right icon clears the field when it holds text and opens the scanner when it is
        // empty; afterTextChanged swaps the icon to close_green or barcode to match.
        autoCompleteTextView.onRightDrawableClicked {
            if (autoCompleteTextView.text!!.isNotEmpty()) {
                autoCompleteTextView.text!!.clear()
            } else {
                IntentIntegrator.forSupportFragment(this).apply {
                    // Limits the scanner to one-dimensional codes; onActivityResult then accepts
                    // only CODE_39 among them.
                    setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES)
                    setPrompt(getString(R.string.scan_your_medicine))
                    setCameraId(0)
                    setBeepEnabled(false)
                    initiateScan()
                }
            }
        }

        autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                job?.cancel()
                // Empty text starts no search and restores the barcode icon.
                if (editable.toString().isNotEmpty()) {
                    autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search, 0, R.drawable.close_green, 0)
                    // wait for the user to stop typing before searching
                    job = GlobalScope.launch{
                        delay(500)
                        // editable.toString() is read when the 500 ms delay ends, so the query is
                        // the text at that moment.
                        serviceRetriever.getListProduct(callbackSearchProduct, editable.toString(), null, true)
                    }
                } else {
                    autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search, 0, R.drawable.barcode, 0)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                textToSearch = s.toString()
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        autoCompleteTextView.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            val adapter = parent.adapter as SearchAdapter
            // An item whose idProduct is 0 is treated as the show-all entry and opens the full
            // product list for the prefix.
            if (adapter.getItem(position).idProduct == 0L) {
                // open the full list of products
                val map: Bundle? = bundleOf("searchPrefix" to textToSearch, "type" to "SHOW_ALL", "isWishlist" to false)
                findNavController().navigate(R.id.action_searchProduct_to_productsList, map)
                // Clearing the text fires afterTextChanged with empty text, which cancels any
                // pending search.
                autoCompleteTextView.setText("")
            } else {
                autoCompleteTextView.setText("")
                val map: Bundle? = bundleOf("idProduct" to adapter.getItem(position).idProduct, "idTherapyGroup" to idTherapyGroup)
                val action = if (idTherapyGroup > 0L) R.id.action_addMedicineToTherapyFragment_to_scheduleTherapyFragment else R.id.action_addMedicineToTherapyFragment_to_addMedicineToCabinetFragment
                findNavController().navigate(action, map)
                // Dropping the adapter makes the next non-empty search build a new one and set it
                // on the field again.
                arrayAdapter = null
            }
        }

    }

    private fun goBack() {
        // Asks about the therapy group only when an id above 0 was given and isExisting is false;
        // otherwise the activity closes at once.
        if (idTherapyGroup > 0L && !isExisting) {
            dialogAddMedicine()
        } else {
            activity?.finish()
        }
    }

    private fun dialogAddMedicine() {
        // The negative button deletes the therapy group on the server, and the activity closes
        // only when that call's callback succeeds; the positive button just dismisses the dialog
        // so the user stays to add a medicine.
        AlertDialogUtility.customAlertDialog(mContext!!, mContext!!.getString(R.string.add_medicine),  mContext!!.getString(R.string.add_medicine_text))
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                serviceRetriever.deleteTherapyGroup(callbackDeleteUpdateTherapyGroup, TherapyGroup(
                    mTokenUser, idTherapyGroup)
                )
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.add)) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    // runs onClicked when the right compound drawable is tapped
    private fun EditText.onRightDrawableClicked(onClicked: (view: EditText) -> Unit) {
        // totalPaddingRight includes the drawable's width, so with width 600 and totalPaddingRight
        // 80 any touch at x 520 or more counts as a hit.
        this.setOnTouchListener { v, event ->
            var hasConsumed = false
            if (v is EditText) {
                // Touches in the drawable zone are consumed on every action, so the field does not
                // react to them, and onClicked fires only on ACTION_UP.
                if (event.x >= v.width - v.totalPaddingRight) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        onClicked(this)
                    }
                    hasConsumed = true
                }
            }
            // Returning false for touches elsewhere leaves normal EditText handling, such as
            // cursor placement, in place.
            hasConsumed
        }
    }


}
