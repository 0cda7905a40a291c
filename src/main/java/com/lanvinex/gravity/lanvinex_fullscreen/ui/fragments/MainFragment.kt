/*
 * Shows the app's welcome screen and decides what happens on it. When a view is created it reads a
 * stored user from encrypted preferences. If one is found, it moves straight to the home or
 * medicine screen and clears the back stack. Otherwise it hides the bottom bar and offers login,
 * explore, signup and Facebook signup. A first-run tutorial pager is shown until one of its
 * buttons saves a flag. The Facebook path runs in order: login result, user request, onCompleted,
 * backend email check, then the signup screen or a warning.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.callbacks.GetFacebookUserCallback
import com.lanvinex.gravity.lanvinex_fullscreen.data.FacebookUser
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentMainBinding
import com.lanvinex.gravity.lanvinex_fullscreen.requests.UserRequest
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.TutorialAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.PagerDecorator
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements IGetUserResponse so that GetFacebookUserCallback, built from this fragment, can hand
 * the Facebook profile back through onCompleted.
 */
class MainFragment : Fragment(), GetFacebookUserCallback.IGetUserResponse {

    private lateinit var binding: FragmentMainBinding
    private var mContext: Context? = null
    private lateinit var serviceRetriever: RetrofitAPIClient
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var fbAppEventsLogger: AppEventsLogger
    /**
     * Holds the inflated root so that returning to this fragment reuses the same view and binding
     * instead of inflating again.
     */
    private var savedViewInstance: View? = null
    private lateinit var mCallbackManager: CallbackManager
    /**
     * Set when the Facebook login succeeds and read later by callbackCheckEmail, which passes it
     * to the signup screen.
     */
    private var fbUserToken: String? = null
    private lateinit var mSharedPreferences: Prefs
    private lateinit var sharedPreferencesTutorial: SharedPreferences
    /**
     * One-shot guard for the redirect to login driven by arguments. onViewCreated runs again each
     * time the cached view is reattached, and this flag stops a second redirect.
     */
    private var goToLogin = true



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Only the first call inflates and creates the CallbackManager. Later calls return the
        // cached root, so the binding and the callback manager stay the same instances.
        return savedViewInstance ?: run {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)
            mCallbackManager = CallbackManager.Factory.create()
            savedViewInstance = binding.root
            savedViewInstance
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mContext is set in onAttach, which runs before this method, so the non-null assertion
        // holds while the fragment is attached.
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()

        // With no host activity this returns at once and skips everything below, including the
        // button listeners and the Facebook callback.
        sharedPreferencesTutorial =
            activity?.getPreferences(Context.MODE_PRIVATE) ?: return


        // The flag defaults to false, so the tutorial shows on first run. Both tutorial buttons
        // write true under this key.
        if (!sharedPreferencesTutorial.getBoolean("Tut0r!4l", false)) {

            initTutorial()

        }

        firebaseAnalytics = Firebase.analytics
        fbAppEventsLogger = AppEventsLogger.newLogger(mContext!!)

        // Init Retrofit API Client
        serviceRetriever = RetrofitAPIClient(mContext!!)

        // The bottom bar must already be stored in Util before this view is created, otherwise the
        // assertion throws.
        val bottomNavigationView = Util.bottomNavigationView!!

        if (mSharedPreferences.contains("user")) {

            val stringUser = mSharedPreferences.prefs.getString("user", null)
            // If the stored JSON does not parse to a user, the else branch below hides the bottom
            // bar as it does for a logged-out state.
            val user: User? = GsonBuilder().create().fromJson(stringUser, User::class.java)
            if (user != null) {

                Util.isLogged = true

                Util.isLoggedSocial = user.isLoggedSocial
                // Check Fragment Destination
                val notGoInHome = !arguments?.getString("Destination").isNullOrEmpty()
                // Examples: Destination "Therapy" goes to the medicine screen with no auto sign-in
                // event. "Notification" goes home, also with no event. A missing or empty
                // Destination goes home and logs the event.
                val goToTherapy = notGoInHome && arguments?.getString("Destination") == "Therapy"
                val destination = if (goToTherapy) R.id.action_mainFragment_to_medicineFragment else R.id.action_mainFragment_to_homeFragment
                val goToNotification = if (!arguments?.getString("Destination").isNullOrEmpty()) arguments?.getString("Destination") == "Notification" else false
                // Log the auto sign-in only when no specific destination was requested
                if (!goToTherapy && !goToNotification) {
                    firebaseAnalytics.logEvent("Auto_sign_in", null)
                    fbAppEventsLogger.logEvent("Auto_sign_in", null)
                }
                // Popping the whole nav_graph inclusively means pressing back from the destination
                // does not return to this welcome screen.
                val options = NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).setLaunchSingleTop(true).build()

                // With arguments present but no idOrder key, getLong gives 0. With no arguments at
                // all, both values are null.
                val bundle = bundleOf(
                    Pair("idOrder", arguments?.getLong("idOrder")),
                    Pair("redeemCode", arguments?.getString("redeemCode"))
                )

                findNavController().navigate(
                    destination,
                    bundle,
                    options
                )

                bottomNavigationView.visibility = VISIBLE
            } else {
                bottomNavigationView.visibility = GONE
            }
        } else {
            bottomNavigationView.visibility = GONE
        }

        // Access with credentials listener
        binding.btnAccess.setOnClickListener {
            goToLogin()
        }
        //  Explore without an account listener
        binding.btnExplore.setOnClickListener {
            firebaseAnalytics.logEvent("Esplora", null)
            fbAppEventsLogger.logEvent("Esplora", null)
            val action = MainFragmentDirections.actionMainFragmentToHomeFragment()
            findNavController().navigate(action)
        }
        //  SignUp with credentials listener
        binding.btnSignUp.setOnClickListener {
            val action = MainFragmentDirections.actionMainFragmentToSignupFragment()
            findNavController().navigate(action)
        }
        // SignUp with facebook listener
        binding.btnSignUpFb.setOnClickListener {
            // The login result comes back through onActivityResult, which forwards it to
            // mCallbackManager and from there to the callback registered below.
            LoginManager.getInstance().logInWithReadPermissions(this, mCallbackManager, listOf("email", "public_profile"))
        }

        // The redirect needs the key to be present and true, and this fragment instance must not
        // have done it already.
        if (arguments != null && goToLogin && requireArguments().containsKey("goToLogin") && requireArguments().getBoolean("goToLogin")) {
            val bundle = requireArguments()
            bundle.getBoolean("goToLogin")
            // Both generated Args classes read the same bundle, so a true flag from either the
            // reset-password or the verify-email flow triggers the redirect.
            val goLogin = ResetPasswordFragmentArgs.fromBundle(bundle).goToLogin || VerifyEmailFragmentArgs.fromBundle(bundle).goToLogin
            if (goLogin) {
                // The flag is cleared before navigating, so a later onViewCreated with the same
                // arguments does not redirect again.
                goToLogin = false
                goToLogin()
            }
        }
        // This is registered again on the same callback manager each time onViewCreated runs.
        LoginManager.getInstance().registerCallback(mCallbackManager, object : FacebookCallback<LoginResult?> {
            override fun onSuccess(loginResult: LoginResult?) {
                // The token stays null if the result or its access token is null, and signup then
                // receives a null fbUserToken.
                fbUserToken = loginResult?.accessToken?.token
                UserRequest.makeUserRequest(GetFacebookUserCallback(this@MainFragment).callback)
            }

            override fun onCancel() {
            }

            override fun onError(exception: FacebookException) {
                Log.e("TAGERR", "FACEBOOK ERROR " + exception.localizedMessage)
            }
        })


    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        this.mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        this.mContext = null
    }

    /**
     * Without this forwarding the Facebook SDK never delivers the login outcome to the registered
     * FacebookCallback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Handles the backend email check that follows a Facebook login. A successful response opens
     * signup with the Facebook token. Any non-successful status is treated as an email that is
     * already in use. It shows a warning and logs out of Facebook, so the next attempt starts with
     * a fresh login.
     */
    private val callbackCheckEmail: Callback<Unit> = object : Callback<Unit> {
            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                // The user may have left the welcome screen before the answer came.
                if (mContext == null) return
                if (response.isSuccessful) {
                    val bundle = bundleOf(
                        Pair("fbUserToken", fbUserToken)
                    )
                    findNavController().navigate(R.id.action_mainFragment_to_signupFragment, bundle)
                } else {
                    AlertDialogUtility.customAlertDialog(
                        mContext!!,
                        mContext!!.getString(R.string.warning),
                        mContext!!.getString(R.string.used_email)
                    )
                        .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                        .show()
                    LoginManager.getInstance().logOut()
                }
            }

            // Only missing connectivity produces feedback. Other failures end the flow without a
            // message.
            override fun onFailure(call: Call<Unit>, t: Throwable) {
                if (t is NoConnectivityException && mContext != null) {
                    Util(mContext!!).toastNoInternet.show()
                }
            }
        }

    /**
     * A null user does nothing. A null email is sent as an empty string, for example {"email":
     * ""}, and the backend answer is handled by callbackCheckEmail.
     */
    override fun onCompleted(user: FacebookUser?) {
        if (user != null) {
            val filterMap = HashMap<String, String>()
            filterMap["email"] = if (user.email != null) user.email ?: "" else ""
            serviceRetriever.checkEmail(callbackCheckEmail, filterMap)
        }
    }

    /**
     * Builds the first-run pager. Five animations and five texts are paired by index, so item 0
     * shows tutorial_1 with its string.
     */
    private fun initTutorial() {
        binding.llTutorialMain.visibility = VISIBLE
        val listDrawableTutorial = ArrayList<Int>()
        listDrawableTutorial.apply {
            this.add(R.raw.tutorial_1)
            this.add(R.raw.tutorial_2)
            this.add(R.raw.tutorial_3)
            this.add(R.raw.tutorial_4)
            this.add(R.raw.tutorial_5)

        }
        val listTextTutorial = ArrayList<String>()
            .apply {
                this.add(resources.getString(R.string.tutorial_1))
                this.add(resources.getString(R.string.tutorial_2))
                this.add(resources.getString(R.string.tutorial_3))
                this.add(resources.getString(R.string.tutorial_4))
                this.add(resources.getString(R.string.tutorial_5))
            }
        val layoutManager = LinearLayoutManager(mContext!!, LinearLayoutManager.HORIZONTAL, false)
        val adapter = TutorialAdapter(listDrawableTutorial, listTextTutorial)
        binding.recyclerViewTutorial.apply {
            this.setHasFixedSize(true)
            this.layoutManager = layoutManager
            this.adapter = adapter
            // PagerSnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so
            // one is cleared first.
            this.onFlingListener = null
        }
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerViewTutorial)
        val itemDecoration = PagerDecorator(mContext!!)
        binding.recyclerViewTutorial.addItemDecoration(itemDecoration)

        // Both tutorial buttons hide the overlay and save the flag so it does not appear on the
        // next run. The sign-in button also opens login.
        binding.btnSignupTutorial.setOnClickListener {
            binding.llTutorialMain.visibility = GONE
            sharedPreferencesTutorial.edit().putBoolean("Tut0r!4l", true).apply()
        }

        binding.btnSignInTutorial.setOnClickListener {
            binding.llTutorialMain.visibility = GONE
            sharedPreferencesTutorial.edit().putBoolean("Tut0r!4l", true).apply()
            goToLogin()
        }


        binding.recyclerViewTutorial.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var lottie: LottieAnimationView? = null
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Restart the tutorial animation when scrolling back
                if (dx < 0) {
                    lottie = recyclerView.findViewById(R.id.lottie_list_item_tutorial)
                    if (lottie != null) {
                        if (!lottie!!.isAnimating) {
                            lottie!!.playAnimation()
                        }
                    }
                }
            }
        })
    }

    /**
     * Shared by the access button, the tutorial sign-in button and the argument-driven redirect in
     * onViewCreated.
     */
    private fun goToLogin() {
        val action = MainFragmentDirections.actionMainFragmentToLoginFragment()
        findNavController().navigate(action)
    }


}
