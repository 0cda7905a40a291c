/*
 * Shows one pharmacy's details. When the view is created, init shows a loading dialog and asks the
 * API client for the pharmacy whose id is in the "idPharmacy" argument. The asynchronous callback
 * then fills the bound text views and wires the map, dial and email buttons. The callback and init
 * share the binding, the loading dialog and the context field, which is set in onAttach and
 * cleared in onDetach. A response that arrives after detach therefore leaves the view untouched
 * but still closes the dialog.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.open_pharmacies

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.Pharmacy
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentDetailOpenPharmacyBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailOpenPharmacyFragment : Fragment() {

    private lateinit var binding: FragmentDetailOpenPharmacyBinding
    /**
     * Holds the first inflated root, so onCreateView returns the same view, with its filled text,
     * when the fragment comes back from the back stack; init still runs again and requests the
     * pharmacy anew.
     */
    private var savedViewInstance: View? = null
    private lateinit var alertDialogLoading: Dialog
    private var serviceRetriever: RetrofitAPIClient? = null
    private var mContext: Context? = null

    /**
     * Loading a pharmacy from the API
     */
    private val callbackPharmacy = object : Callback<Pharmacy> {
        override fun onResponse(call: Call<Pharmacy>, response: Response<Pharmacy>) {
            // All three checks gate the view updates: failed responses, empty bodies and a
            // detached fragment (null context) skip straight to dismissing the dialog.
            if (response.isSuccessful && response.body() != null && mContext != null) {
                // Inserting info on Pharmacy
                binding.tvPharmacyInfoName.text = response.body()!!.name
                binding.tvPharmacyInfoPhone.text = HtmlCompat.fromHtml(
                    mContext!!.getString(R.string.phone_, response.body()!!.phone),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                binding.tvPharmacyInfoAddress.text = response.body()!!.address
                binding.tvPharmacyInfoMail.text = HtmlCompat.fromHtml(
                    mContext!!.getString(R.string.email_address_, response.body()!!.email),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                if (response.body()?.workingHoursList != null) {
                    // subList(1, 7) takes indexes 1 to 6, so the list needs at least seven entries
                    // and anything past index 6 is dropped; with [a,b,c,d,e,f,g] this gives
                    // [b,c,d,e,f,g] and the next step appends a.
                    val hours: MutableList<String>? =
                        response.body()!!.workingHoursList?.subList(1, 7)?.toMutableList()

                    // Add the first item of the list on the end of the list
                    if (response.body()?.workingHoursList?.first() != null && hours != null) {
                        hours.add(response.body()?.workingHoursList!!.first())
                    }
                    // One entry per line, in the rotated order built above.
                    binding.tvPharmacyInfoHours.text = hours?.joinToString("\n")
                } else {
                    binding.tvPharmacyInfoHours.text =
                        mContext!!.getString(R.string.empty_working_hours)
                }

                // Setting buttons' listeners

                // Reach the pharmacy with Google Maps
                binding.btnPharmacyInfoReach.setOnClickListener {
                    val gmmIntentUri =
                        Uri.parse("geo:0,0?q=" + response.body()!!.address)
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    // Limiting the intent to the Maps package means resolveActivity returns null
                    // when that app is missing, which leads to the toast below.
                    mapIntent.setPackage("com.google.android.apps.maps")
                    // Attempt to start an activity that can handle the Intent
                    if (mapIntent.resolveActivity(mContext!!.packageManager) != null) {
                        startActivity(mapIntent)
                    } else {
                        Toast.makeText(
                            mContext!!,
                            getString(R.string.app_not_found),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

                // Open the dialer with the pharmacy's phone number
                binding.btnPharmacyInfoCall.setOnClickListener {
                    // A missing phone becomes an empty string, so the dialer opens with no number.
                    val phone: String = response.body()?.phone ?: ""
                    callPhone(phone)
                }

                // Send an email to the pharmacy
                binding.btnPharmacyInfoSendEmail.setOnClickListener {
                    val intent = Intent(Intent.ACTION_SENDTO)
                    // The chooser below lets the user pick which mail app handles the mailto URI.
                    intent.data = Uri.parse("mailto:" + response.body()?.email)
                    startActivity(
                        Intent.createChooser(
                            intent,
                            mContext!!.getString(R.string.send_email)
                        )
                    )
                }
            }
            // Runs for every response, successful or not, so the loading dialog never stays open
            // after the request returns.
            alertDialogLoading.dismiss()
        }

        override fun onFailure(call: Call<Pharmacy>, t: Throwable?) {
            alertDialogLoading.dismiss()
            Log.e("LoginFragmentFavAdd", "Problem calling Lanvinex API " + t?.message)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return savedViewInstance ?: run {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_detail_open_pharmacy,
                container,
                false
            )
            savedViewInstance = binding.root
            savedViewInstance
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * The dialog must exist before the request is sent, because both callback methods dismiss it.
     */
    private fun init() {
        // Setup the dialog.
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)
        // Show the loading dialog.
        alertDialogLoading.show()

        // Initializing the retriever
        serviceRetriever = RetrofitAPIClient(mContext!!)
        // The request is asynchronous and its result arrives in callbackPharmacy; a missing
        // "idPharmacy" key reads as 0.
        serviceRetriever!!.getPharmacy(
            callbackPharmacy,
            requireArguments().getLong("idPharmacy")
        )

        // Handling 'back' button
        binding.btnBack.setOnClickListener {
            // Pops back to the previous screen, whose view may have been cached the same way.
            findNavController().popBackStack()
        }
    }

    private fun callPhone(phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in, leaving the user to place
        // the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel: $phone"))
        startActivity(intent)
    }
}
