/*
 * Lets the user ask for a password reset by email. The send button stays disabled until the field
 * passes `Util.checkEmail`. Tapping it shows a loading dialog and sends a map with one "Email"
 * entry through `RetrofitAPIClient.lostPassword`. The callback closes the loading dialog, then
 * shows either the success text or the server's parsed error message in a dialog, or a toast if
 * the request fails. `mContext` is set in `onAttach` and cleared in `onDetach`, so every
 * `mContext!!` assumes the fragment is still attached when that line runs.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentLostPasswordBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LostPasswordFragment : Fragment() {

    private lateinit var binding: FragmentLostPasswordBinding
    /**
     * Keeps the inflated root, so a later `onCreateView` returns the same view; `binding` is
     * assigned only on that first inflation.
     */
    private var savedViewInstance: View? = null
    private var mContext: Context? = null
    /**
     * Built in `init`, shown when send is tapped and dismissed at the start of both callback
     * methods.
     */
    private lateinit var alertDialogLoading: Dialog
    private lateinit var serviceRetriever: RetrofitAPIClient


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflation happens only while no root is cached, so view state survives when the view is
        // recreated.
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_lost_password,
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
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    private fun init() {
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)
        // Only the TextWatcher set up in `validation` ever enables the button, so an empty field
        // cannot be sent.
        binding.btnSend.isEnabled = false

        serviceRetriever = RetrofitAPIClient(mContext!!)
        validation()

        binding.btnBack.setOnClickListener { findNavController().popBackStack() }
        binding.btnSend.setOnClickListener {
            // The dialog is shown before the call starts so it stays up while the request is in
            // flight.
            alertDialogLoading.show()
            lostPassword()
        }
    }

    private fun validation() {
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Runs on every edit, so the button follows the current text: a valid address that is
            // shortened enables or disables it again, depending on what `checkEmail` returns for
            // the new text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.btnSend.isEnabled =
                    Util(mContext!!).checkEmail(s.toString())
            }
        })
    }

    private fun lostPassword() {
        // The field text is sent as-is under the single key "Email", with no trimming.
        val params = HashMap<String, String>()
        params["Email"] = binding.etEmail.text.toString()
        serviceRetriever.lostPassword(callbackLostPassword, params)
    }

    /**
     * A property, so the same callback object serves every send tap.
     */
    private val callbackLostPassword = object : Callback<Unit> {
        override fun onResponse(
            call: Call<Unit>,
            response: Response<Unit>
        ) {
            // Retrofit calls onResponse for every completed HTTP exchange, whatever its status, so
            // an error status shows the server's message instead. The dialog cannot be cancelled
            // and closes only through OK.
            alertDialogLoading.dismiss()
            AlertDialogUtility.customAlertDialog(
                mContext!!,
                mContext!!.getString(R.string.password_recovery),
                if (response.isSuccessful) mContext!!.getString(R.string.new_password_send) else serviceRetriever.parseError(response).message
            )
                .setCancelable(false)
                .setPositiveButton(
                    R.string.ok
                ) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .show()
        }

        // A `NoConnectivityException` gets the shared no-internet toast; any other throwable gets
        // a generic short toast.
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) {
                Util(mContext!!).toastNoInternet.show()
            } else {
                Toast.makeText(mContext!!, R.string.an_error_occurred_please_try_again_later, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
