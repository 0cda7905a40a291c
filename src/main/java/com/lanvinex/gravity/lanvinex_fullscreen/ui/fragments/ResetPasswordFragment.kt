/*
 * Lets a logged-out user set a new password for the token passed in the fragment arguments, and
 * sends it to the server. Two text watchers keep isPasswordValid and the field errors up to date,
 * and checkConfirmButton enables the confirm button only when the password passes Util's check and
 * both fields match. Pressing confirm shows a loading dialog and posts the token with the
 * password. The callback hides the dialog and shows either the success panel, which leads to
 * login, or the failure panel, which leads back to password recovery. A logged-in user is sent
 * straight to home instead.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.RestorePasswordData
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentResetPasswordBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
class ResetPasswordFragment : Fragment() {
    private lateinit var binding: FragmentResetPasswordBinding
    /**
     * Holds the inflated root so that coming back to this fragment from the back stack reuses the
     * same view and binding instead of inflating new ones, which keeps the typed text and the
     * panel that was shown.
     */
    private var savedViewInstance: View? = null
    /**
     * Set from the "token" argument in onViewCreated; a missing or empty token becomes the empty
     * string.
     */
    private lateinit var guid: String

    private lateinit var serviceRetriever: RetrofitAPIClient

    /**
     * Set in onAttach and cleared in onDetach; the listeners and callback dereference it with !!,
     * so they rely on the fragment being attached when they run.
     */
    var mContext: Context? = null

    /**
     * Last result of Util's password check on the first field; its text watcher writes it and
     * checkConfirmButton reads it.
     */
    private var isPasswordValid: Boolean = false

    private lateinit var alertDialogLoading: Dialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                    inflater, R.layout.fragment_reset_password, container, false)
            savedViewInstance = binding.root
        }
        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A logged-in user never sees this screen: navigate to home and return before any dialog,
        // client or listener is set up.
        if (Util.isLogged) {
            findNavController().navigate(ResetPasswordFragmentDirections.actionResetPasswordFragmentToHomeFragment())
            return
        }

        arguments?.let {
            // Example: token "abc" gives guid "abc"; a missing token or "" gives "".
            guid = if (it.getString("token") != null )
                if (it.getString("token")!!.isNotEmpty()) { it.getString("token")!! }
                else ""
            else ""
        }

        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)

        // Stays disabled until checkConfirmButton sees a valid password typed identically in both
        // fields.
        binding.btnConfirm.isEnabled = false
        serviceRetriever = RetrofitAPIClient(mContext!!)
        validation()
        binding.btnConfirm.setOnClickListener {
            alertDialogLoading.show()
            // Both callback methods dismiss the dialog, so it stays up only while the request is
            // pending.
            serviceRetriever.restorePassword(callbackRestorePassword, RestorePasswordData(guid, binding.etPassword.text.toString()))
        }

        binding.llResetOk.findViewById<ImageView>(R.id.btn_go_to_login).setOnClickListener {
            val bundle = bundleOf("goToLogin" to true)
            findNavController().navigate(R.id.action_resetPasswordFragment_to_mainFragment, bundle)
        }

        binding.llResetKo.findViewById<ImageView>(R.id.btn_go_to_password_recovery).setOnClickListener {
            findNavController().navigate(ResetPasswordFragmentDirections.actionResetPasswordFragmentToLostPasswordFragment())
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

    private val callbackRestorePassword = object : Callback<Unit> {
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            alertDialogLoading.dismiss()
            // Only a NoConnectivityException gets a toast; any other failure just closes the
            // dialog and leaves both panels as they were.
            when (t) {
                is NoConnectivityException -> {
                    Util(mContext!!).toastNoInternet.show()
                }
            }
        }

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            alertDialogLoading.dismiss()
            // Any status outside 200–299, such as 404, shows the failure panel.
            if (response.isSuccessful)
                showOk()
            else
                showError()
        }
    }

    private fun showError() {
        // The two panels are mutually exclusive; each helper shows one and hides the other.
        binding.llResetOk.visibility = View.GONE
        binding.llResetKo.visibility = View.VISIBLE
    }

    private fun showOk() {
        binding.llResetOk.visibility = View.VISIBLE
        binding.llResetKo.visibility = View.GONE
    }

    /**
     *  VALIDATION STEP
     */
    private fun validation() {
        binding.etPassword.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) { }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every edit of the first field, and the confirm field's error is also
                // recomputed here, so changing the password after the confirmation still reports a
                // mismatch.
                isPasswordValid = Util(mContext!!).isPasswordValid(s.toString())

                if (!isPasswordValid) {
                    // A blank error puts the layout into its error state without any readable
                    // message.
                    binding.tilPassword.error = " "
                    // While the password itself is invalid, the mismatch message is hidden so that
                    // only one field is flagged.
                    binding.tilConfirmPassword.error = null
                }
                else {
                    binding.tilPassword.error = null
                    binding.tilConfirmPassword.error = if (s.toString() != binding.etConfirmPassword.text.toString())
                        mContext!!.resources.getString(R.string.the_passwords_does_not_match)
                    else null
                }
                checkConfirmButton()
            }
        })

        binding.etConfirmPassword.addTextChangedListener(object: TextWatcher {
            // Compares the two fields once the edit is applied; when they match, the errors on
            // both fields are cleared.
            override fun afterTextChanged(s: Editable) {
                if (s.toString() != binding.etPassword.text.toString()) {
                    binding.tilConfirmPassword.error = mContext!!.resources.getString(R.string.the_passwords_does_not_match)
                }
                else {
                    binding.tilConfirmPassword.error = null
                    binding.tilPassword.error = null
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The editable already holds the new content at this point, so the button state
                // matches the current pair of texts.
                checkConfirmButton()
            }
        })
    }

    private fun checkConfirmButton() {
        // Example: valid password "Abc123!" in both fields enables the button; "Abc123!" against
        // "Abc12" disables it, as does any password that fails the check.
        binding.btnConfirm.isEnabled = isPasswordValid && binding.etConfirmPassword.text.toString() == binding.etPassword.text.toString()
    }
}
