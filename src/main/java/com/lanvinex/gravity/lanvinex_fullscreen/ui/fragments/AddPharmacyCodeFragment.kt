/*
 * Lets the user identify a pharmacy by typing an eight-character code or by scanning a QR link,
 * then looks the pharmacy up through the API client. Both paths feed one Retrofit callback, which
 * acts on the isSignup flag read from the arguments. In signup it navigates to the maps screen
 * with the pharmacy id. Otherwise it returns the id to the calling activity as a result and
 * finishes that activity. The close button and system back follow the same split, and the context
 * held from attach to detach lets late responses be ignored.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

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
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.Pharmacy
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentAddPharmacyCodeBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddPharmacyCodeFragment : Fragment() {

    /**
     * Holds the root view after the first inflation, so later onCreateView calls, such as on
     * return from the back stack, reuse it instead of inflating again.
     */
    private var savedViewInstance: View? = null
    private var mContext: Context? = null
    /**
     * Stays false unless the arguments carry an isSignup key, and it picks between the signup
     * navigation paths and the activity-result paths.
     */
    private var isSignup: Boolean = false
    private var mActivity: Activity? = null
    private var alertDialogLoading: Dialog? = null

    private lateinit var binding: FragmentAddPharmacyCodeBinding
    private lateinit var callbackOnBackPressed: OnBackPressedCallback
    private lateinit var serviceRetriever: RetrofitAPIClient
    private lateinit var mSharedPreferences: Prefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled from the start and tied to this fragment's lifecycle, so it takes system back
        // only while the fragment is at least started.
        callbackOnBackPressed = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isSignup) {
                    findNavController().popBackStack()
                } else {
                    activity?.finish()
                }
            }
        }

        this.requireActivity().onBackPressedDispatcher.addCallback(this, callbackOnBackPressed)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        savedViewInstance ?: run {
            // The binding is assigned only on the first inflation, and with a cached view it keeps
            // pointing at that same view.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_pharmacy_code, container, false)
            binding.root.apply {
                savedViewInstance = this
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the cached view is returned, so the
        // listeners are set again each time.
        init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        // Kept until onDetach clears it, and the API callback checks it to skip responses that
        // arrive after the fragment has left.
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returns null when the request code is not the scanner's, in which case the result is
        // passed on to the superclass.
        val result: IntentResult? =
            IntentIntegrator.parseActivityResult(requestCode, resultCode, data)

        if (result != null) {
            // A cancelled scan gives null contents and lands in the invalid-code toast, the same
            // as text that is not a pharmacy page link with digits after the path.
            if (result.contents != null &&
                Regex("http(s)?://(www\\.)?pharmap\\.it/farmacia/[0-9]+\\S+").containsMatchIn(result.contents!!)
            ) {
                // Takes the first run of digits in the whole scanned text as the id, so
                // ".../farmacia/1234-name" gives 1234 when no digit comes earlier; the 0 fallback
                // is never reached after the match above, because that match already requires a
                // digit.
                val idPharmacyLanvinexWeb = Regex("[0-9]+").find(result.contents!!)?.value?.toLong() ?: 0L
                serviceRetriever.getPharmacy(callbackPharmacy, idPharmacyLanvinexWeb)
            } else {
                Toast.makeText(
                    mContext!!,
                    mContext!!.getString(R.string.qr_code_not_valid),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)

        }
    }

    private val callbackPharmacy = object : Callback<Pharmacy> {

        override fun onResponse(
            call: Call<Pharmacy>?,
            response: Response<Pharmacy>
        ) {
            // The user may have left this screen before the answer came.
            if (mContext == null) return
            // A successful response with a null body does nothing, and an unsuccessful response
            // shows the invalid-code toast.
            if (response.isSuccessful) {

                if (response.body() != null) {
                    if (isSignup) {
                        // Signup goes on to the maps screen, passing the found id and keeping the
                        // signup flag set.
                        findNavController().navigate(
                            R.id.action_addPharmacyCodeFragment_to_mapsFragment,
                            bundleOf(
                                Pair("idPharmacy", response.body()!!.idPharmacy),
                                Pair("isSignup", true)
                            )
                        )
                    } else {
                        // Outside signup, the id goes back to the activity that started this
                        // screen as an extra with RESULT_OK, and then that activity closes.
                        val returnIntent = Intent()

                        returnIntent.putExtra("idPharmacy", response.body()!!.idPharmacy)
                        activity!!.setResult(Activity.RESULT_OK, returnIntent)
                        activity!!.finish()
                    }
                }

            } else {
                Toast.makeText(mContext!!, mContext!!.getString(R.string.code_note_valid), Toast.LENGTH_LONG).show()
            }

        }

        override fun onFailure(call: Call<Pharmacy>?, t: Throwable?) {
            // Network or parse failures are only logged, and the user sees no message.
            Log.e("LoginFragmentFavAdd", "Problem calling Lanvinex API ${t?.message}")
        }
    }

    private fun init() {

        // Without an isSignup argument, the screen counts as opened by its own activity and stores
        // that activity reference.
        if (arguments != null && requireArguments().containsKey("isSignup")) {
            isSignup = requireArguments().getBoolean("isSignup", false)
        } else {
            mActivity = activity
        }

        // These calls need an attached fragment, since mContext is unwrapped with !!.
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()
        serviceRetriever = RetrofitAPIClient(mContext!!)
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)

        binding.btnClose.setOnClickListener {
            if (isSignup) {
                findNavController().popBackStack()
            } else {
                activity?.finish()
            }
        }

        binding.btnScanCodePharmacy.setOnClickListener {
            // Built for this fragment so the scan result comes back to this fragment's
            // onActivityResult, and set up to accept only QR codes, to use the camera with id 0
            // and to play no beep.
            val intentIntegrator: IntentIntegrator = IntentIntegrator.forSupportFragment(this)
            intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
            intentIntegrator.setPrompt(getString(R.string.scan_code))
            intentIntegrator.setCameraId(0)
            intentIntegrator.setBeepEnabled(false)
            intentIntegrator.initiateScan()
        }

        // Starts disabled, and the watcher below enables it only while the text is exactly eight
        // characters long, so seven or nine characters leave it off.
        binding.btnConfirmPharmacyCode.isEnabled = false
        binding.etAddPharmacyCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                binding.btnConfirmPharmacyCode.isEnabled = s.toString().length == 8

            }
        })

        binding.btnConfirmPharmacyCode.setOnClickListener {
            // Sends the entered code, parsed as a Long, as the pharmacy id to the same lookup that
            // the scanner uses.
            serviceRetriever.getPharmacy(callbackPharmacy, binding.etAddPharmacyCode.text.toString().toLong())
        }
    }
}
