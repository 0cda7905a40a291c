/*
 * Lets the user add a product to their medicine cabinet or edit an entry already in it, with an
 * optional expiry date and note. The fragment arguments pick the mode: without a "productCabinet"
 * JSON string it fetches the product by "idProduct" and saving posts a new Cabinet; with one it
 * fills the form from that entry and saving sends an update keyed by idProductCabinet. Both save
 * requests report to callbackAddModifyMedicineToCabinet, which closes the host activity on
 * success. onAttach sets mContext before onViewCreated calls init, which builds the prefs, token,
 * API client and loading dialog that the later steps read.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.medicine

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.Cabinet
import com.lanvinex.gravity.lanvinex_fullscreen.data.Product
import com.lanvinex.gravity.lanvinex_fullscreen.data.ProductCabinet
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentAddMedicineToCabinetBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.DatePickerFragment
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

class AddMedicineToCabinetFragment : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach; callbackProduct checks it before touching views, so
     * a reply arriving after detach leaves the form alone.
     */
    private var mContext: Context? = null
    private lateinit var binding: FragmentAddMedicineToCabinetBinding
    /**
     * Keeps the first inflated root so later onCreateView calls return the same view, and binding
     * keeps pointing at it.
     */
    private var savedViewInstance: View? = null
    private var mView: View? = null
    /**
     * Created in init; shown only while the product is fetched and dismissed by both callbacks'
     * onFailure and by callbackProduct's onResponse.
     */
    private lateinit var alertDialogLoading: Dialog

    private lateinit var serviceRetriever: RetrofitAPIClient

    // Variables
    private lateinit var mTokenUser: String

    /**
     * Non-null only in edit mode, parsed from the "productCabinet" argument; its nullness decides
     * whether saving adds or updates.
     */
    private var productCabinet: ProductCabinet? = null

    /**
     * Filled from the fetched body in add mode.
     */
    private var product: Product? = null

    private lateinit var mSharedPreferences: Prefs

    // Callbacks
    private val callbackProduct = object : Callback<Product> {
        // Any failure hides the loading dialog, but only NoConnectivityException shows a toast;
        // other throwables end without a message.
        override fun onFailure(call: Call<Product>, t: Throwable) {
            alertDialogLoading.dismiss()
            when (t) {
                is NoConnectivityException -> {
                    mContext?.let { Util(it).toastNoInternet.show() }
                }
            }
        }

        override fun onResponse(call: Call<Product>, response: Response<Product>) {
            if (response.isSuccessful) {
                // A successful reply with an empty body, or one after detach, fills nothing but
                // still reaches the dismiss below.
                if (response.body() != null && mContext != null) {
                    product = response.body()
                    val p: Product = response.body()!!
                    binding.tvNameProductCabinet.text = p.name
                    GlideUtil.setProductImage(mContext!!, p.urlImg, binding.imgProductCabinet)

                    // The company name is put into R.string.underline_text and parsed as HTML in
                    // legacy mode (flag 0), so it shows with that string's markup.
                    if (!p.pharmaceuticalCompany.isNullOrEmpty()) {
                        binding.tvBrandProductCabinet.text =
                            HtmlCompat.fromHtml(
                                mContext!!.getString(
                                    R.string.underline_text,
                                    p.pharmaceuticalCompany
                                ), 0
                            )
                    }
                }
            } else {
                // Non-2xx replies are only logged, using the client's parsed error message.
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
            alertDialogLoading.dismiss()
        }
    }

    private val callbackAddModifyMedicineToCabinet = object : Callback<Unit> {
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            alertDialogLoading.dismiss()

            when (t) {
                is NoConnectivityException -> {
                    mContext?.let { Util(it).toastNoInternet.show() }
                }
            }
        }

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            if (response.isSuccessful) {
                // Success finishes the whole host activity rather than popping this fragment.
                activity?.finish()
            } else {
                Log.d("TAGERR", serviceRetriever.parseError(response).message)

            }
        }
    }

    // Reuse the already inflated view if there is one
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation happens only on the first call; later calls reuse the stored root.
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_add_medicine_to_cabinet,
                container,
                false
            )
            savedViewInstance = binding.root
        }
        return savedViewInstance!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init(view)
        initCalendar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    // -- Init view components without inflater -- //
    private fun init(view: View) {
        mView = view

        // The token comes from the "user" JSON in encrypted prefs; if that entry or its token_user
        // is missing, init throws.
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()

        // Recover user data
        val user = GsonBuilder().create()
            .fromJson(mSharedPreferences.prefs.getString("user", null), User::class.java)

        // Initialize user data
        mTokenUser = user.token_user!!

        // Service API
        serviceRetriever = RetrofitAPIClient(mContext!!)

        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)

        // An absent or empty "productCabinet" argument means add mode, so the product details must
        // be fetched.
        if(requireArguments().getString("productCabinet").isNullOrEmpty()){
            alertDialogLoading.show()
            serviceRetriever.getProduct(callbackProduct, requireArguments().getLong("idProduct"))
        }else{

            // Edit mode requires name, company and image URL to be non-null in the passed entry,
            // or the !! calls throw.
            productCabinet = Gson().fromJson(requireArguments().getString("productCabinet"), ProductCabinet::class.java)

            binding.tvNameProductCabinet.text = productCabinet!!.name!!
            binding.tvBrandProductCabinet.text = productCabinet!!.pharmaceuticalCompany!!

            GlideUtil.setProductImage(
                mContext!!,
                productCabinet!!.urlImg!!,
                binding.imgProductCabinet
            )

            if(!productCabinet!!.expiringDate.isNullOrEmpty())
                // Only the first ten characters, the date part of the stored value, are converted
                // to the field's day-first format.
                binding.etExpiringDateCabinet.setText(Util(mContext!!).convertFromYYYMMDDToDDMMYYY(
                    productCabinet!!.expiringDate!!.substring(0, 10)))

            if(!productCabinet!!.note.isNullOrEmpty())
                binding.etNoteCabinet.setText(productCabinet!!.note)
        }

        // Blank fields are sent as null rather than as empty strings.
        binding.btnSaveCabinet.setOnClickListener {

            //Adjust calendar date according to dd/mm/yyyy and convert it in format yyyymmdd
            val expiringDateCabinet: String? =
                if (binding.etExpiringDateCabinet.text.toString().isNotEmpty()) Util(mContext!!).convertFromDDMMYYYToYYYMMDD(
                    binding.etExpiringDateCabinet.text.toString()
                ) else null
            val noteCabinet: String? =
                if (binding.etNoteCabinet.text.toString().isNotEmpty()) binding.etNoteCabinet.text.toString() else null

            // Add mode takes the product's id from the arguments, so it does not depend on
            // callbackProduct having answered.
            if(productCabinet == null) {
                // Add mode builds a Cabinet from the product id argument plus the optional date
                // and note.
                val cabinet = Cabinet(
                    requireArguments().getLong("idProduct"),
                    expiringDateCabinet,
                    noteCabinet
                )

                // Add the product to the cabinet
                serviceRetriever.addMedicineToCabinet(callbackAddModifyMedicineToCabinet, cabinet)
            }else{
                // Only the entry id, date and note are set; the remaining ProductCabinet fields
                // keep their constructor defaults.
                val cabinet = ProductCabinet(
                    idProductCabinet = productCabinet!!.idProductCabinet,
                    expiringDate = expiringDateCabinet,
                    note = noteCabinet
                )

                // Update the product already in the cabinet
                serviceRetriever.updateMedicineFromCabinet(callbackAddModifyMedicineToCabinet, cabinet)
            }




        }

        binding.btnBack.setOnClickListener{
            // As the host's start there is nothing to pop, so the host is closed
            if (!findNavController().popBackStack()) activity?.finish()
        }

    }

    // -- Init Calendar-- //
    private fun initCalendar() {
        // Not focusable, so a tap runs the click listener and opens the picker instead of the
        // keyboard.
        binding.etExpiringDateCabinet.isFocusable = false
        // Date Listener
        val calendar = Calendar.getInstance()
        // The calendar is created once in initCalendar, so every picker starts from the time the
        // view was set up.
        binding.etExpiringDateCabinet.setOnClickListener {
            // The field itself is passed in so the picker can write the chosen date back into it.
            val newFragment = DatePickerFragment(
                mContext!!,
                binding.etExpiringDateCabinet,
                null,
                calendar.timeInMillis
            )
            // Shown through parentFragmentManager under the tag "Date Picker".
            newFragment.show(parentFragmentManager, "Date Picker")
        }
    }



}
