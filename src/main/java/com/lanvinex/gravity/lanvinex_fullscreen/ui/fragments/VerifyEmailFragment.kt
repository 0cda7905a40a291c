/*
 * Confirms an email address by sending the "token" argument to the server as soon as the view is
 * created, then shows a success or failure panel. A missing or empty token skips the request and
 * shows the failure panel directly. The callback treats a 2xx answer as success, and also treats a
 * 409 answer as success after switching the text to the email-has-been-verified string; any other
 * answer shows failure. The login button navigates to the main destination with goToLogin set to
 * true.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentVerifyEmailBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
class VerifyEmailFragment : Fragment() {
    private lateinit var binding: FragmentVerifyEmailBinding
    /**
     * Keeps the inflated root so the same view and binding are reused when the fragment returns
     * from the back stack.
     */
    private var savedViewInstance: View? = null
    /**
     * Set in onAttach and cleared in onDetach; the callback checks it to detect a detached
     * fragment.
     */
    private var mContext: Context? = null

    private lateinit var serviceRetriever: RetrofitAPIClient

    private lateinit var sharedPreferences: Prefs
    private lateinit var encryptedPrefs: Prefs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                    inflater, R.layout.fragment_verify_email, container, false)
            savedViewInstance = binding.root
        }
        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        serviceRetriever = RetrofitAPIClient(mContext!!)

        // If arguments are null, no request runs and neither panel is forced visible.
        arguments?.let {
            if (it.getString("token") != null)
                if (it.getString("token")!!.isNotEmpty())
                    // Sent as a map under the key "Token"; the ?: "" only guards the second
                    // lookup, because the null case is already excluded above.
                    serviceRetriever.confirmEmail(callbackConfirmEmail, hashMapOf("Token" to (it.getString("token") ?: "")))
                else
                    showError()
            else
                showError()
        }


        // Builds the encrypted preferences, and the same instance is also stored in
        // sharedPreferences.
        initEncryptedPrefs(mContext!!)
        sharedPreferences = encryptedPrefs

        binding.btnGoToLogin.setOnClickListener {
            val bundle = bundleOf("goToLogin" to true)
            findNavController().navigate(R.id.action_verifyEmailFragment_to_mainFragment, bundle)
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

    private fun initEncryptedPrefs(context: Context) {
        // An AES256_GCM key under the library's default master key alias, created in the Android
        // Keystore if it does not exist yet.
        val masterKeyAlias = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

        // Preference names are encrypted deterministically with AES256_SIV so lookups by key still
        // work, while values use AES256_GCM.
        encryptedPrefs = Prefs(
                "Sh@r3d_Pr3f3r3nc3#Ph@rm@p!!",
                context,
                masterKeyAlias,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    private val callbackConfirmEmail = object : Callback<Unit> {
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            // Failures other than NoConnectivityException show nothing, and no panel changes;
            // mContext?.let skips the toast once the fragment is detached.
            when (t) {
                is NoConnectivityException -> {
                    mContext?.let { Util(it).toastNoInternet.show() }
                }
            }
        }

        override fun onResponse(call: Call<Unit>?, response: Response<Unit>?) {
            // The user may have left this screen before the answer came.
            if (mContext == null) return
            // Example: 200 shows success; 409 changes the text, then shows success; 404 or a null
            // response shows failure.
            if (response != null && response.isSuccessful)
                showOk()
            else if (response != null && response.code() == 409) {
                // Set before showOk so the panel appears with the already-verified wording.
                binding.tvVerifyEmail.text = this@VerifyEmailFragment.getText(R.string.the_email_has_been_verified)
                showOk()
            }
            else {
                showError()
            }
        }
    }

    private fun showError() {
        binding.llVerifyEmailOk.visibility = View.GONE
        binding.llVerifyEmailKo.visibility = View.VISIBLE
    }

    private fun showOk() {
        binding.llVerifyEmailOk.visibility = View.VISIBLE
        binding.llVerifyEmailKo.visibility = View.GONE
    }

}
