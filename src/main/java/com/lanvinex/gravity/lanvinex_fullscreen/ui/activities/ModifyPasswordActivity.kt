/*
 * Lets a signed-in user change their password. The user is read from encrypted preferences, and
 * three text fields are wired so their watchers update two validity flags and the inline error
 * hints. checkNextButton then enables the confirm button only when both flags hold and the two
 * new-password fields match. Tapping confirm shows a loading dialog and sends the old and new
 * passwords through RetrofitAPIClient. callbackUpdatePassword dismisses that dialog and reports
 * the result, and the activity finishes only after the success dialog's Ok is tapped.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.UpdatePassword
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivityModifyPasswordBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ModifyPasswordActivity : AppCompatActivity() {
    private lateinit var binding: ActivityModifyPasswordBinding
    private lateinit var serviceRetriever: RetrofitAPIClient
    internal lateinit var mContext: Context
    private lateinit var alertDialogLoading: Dialog
    /**
     * Set by the new-password watcher from Util.isPasswordValid; it starts false, so the confirm
     * button stays disabled until that field is edited.
     */
    private var isPasswordValid = false
    /**
     * Set by the old-password watcher; a single non-blank or blank character is enough to make it
     * true.
     */
    private var isOldPasswordValid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root is attached by setContentView below, and init must
        // run after it because every listener it sets reads views from binding.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_modify_password,
            null,
            false
        )
        setContentView(binding.root)
        init()
    }

    private fun init() {
        // Assigned before anything else in init because the watchers, the loading dialog and
        // callbackUpdatePassword all read mContext.
        mContext = this@ModifyPasswordActivity
        val prefs = Util(mContext).initEncryptedPrefs()
        // The user is kept as JSON under the "user" key; getString yields null when nothing was
        // stored.
        val userJson = prefs.prefs.getString("user", null)
        val user = GsonBuilder().create().fromJson(userJson, User::class.java)
        // a stored user with a token is required here
        val token = user!!.token_user!!
        serviceRetriever = RetrofitAPIClient(mContext)

        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext)

        binding.apply {


            btnBack.setOnClickListener { super.onBackPressed() }

            // Disabled up front because all three fields start empty and both flags are false;
            // only checkNextButton turns it on.
            btnConfirm.isEnabled = false

            btnConfirm.setOnClickListener {
                // The loading dialog is shown before the request, and both onFailure and
                // onResponse dismiss it first, so every outcome closes it.
                alertDialogLoading.show()
                serviceRetriever.updatePassword(
                    callbackUpdatePassword,
                    UpdatePassword(
                        etOldPassword.text.toString(),
                        etPassword.text.toString()
                    )
                )
            }

            etOldPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Only emptiness is checked here; the server judges whether the old password
                    // is correct.
                    isOldPasswordValid = s.toString().isNotEmpty()
                    checkNextButton()
                }

                override fun afterTextChanged(s: Editable) {

                }
            })

            etPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val utils = Util(mContext)
                    // A new Util is built on every keystroke; its result drives both the error
                    // hints below and the button state.
                    isPasswordValid = utils.isPasswordValid(s.toString())
                    if (!isPasswordValid) {
                        binding.tilPassword.error = " "// a blank error marks the field as
                        //invalid without showing any text
                        binding.tilConfirmPassword.error = null
                    } else {
                        binding.tilPassword.error = null
                        // Recomputing the mismatch hint here means changing the new password after
                        // the confirm field was filled, such as "abcd" against a confirmation
                        // "abc", updates the hint without touching the confirm field.
                        binding.tilConfirmPassword.error =
                            if (s.toString() == etConfirmPassword.text.toString()) null
                            else mContext.resources.getString(R.string.the_passwords_does_not_match)
                    }
                    checkNextButton()
                }

                override fun afterTextChanged(s: Editable) {

                }
            })

            etConfirmPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // onTextChanged sees the already updated text, so checkNextButton compares the
                    // current confirmation with the new password.
                    checkNextButton()
                }

                override fun afterTextChanged(s: Editable) {
                    // An exact, case-sensitive comparison: "Secret1" against "secret1" shows the
                    // mismatch message.
                    if (s.toString() != etPassword.text.toString()) {
                        binding.tilConfirmPassword.error =
                            mContext.resources.getString(R.string.the_passwords_does_not_match)
                    } else {
                        binding.tilConfirmPassword.error = null
                        binding.tilPassword.error = null
                    }
                }

            })
        }
    }

    internal fun checkNextButton() {
        // For example, with old password "a" and a valid new password typed twice identically, the
        // button is enabled; changing one character of either new field disables it again.
        binding.btnConfirm.isEnabled =
            isOldPasswordValid && isPasswordValid &&
                    binding.etConfirmPassword.text.toString() == binding.etPassword.text.toString()
    }

    /**
     * Held as a property so the same callback object serves every confirm tap.
     */
    private val callbackUpdatePassword = object : Callback<Unit> {
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            alertDialogLoading.dismiss()
            // A connectivity failure gets only a toast, while any other transport error opens a
            // non-cancelable dialog that stays on this screen so the user can retry.
            if (t is NoConnectivityException) {
                Util(mContext).toastNoInternet.show()
            } else {
                AlertDialogUtility.customAlertDialog(
                    mContext,
                    title = mContext.getString(R.string.error),
                    message = mContext.getString(R.string.an_error_occurred_please_try_again_later)
                )
                    .setPositiveButton("Ok") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setCancelable(false)
                    .show()
            }
        }

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            alertDialogLoading.dismiss()

            // isSuccessful covers HTTP 2xx codes, and the empty Unit body is not read.
            if (response.isSuccessful) {
                AlertDialogUtility.customAlertDialog(
                    mContext,
                    title = mContext.getString(R.string.password_changed),
                    message = mContext.getString(R.string.password_changed_successfully)
                )
                    .setPositiveButton("Ok") { dialog, _ ->
                        dialog.dismiss()
                        // finish runs only from the Ok button, and the dialog is non-cancelable,
                        // so the user always sees the confirmation before leaving.
                        finish()
                    }
                    .setCancelable(false)
                    .show()
            } else {
                // For non-2xx replies the error body is parsed by serviceRetriever, and its
                // message is shown as is in a dialog that keeps the activity open.
                val errorResponse = serviceRetriever.parseError(response)
                AlertDialogUtility.customAlertDialog(
                    mContext,
                    title = mContext.getString(R.string.error),
                    message = errorResponse.message
                )
                    .setPositiveButton("Ok") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setCancelable(false)
                    .show()
            }
        }
    }
}
