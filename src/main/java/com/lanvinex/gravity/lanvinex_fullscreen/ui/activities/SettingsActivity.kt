/*
 * Shows a settings screen whose controls drive server calls made through RetrofitAPIClient for the
 * user stored as JSON in encrypted preferences. On start it fetches that user's device token to
 * set the notification switch, each switch tap sends the new state back, and logout or account
 * deletion send a delete request after a confirmation dialog. The three callbacks are fields that
 * read binding, mContext, serviceRetriever and alertDialogLoading, all lateinit values set in init
 * before any request is made. Logout and account deletion share one callback, which wipes the
 * stored preferences and returns to MainActivity.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.DeleteAccountData
import com.lanvinex.gravity.lanvinex_fullscreen.data.DeviceToken
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivitySettingsBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySettingsBinding
    private lateinit var serviceRetriever: RetrofitAPIClient
    private lateinit var mSharedPreferences: Prefs
    private lateinit var mContext: Context
    /**
     * Built once in init; shown before a logout or delete request and dismissed only by
     * callbackDeleteDeviceTokenAccount.
     */
    private lateinit var alertDialogLoading: Dialog

    /**
     * Loads the notification switch from the server's copy of the device token.
     */
    private val callbackDeviceToken: Callback<DeviceToken> =
        object : Callback<DeviceToken> {
            override fun onResponse(call: Call<DeviceToken>, response: Response<DeviceToken>) {
                if (response.isSuccessful) {
                    val deviceToken = response.body()
                    if (deviceToken != null) {
                        // A null body leaves the switch at its layout default; a body whose
                        // isActive is null throws here because of the !!.
                        binding.switchNotification.isChecked = deviceToken.isActive!!
                    }
                } else {
                    // A rejected request is only logged, so the switch keeps whatever state it
                    // had.
                    val errorMsg = serviceRetriever.parseError(response).message
                    Log.e("TAGERR", errorMsg)
                }
            }

            override fun onFailure(
                call: Call<DeviceToken>,
                t: Throwable
            ) {
                // Failures other than lost connectivity are ignored without any message.
                if (t is NoConnectivityException) {
                    Util(mContext).toastNoInternet.show()
                }
            }
        }

    /**
     * Confirms a switch change to the user once the server accepts it.
     */
    private val callbackUpdateDeviceToken: Callback<Unit> =
        object : Callback<Unit> {
            override fun onResponse(
                call: Call<Unit>,
                response: Response<Unit>
            ) {
                if (response.isSuccessful) {
                    var title = mContext.getString(R.string.notifications_activated)
                    var msg = mContext.getString(R.string.notifications_activated_text)
                    // The switch is read when the response arrives, not when the request was sent,
                    // so the dialog reflects its current state: checked shows the activated texts,
                    // unchecked the disabled ones.
                    if (!binding.switchNotification.isChecked) {
                        title = mContext.getString(R.string.notifications_disabled)
                        msg = mContext.getString(R.string.notifications_disabled_text)
                    }

                    AlertDialogUtility.customAlertDialog(mContext, title, msg)
                        .setPositiveButton("Ok") { dialogInterface: DialogInterface, _: Int ->
                            dialogInterface.dismiss()
                        }
                        .setCancelable(false)
                        .show()
                } else {
                    // The server's error message is shown, but the switch is not changed back, so
                    // it can differ from the server's stored value.
                    val apiError = serviceRetriever.parseError(response)
                    val title = mContext.getString(R.string.error)
                    AlertDialogUtility.customAlertDialog(mContext, title, apiError.message)
                        .setPositiveButton("Ok") { dialogInterface: DialogInterface, _: Int ->
                            dialogInterface.dismiss()
                        }
                        .setCancelable(false)
                        .show()
                }
            }

            override fun onFailure(call: Call<Unit>, t: Throwable) {
                if (t is NoConnectivityException) {
                    Util(mContext).toastNoInternet.show()
                }
            }
        }

    /**
     * Shared by the logout and delete-account requests, which both end the local session the same
     * way.
     */
    private val callbackDeleteDeviceTokenAccount: Callback<Unit> =
        object : Callback<Unit> {
            override fun onResponse(
                call: Call<Unit>,
                response: Response<Unit>
            ) {
                // The local session is cleared whatever the server answered
                mSharedPreferences.clear()
                alertDialogLoading.dismiss()
                Util.isLogged = false
                Util.isLoggedSocial = false
                val goToMainActivity = Intent(this@SettingsActivity, MainActivity::class.java)
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
                // including this one, are finished. This activity does not call finish itself.
                goToMainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(goToMainActivity)
            }

            // A failed call never reaches onResponse, so the session is kept; the loading dialog
            // is closed and the failure is reported.
            override fun onFailure(call: Call<Unit>, t: Throwable) {
                alertDialogLoading.dismiss()
                if (t is NoConnectivityException) {
                    Util(mContext).toastNoInternet.show()
                } else {
                    AlertDialogUtility.customAlertDialog(mContext, mContext.getString(R.string.error), mContext.getString(R.string.an_error_occurred_please_try_again_later))
                        .setPositiveButton("Ok") { dialogInterface: DialogInterface, _: Int ->
                            dialogInterface.dismiss()
                        }
                        .setCancelable(false)
                        .show()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then set as the content view, so the binding's root is the
        // whole screen.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.activity_settings, null, false
        )
        setContentView(binding.root)
        init()
    }

    private fun init() {
        mContext = this
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext)

        mSharedPreferences = Util(mContext).initEncryptedPrefs()

        // If nothing is stored under "user", getString returns null, Gson returns null for null
        // input and the !! on the next lines throws. This screen therefore needs a saved user.
        val userObject = mSharedPreferences.prefs.getString("user", null)
        val gson = GsonBuilder().create()
        val user = gson.fromJson(userObject, User::class.java)!!

        serviceRetriever = RetrofitAPIClient(mContext)
        // The fetch is started before any listener is attached, so the switch can change under the
        // user when the answer arrives.
        serviceRetriever.getDeviceToken(callbackDeviceToken, user.deviceToken)

        binding.btnBack.setOnClickListener {
            // Calls the superclass back handling directly, which skips any onBackPressed override
            // in this class.
            super.onBackPressed()
        }

        // Visibility is decided once from Util.isLoggedSocial when the screen is created and is
        // not refreshed later.
        if (Util.isLoggedSocial) {
            binding.modifyPassword.visibility = View.GONE
        } else {
            binding.modifyPassword.visibility = View.VISIBLE
        }

        binding.modifyPassword.setOnClickListener {
            val modifyPasswordActivity = Intent(mContext, ModifyPasswordActivity::class.java)
            startActivity(modifyPasswordActivity)
        }

        // A click listener runs after the switch has toggled, so isChecked is already the new
        // state. For example, tapping an off switch sends true. The user's deviceToken value is
        // reused on every tap.
        binding.switchNotification.setOnClickListener {
            serviceRetriever.updateDeviceToken(
                callbackUpdateDeviceToken,
                DeviceToken(user.deviceToken, binding.switchNotification.isChecked)
            )
        }

        binding.btnLogout.setOnClickListener {
            AlertDialogUtility.customAlertDialog(
                this,
                mContext.getString(R.string.logout),
                mContext.getString(R.string.are_you_sure_you_want_to_logout)
            )
                .setPositiveButton(getString(R.string.yes)) {
                        dialog: DialogInterface,
                        _: Int ->
                    dialog.dismiss()
                    // The loading dialog is shown before the request and is closed by the shared
                    // callback.
                    alertDialogLoading.show()
                    // isActive is sent as null because only the token identifies what to delete.
                    serviceRetriever.deleteDeviceToken(
                        callbackDeleteDeviceTokenAccount,
                        DeviceToken(user.deviceToken, null)
                    )
                }
                .setNegativeButton(getString(R.string.no)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .show()
        }

        // Same confirm, loading, request flow as logout, but it deletes the account by e-mail
        // instead of the device token.
        binding.btnDeleteAccount.setOnClickListener {
            AlertDialogUtility.customAlertDialog(
                this,
                mContext.getString(R.string.delete_account),
                mContext.getString(R.string.are_you_sure_you_want_to_delete_your_account)
            )
                .setPositiveButton(getString(R.string.yes)) {
                        dialog: DialogInterface,
                        _: Int ->
                    dialog.dismiss()
                    // The same loading dialog is closed by callbackDeleteDeviceTokenAccount on
                    // both success and failure.
                    alertDialogLoading.show()
                    // The !! on user.email throws when the stored user has no e-mail, before any
                    // request is sent.
                    serviceRetriever.deleteAccount(
                        callbackDeleteDeviceTokenAccount, DeleteAccountData(
                            user.email!!
                        )
                    )
                }
                .setNegativeButton(getString(R.string.no)) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                .show()
        }
    }
}
