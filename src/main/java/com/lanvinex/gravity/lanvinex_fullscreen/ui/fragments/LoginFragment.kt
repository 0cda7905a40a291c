/*
 * Signs a user in with email and password or with Facebook, then loads their customer record and
 * favourite addresses before moving to the next screen. The login button or a Facebook success
 * calls login(), which waits for the FCM token and then calls either the email or the Facebook
 * endpoint with callbackLogin. On a user token, callbackLogin saves a partial user and requests
 * the customer; callbackCustomer saves the customer and the user's email, then either fetches
 * favourite addresses or goes straight to choosing a pharmacy. The fields androidID, deviceToken,
 * tokenUserLanvinex, hasFavoriteAddresses and fbUserToken are set early in this chain and read by
 * later callbacks, so the callbacks depend on running in that order. The loader shown by the login
 * button is dismissed at each end of the chain.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.ConfirmEmailData
import com.lanvinex.gravity.lanvinex_fullscreen.data.Customer
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteAddresses
import com.lanvinex.gravity.lanvinex_fullscreen.data.LoginResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentLoginBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The three Retrofit callbacks are properties, so each one captures this fragment and reads its
 * current field values when the answer arrives.
 */
class LoginFragment : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach. The callbacks treat null as a sign that the
     * fragment has left, and return early or skip navigation.
     */
    private var mContext: Context? = null
    private lateinit var binding: FragmentLoginBinding
    private lateinit var alertDialogLoading: Dialog
    private lateinit var mSharedPreferences: Prefs
    private lateinit var serviceRetriever: RetrofitAPIClient
    private var mCallbackManager: CallbackManager? = null
    /**
     * Caches the root view, so when the fragment's view is created again the same view and binding
     * are reused instead of inflated again.
     */
    private var savedViewInstance: View? = null
    /**
     * Null means an email login. A value selects the Facebook endpoint, the Facebook analytics
     * key, the social flag in the saved User and Util.isLoggedSocial.
     */
    private var fbUserToken: String? = null
    /**
     * Each of these two flags is updated by its own text watcher, and checkLoginButton requires
     * both to be true.
     */
    private var isValidEmail: Boolean = false
    private var isValidPassword: Boolean = false
    /**
     * Copied from the login response; callbackCustomer reads it to decide whether to fetch
     * favourite addresses.
     */
    private var hasFavoriteAddresses = false

    /**
     * These are assigned in login() or callbackLogin before the later callbacks read them; reading
     * one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var tokenUserLanvinex: String
    private lateinit var androidID: String
    private lateinit var deviceToken: String
    private lateinit var email: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,

        ): View? {

        // Only the first call inflates and creates the CallbackManager; later calls return the
        // cached view.
        if (savedViewInstance == null) {
            // Inflate the layout for this fragment
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
            mCallbackManager = CallbackManager.Factory.create();
            savedViewInstance = binding.root

        }

        return savedViewInstance
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs each time the view is created, including when onCreateView returned the cached
        // view.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result of the Facebook login activity to the CallbackManager, which calls
        // the FacebookCallback registered in init. The non-null assertion requires onCreateView to
        // have run first.
        mCallbackManager!!.onActivityResult(requestCode, resultCode, data)
    }


    private fun init() {

        // The loader, the encrypted prefs and the API client all need mContext, so init must run
        // after onAttach.
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)

        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()

        // The button stays disabled until both text watchers report valid input.
        binding.btnLogin.isEnabled = false

        serviceRetriever = RetrofitAPIClient(mContext!!)

        validation()

        binding.btnBack.setOnClickListener { findNavController().popBackStack() }

        binding.btnLogin.setOnClickListener {
            alertDialogLoading.show()
            // Clearing the token sends this attempt to the email endpoint, even after an earlier
            // Facebook login set it.
            fbUserToken = null
            login()
        }

        binding.tvLostPassword.setOnClickListener {
            val directions =
                LoginFragmentDirections.actionLoginFragmentToLostPasswordFragment()
            findNavController().navigate(directions)
        }

        binding.btnLoginFb.setOnClickListener {
            // Opens the Facebook login flow; its result arrives through onActivityResult.
            LoginManager.getInstance()
                .logInWithReadPermissions(this, listOf("email", "public_profile"))
        }

        LoginManager.getInstance()
            .registerCallback(
                mCallbackManager,
                object : FacebookCallback<com.facebook.login.LoginResult> {

                    override fun onSuccess(loginResult: com.facebook.login.LoginResult?) {
                        // fbUserToken stays set until the login button starts an email login, so
                        // login() and the callbacks of this attempt take the Facebook branch.
                        fbUserToken = loginResult?.accessToken?.token
                        login()
                    }

                    // A cancelled or failed Facebook login leaves the screen as it is, with no
                    // message.
                    override fun onCancel() {
                    }

                    override fun onError(error: FacebookException) {
                    }
                })


    }

    /**
     * Works asynchronously: nothing is sent until the FCM token task completes. The User is then
     * built from the token, ANDROID_ID and the current text of both fields, plus fbUserToken.
     */
    private fun login() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.e(
                        "ERRDEVICETOKENFIREBASE", "Fetching FCM registration token failed", task.exception
                    )
                    alertDialogLoading.dismiss()
                    return@OnCompleteListener
                }

                androidID = Settings.Secure.getString(mContext!!.contentResolver, Settings.Secure.ANDROID_ID)
                if (!task.isSuccessful) {
                    alertDialogLoading.dismiss()
                    return@OnCompleteListener
                }
                // A null task result gives an empty device token rather than a null one.
                deviceToken = task.result ?: ""
                // Kept in a field because callbackLogin passes it to the confirm-email dialog.
                email = binding.etEmail.text.toString()

                val password = binding.etPassword.text.toString()

                val user = User(
                    null, email,
                    password,
                    androidID, deviceToken,
                    fbUserToken = fbUserToken
                )


                // Both endpoints report to the same callbackLogin; fbUserToken is what tells the
                // callbacks which login was used.
                if (fbUserToken == null) {
                    serviceRetriever.login(callbackLogin, user)

                }else{
                    serviceRetriever.loginFacebook(callbackLogin, user)
                }

            })
    }


    /**
     * On each keystroke, the watcher recomputes one validity flag through Util and then
     * re-evaluates the login button.
     */
    private fun validation() {
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                isValidEmail = Util(mContext!!).checkEmail(s.toString())
                checkLoginButton(binding)

            }

            override fun afterTextChanged(s: Editable) {
            }
        })


        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                isValidPassword = Util(mContext!!).isPasswordValid(s.toString())
                checkLoginButton(binding)

            }

            override fun afterTextChanged(s: Editable) {
            }
        })


    }

    private fun checkLoginButton(loginBinding: FragmentLoginBinding) {

        // Any edit hides the wrong-credentials message, so it only stays visible while the fields
        // are unchanged since the failed attempt.
        loginBinding.tvWrongEmailOrPassword.visibility = View.INVISIBLE

        // For example, a valid email with a password that isPasswordValid rejects gives false, and
        // the button stays disabled.
        binding.btnLogin.isEnabled = isValidEmail && isValidPassword

    }

    /**
     * A 2xx response with a tokenUser is a completed login. A 2xx response without one is treated
     * as an unconfirmed email. Any other status is shown as wrong credentials. A failure closes the
     * loader and shows the no-connection toast or the generic error.
     */
    private val callbackLogin = object : Callback<LoginResult> {
        // Success and failure paths mirror the status rules described above; a null mContext stops
        // the response from being handled at all.
        override fun onResponse(call: Call<LoginResult>?, response: Response<LoginResult>) {
            // The user may have left the login screen before the answer came.
            if (mContext == null) return
            if (response.isSuccessful) {

                // A 2xx response with a null body also ends here as null and opens the
                // confirm-email dialog.
                if (response.body()?.tokenUser != null) {

                    // The event name is the same for both login types; only the bundle key tells
                    // Facebook logins from email logins, and it is sent to both Firebase and the
                    // Facebook event logger.
                    if (fbUserToken!=null){
                        Firebase.analytics.logEvent(
                            "Sign_in",
                            bundleOf("sign_in_email_facebook" to "")
                        )

                        // Logs an app event.
                        AppEventsLogger.newLogger(mContext!!).logEvent("Sign_in",
                            bundleOf("sign_in_email_facebook" to ""))
                    }else{
                        Firebase.analytics.logEvent(
                            "Sign_in",
                            bundleOf("sign_in_email" to "")
                        )

                        // Logs an app event.
                        AppEventsLogger.newLogger(mContext!!).logEvent("Sign_in",
                            bundleOf("sign_in_email" to ""))
                    }

                    // The non-null assertions throw if the body or either field is missing from a
                    // 2xx response that has a token.
                    tokenUserLanvinex = response.body()?.tokenUser!!
                    hasFavoriteAddresses = response.body()?.hasFavoriteAddress!!

                    // This first saved user holds only the device data, the token and the social
                    // flag; callbackCustomer replaces it with one that also has the customer's
                    // email.
                    val user = User(
                        null, null, null,
                        androidID, deviceToken, Util.DEVICE_TYPE,
                        null,
                        null, (fbUserToken!=null)
                    )

                    user.token_user = tokenUserLanvinex

                    mSharedPreferences.write("user", user)

                    // Fetching the customer is the next step of the chain.
                    serviceRetriever.getCustomer(callbackCustomer)

                } else {
                    alertDialogLoading.dismiss()
                    // Uses the email captured in login(), which is the text of the email field
                    // even for a Facebook login.
                    showPopupConfirmEmail(mContext!!, email)
                }

            } else {
                alertDialogLoading.dismiss()
                // Any non-2xx status is shown as wrong email or password, with no further check of
                // the status code.
                binding.tvWrongEmailOrPassword.visibility = View.VISIBLE
            }
        }

        override fun onFailure(call: Call<LoginResult>?, t: Throwable?) {
            // The loader is closed before the mContext check, so it is dismissed even if the
            // fragment has already left.
            alertDialogLoading.dismiss()
            if (mContext == null) return
            if (t is NoConnectivityException) {
                Util(mContext!!).toastNoInternet.show()
            } else {
                Toast.makeText(mContext!!, R.string.an_error_occurred_please_try_again_later, Toast.LENGTH_SHORT).show()
            }
        }


    }

    /**
     * Builds the dialog from its layout and shows the email on it. The text from "click here" to
     * the end is made clickable; a click sends a confirmation email request and closes the dialog.
     */
    private fun showPopupConfirmEmail(context: Context, email: String) {
        val builder = AlertDialog.Builder(context)

        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_confirm_email, binding.containerLogin, false)

        builder.setView(dialogLayout)
        val alertDialog = builder.create()

        val confirmEmailText = resources.getString(R.string.if_email_has_been_expired)

        val foregroundSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {

                serviceRetriever.sendConfirmEmail(callbackConfirmEmail, ConfirmEmailData(email))

                alertDialog.dismiss()
            }
        }

        val spannableConfirmEmailText = SpannableString(confirmEmailText)
        // The span starts where the click_here string first occurs and runs to the end of the
        // text. If the text does not contain it, indexOf returns -1 and setSpan throws.
        spannableConfirmEmailText.setSpan(
            foregroundSpan,
            confirmEmailText.indexOf(getString(R.string.click_here)),
            confirmEmailText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        dialogLayout.findViewById<TextView>(R.id.tv_verify_email).text = email

        val tv2 = dialogLayout.findViewById<TextView>(R.id.tv_text_2)
        tv2.text = spannableConfirmEmailText
        // LinkMovementMethod is what passes taps on the TextView to the ClickableSpan.
        tv2.setMovementMethod(LinkMovementMethod.getInstance())  // Make TextView ClickAble
        // A transparent highlight hides the colour the span would otherwise show when tapped.
        tv2.highlightColor = Color.TRANSPARENT

        alertDialog.show()
    }

    /**
     * onResponse shows the sent toast without checking the status code. onFailure only reacts to a
     * lost connection.
     */
    private val callbackConfirmEmail = object : Callback<Unit> {
        override fun onResponse(call: Call<Unit>?, response: Response<Unit>?) {
            val toast = Toast.makeText(
                mContext!!,
                mContext!!.getString(R.string.sended_email),
                Toast.LENGTH_SHORT
            )
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }

        override fun onFailure(call: Call<Unit>?, t: Throwable?) {
            if (t is NoConnectivityException) {
                alertDialogLoading.dismiss()

                Util(mContext!!).toastNoInternet.show()
            }
        }


    }

    /**
     * Runs after a successful login. It stores the customer and an updated user, then decides
     * whether a favourite-address request is needed.
     */
    private val callbackCustomer = object : Callback<Customer> {
        override fun onResponse(
            call: Call<Customer>?,
            response: Response<Customer>?
        ) {
            // Any non-2xx status ends the chain with the message that parseError extracts from the
            // response.
            if (!response!!.isSuccessful) {
                alertDialogLoading.dismiss()
                if (mContext != null) Toast.makeText(mContext!!, serviceRetriever.parseError(response).message, Toast.LENGTH_SHORT).show()
                return
            }

            mSharedPreferences.write(
                "customer",
                response?.body()

            )

            // Rebuilds the stored user with the customer's email; a null body throws here.
            val user = User(
                null, response?.body()!!.email, null,
                androidID, deviceToken, Util.DEVICE_TYPE,
                null,
                null, (fbUserToken!=null)
            )

            user.token_user = tokenUserLanvinex

            mSharedPreferences.write("user", user)

            // The flag comes from the login response, so an account without favourites skips the
            // address request.
            if (hasFavoriteAddresses) {
                serviceRetriever.getFavoriteUserAddress(
                    callbackFavoriteUserAddress
                )

            } else {
                alertDialogLoading.dismiss()

                // Clears any addresses stored by an earlier session.
                mSharedPreferences.write(
                    "addresses", null
                )

                // These global flags are set just before navigating, in this branch and in
                // callbackFavoriteUserAddress.
                Util.isLogged = true
                Util.isLoggedSocial = fbUserToken!=null
                val directions =
                    LoginFragmentDirections.actionLoginFragmentToChoosePharmacyFragment()
                // Navigation only happens while the fragment is still attached.
                if (mContext != null) findNavController().navigate(directions)
            }

        }

        override fun onFailure(call: Call<Customer>?, t: Throwable?) {
            Log.e("LoginFragmentCustomer", "Problem calling Lanvinex API ${t?.message}")
            alertDialogLoading.dismiss()
            if (mContext == null) return
            if (t is NoConnectivityException) Util(mContext!!).toastNoInternet.show()
            else Toast.makeText(mContext!!, R.string.an_error_occurred_please_try_again_later, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Decides where to go after login. A non-empty list is stored and leads to home; a missing
     * body or an empty list clears the stored addresses and leads to choosing a pharmacy.
     */
    private val callbackFavoriteUserAddress = object : Callback<FavoriteAddresses> {
        override fun onResponse(
            call: Call<FavoriteAddresses>?, response: Response<FavoriteAddresses>
        ) {

            if (response.isSuccessful) {

                val directions: NavDirections
                // For example, a 2xx body with favoriteAddresses = [] takes the else branch,
                // stores null, and leads to choosing a pharmacy.
                if (response.body() != null && response.body()!!.favoriteAddresses.isNotEmpty()) {
                    mSharedPreferences.write(
                        "addresses",
                        response.body()
                    )

                    directions =
                        LoginFragmentDirections.actionLoginFragmentToHomeFragment()
                } else {
                    mSharedPreferences.write(
                        "addresses",
                        null
                    )

                    directions =
                        LoginFragmentDirections.actionLoginFragmentToChoosePharmacyFragment()

                }

                Util.isLogged = true
                Util.isLoggedSocial = fbUserToken!=null

                alertDialogLoading.dismiss()

                if (mContext != null) findNavController().navigate(directions)

            } else {
                alertDialogLoading.dismiss()
                // A non-2xx status from the address request also shows the wrong-credentials
                // message, even though login has already succeeded.
                binding.tvWrongEmailOrPassword.visibility = View.VISIBLE
            }


        }

        override fun onFailure(call: Call<FavoriteAddresses>?, t: Throwable?) {
            // A failed address request only closes the loader and logs; the user stays on the
            // login screen.
            alertDialogLoading.dismiss()
            Log.e("LoginFragmentFavAdd", "Problem calling Lanvinex API ${t?.message}")
        }
    }

}
