/*
 * Loads a list of cities from a remote API and offers them as suggestions in an autocomplete
 * field, navigating to the map screen for whichever city the user picks. The view is inflated once
 * and cached, so the same root and binding come back when the fragment's view is recreated. On
 * each view creation, init builds the API client, shows a loading dialog and starts the city
 * request. The dialog is dismissed in both callback branches, and the click listener is attached
 * only after a non-empty city list has arrived.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.open_pharmacies

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.City
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentSearchOpenPharmaciesBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchOpenPharmaciesFragment: Fragment() {

    /**
     * Set in onAttach and cleared in onDetach; init and the response callback dereference it with
     * !!, so both assume the fragment is attached.
     */
    private var mContext: Context? = null
    private lateinit var serviceRetriever: RetrofitAPIClient
    /**
     * Kept across view recreation, so binding is assigned only on the first inflate and still
     * points at this cached root later.
     */
    private var savedViewInstance: View? = null
    private lateinit var binding: FragmentSearchOpenPharmaciesBinding
    private lateinit var alertDialogLoading: Dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate only once and reuse the view when the fragment comes back
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_search_open_pharmacies,
                container, false
            )
            savedViewInstance = binding.root
        }

        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a reused view triggers a fresh city request and gets its
        // listeners set again.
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
        // The client and dialog are created before the request so the callback can always dismiss
        // a dialog that exists.
        serviceRetriever = RetrofitAPIClient(mContext!!)
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)
        alertDialogLoading.show()
        serviceRetriever.getCity(callbackCity)

        binding.btnBack.setOnClickListener {
            this.activity?.finish()
        }

    }

    private val callbackCity: Callback<List<City>> = object :
        Callback<List<City>> {
        override fun onResponse(call: Call<List<City>>, response: Response<List<City>>) {
            alertDialogLoading.dismiss()
            when {
                response.isSuccessful -> {
                    val results: List<City>? = response.body()
                    // A null or empty body, or an unsuccessful response, leaves the field without
                    // suggestions; only the dialog is dismissed.
                    if(!results.isNullOrEmpty()) {
                        // Each City becomes one dropdown entry, so three cities give three
                        // suggestions in response order.
                        val cities: List<String> = results.map { city -> city.city }
                        val adapter = ArrayAdapter(mContext!!, android.R.layout.simple_dropdown_item_1line, cities)
                        binding.autocompleteSearchOpenPharmacies.setAdapter(adapter)
                        binding.autocompleteSearchOpenPharmacies.setOnItemClickListener {
                                _, _, _, _ ->
                            val args = bundleOf("city" to binding.autocompleteSearchOpenPharmacies.text.toString())
                            findNavController().navigate(R.id.action_searchOpenPharmaciesFragment_to_mapsOpenPharmaciesFragment, args)
                            // Clearing after navigating means the field is empty when the user
                            // returns to this screen.
                            binding.autocompleteSearchOpenPharmacies.setText("")
                            binding.autocompleteSearchOpenPharmacies.clearFocus()
                        }
                    }
                }
            }
        }
        override fun onFailure(call: Call<List<City>>, t: Throwable) {
            alertDialogLoading.dismiss()
            // Other failures only dismiss the dialog, with no message shown.
            if(t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }
    }

}
