/*
 * Runs a four-page signup wizard in a ViewPager2 and sends the result to the backend, either as an
 * email signup or, when a "fbUserToken" argument is present, as a Facebook signup. Each time
 * onPageScrolled runs, it looks up the shown page's views and attaches the validators that enable
 * or disable the shared Next button. Next on page 0 asks the server whether the email is free, on
 * pages 1 and 2 just advances, and on the last page calls signup, which fetches an FCM token and
 * posts SignupData. For Facebook, a successful signup chains loginFacebook, callbackLogin and
 * callbackCustomer, which store the user and customer in encrypted preferences and then navigate
 * on.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.Customer
import com.lanvinex.gravity.lanvinex_fullscreen.data.Device
import com.lanvinex.gravity.lanvinex_fullscreen.data.LoginResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.SignupData
import com.lanvinex.gravity.lanvinex_fullscreen.data.SignupResult
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentViewPagerSignupBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.ViewPagerAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.signup.SignupFirstFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.signup.SignupFourthFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.signup.SignupSecondFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.signup.SignupThirdFragment
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.DatePickerFragment
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

class SignupFragment : Fragment() {

    private lateinit var binding: FragmentViewPagerSignupBinding
    /**
     * Set in onAttach and cleared in onDetach; the login and customer callbacks test it for null
     * to tell whether the fragment is still attached when a network answer arrives.
     */
    private var mContext: Context? = null
    private lateinit var serviceRetriever: RetrofitAPIClient
    private lateinit var mSharedPreferences: Prefs
    /**
     * Set by callbackLogin on a successful Facebook login and read again by callbackCustomer when
     * it writes the final stored user.
     */
    private lateinit var tokenUserLanvinex: String

    /**
     * Updated on every change of the email field; unlike the lateinit name and surname it has a
     * value from the start, so showPopupConfirmEmail can read it even on the Facebook path, where
     * the field may never be edited.
     */
    private var email = ""
    private lateinit var tilEmail: TextInputLayout
    private lateinit var etEmail: TextInputEditText
    private var isValidEmail = false

    /**
     * name, surname, birthdate, gender and password are lateinit and filled by page listeners; the
     * email branch of signup reads them all, so reading one that was never assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var name: String
    private lateinit var etName: TextInputEditText
    private lateinit var surname: String
    private lateinit var etSurname: TextInputEditText
    private var isValidNameSurname = false

    private lateinit var birthdate: String
    private lateinit var etBirthdate: TextInputEditText
    private var isBirthdateValid = false

    private lateinit var gender: String
    private lateinit var btnMan: ImageView
    private lateinit var btnWoman: ImageView
    private lateinit var btnOther: ImageView
    private var isGenderValid = false

    private lateinit var password: String
    private lateinit var etPassword: TextInputEditText
    private lateinit var tilPassword: TextInputLayout
    private lateinit var etConfirmPassword: TextInputEditText
    private lateinit var tilConfirmPassword: TextInputLayout
    private var isPasswordValid = false

    /**
     * Assigned only in loginFacebook and reused by callbackLogin and callbackCustomer to build the
     * stored User, so those callbacks depend on loginFacebook having run first.
     */
    private lateinit var androidID: String
    private lateinit var deviceToken: String

    /**
     * Copied from consent checkboxes 0 to 3 at submit time and passed to SignupData in that order.
     */
    private var flag0 = false
    private var flag1 = false
    private var flag2 = false
    private var flag3 = false

    private lateinit var viewPager: ViewPager2
    private lateinit var fragmentList: ArrayList<Fragment>

    private lateinit var signupCheckboxAll: CheckBox
    private lateinit var signupCheckbox0: CheckBox
    private lateinit var signupCheckbox1: CheckBox
    private lateinit var signupCheckbox2: CheckBox
    private lateinit var signupCheckbox3: CheckBox

    private lateinit var alertDialogLoading: Dialog

    /**
     * Non-null only when the fragment was opened with a "fbUserToken" argument; it chooses the
     * Facebook branch in back handling, in signup and in callbackSignup.
     */
    private var fbUserToken: String? = null

    private lateinit var callbackOnBackPressed: OnBackPressedCallback
    /**
     * The root is kept across view recreations, so onCreateView hands back the same hierarchy and
     * binding instead of inflating a new one.
     */
    private var savedViewInstance: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackOnBackPressed = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Steps one page back; on page 0, or whenever a Facebook token is present (that
                // flow starts on the last page), it leaves the screen instead. btnBack applies the
                // same rule.
                if (viewPager.currentItem != 0 && fbUserToken == null) viewPager.currentItem -= 1 else findNavController().popBackStack()
            }
        }
        // Passing this fragment as lifecycle owner ties the callback to it, so it stops
        // intercepting back presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callbackOnBackPressed)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates; later calls return the cached root, so binding always
        // refers to that first inflation.
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_view_pager_signup, container, false
            )
            savedViewInstance = binding.root
        }
        return savedViewInstance
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        this.mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This order is the page order the position numbers in onPageScrolled and btnNext rely on:
        // 0 holds name, surname and email, 1 birthdate and gender, 2 the two password fields, 3
        // the consent checkboxes.
        fragmentList =
            arrayListOf(
                SignupFirstFragment(),
                SignupSecondFragment(),
                SignupThirdFragment(),
                SignupFourthFragment()
            )

        val adapter =
            ViewPagerAdapter(fragmentList, childFragmentManager, lifecycle)

        viewPager = binding.viewPagerSignup
        // Swiping is disabled, so pages change only through btnNext, btnBack and the back
        // callback, which lets each page's validation gate moving forward.
        viewPager.isUserInputEnabled = false
        // With all four pages kept alive, findViewById on the pager can reach the views of any
        // page, which onPageScrolled and signup rely on.
        viewPager.offscreenPageLimit = 4
        viewPager.adapter = adapter

        fbUserToken = arguments?.getString("fbUserToken")
        // For a Facebook signup the wizard jumps to the last page: itemCount 4 gives index 3, or 0
        // if the adapter were missing.
        if (fbUserToken != null) {
            // Posted to the main thread queue so the jump runs after the current setup, once the
            // adapter has been set.
            viewPager.post {
                viewPager.setCurrentItem(viewPager.adapter?.itemCount?.minus(1) ?: 0, true)
            }
        }

        // The mContext!! calls here rely on onAttach having run, which it has by the time
        // onViewCreated is called.
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)
        serviceRetriever = RetrofitAPIClient(mContext!!)

        //onclick
        binding.apply {

            btnBack.setOnClickListener {
                if (viewPager.currentItem != 0 && fbUserToken == null) {
                    viewPager.currentItem -= 1
                } else {
                    findNavController().popBackStack()
                }
            }

            // Starts disabled; each page's validation routine turns it back on only when that
            // page's input passes.
            btnNext.isEnabled = false
            btnNext.setOnClickListener {
                // Branches are checked in order: with 4 pages index 3 submits, index 0 only asks
                // the server about the email (callbackCheckEmail does the advancing), and indexes
                // 1 and 2 step forward.
                when (viewPager.currentItem) {
                    viewPager.adapter?.itemCount?.minus(1) -> signup()
                    0 -> {
                        val map = HashMap<String, String>().apply {
                            put("email", etEmail.text.toString())
                        }
                        // Sends the email text under the key "email"; the page does not change
                        // here.
                        serviceRetriever.checkEmail(callbackCheckEmail, map)
                    }
                    else -> viewPager.currentItem += 1
                }
            }
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // onPageScrolled runs repeatedly while a page settles or is scrolled, with
                // position being the page on the left; each run re-reads that page's views, runs
                // its validation again and animates the progress bar to 0, 33, 66 or 100.
                when (position) {
                    0 -> {
                        etName = viewPager.findViewById(R.id.et_name)
                        etSurname = viewPager.findViewById(R.id.et_surname)
                        etEmail = viewPager.findViewById(R.id.et_email)
                        tilEmail = viewPager.findViewById(R.id.til_email)
                        validationFirstFragment()
                        ObjectAnimator.ofInt(binding.progressBarSignup, "progress", 0)
                            .setDuration(200).start()
                    }

                    1 -> {
                        etBirthdate = viewPager.findViewById(R.id.et_birthdate)
                        btnMan = viewPager.findViewById(R.id.btn_man)
                        btnWoman = viewPager.findViewById(R.id.btn_woman)
                        btnOther = viewPager.findViewById(R.id.btn_other)
                        // birthdate is captured each time this branch runs, including while
                        // scrolling from page 1 toward page 2, so the value picked before Next is
                        // the one signup later sends.
                        birthdate = etBirthdate.text.toString()
                        // Each gender button selects itself and deselects the other two, so the
                        // three act as a single choice; any press marks gender as valid and
                        // rechecks Next.
                        btnMan.setOnClickListener {
                            if (!it.isSelected) it.isSelected =
                                !it.isSelected
                            btnWoman.isSelected = false
                            btnOther.isSelected = false
                            isGenderValid = true
                            checkNextButtonSecondFragment()
                        }
                        btnWoman.setOnClickListener {
                            if (!it.isSelected) it.isSelected =
                                !it.isSelected
                            btnMan.isSelected = false
                            btnOther.isSelected = false
                            isGenderValid = true
                            checkNextButtonSecondFragment()
                        }
                        btnOther.setOnClickListener {
                            if (!it.isSelected) it.isSelected =
                                !it.isSelected
                            btnMan.isSelected = false
                            btnWoman.isSelected = false
                            isGenderValid = true
                            checkNextButtonSecondFragment()
                        }
                        etBirthdate.setOnClickListener {
                            // The picker's maximum is the current time moved back 18 years, so
                            // only birthdates at least 18 years in the past can be chosen.
                            val maxDate = Calendar.getInstance()
                            maxDate.add(Calendar.YEAR, -18)
                            val datePicker = DatePickerFragment(
                                mContext!!, etBirthdate, maxDate.timeInMillis, null
                            )
                            datePicker.show(parentFragmentManager, "Date Picker")
                        }
                        // Derives the gender code from the buttons: man gives "U", other gives
                        // "A", and woman or no selection gives "D".
                        gender =
                            if (btnMan.isSelected) "U" else if (btnOther.isSelected) "A" else "D"
                        validationSecondFragment()
                        ObjectAnimator.ofInt(binding.progressBarSignup, "progress", 33)
                            .setDuration(200).start()
                    }

                    2 -> {
                        etPassword = viewPager.findViewById(R.id.et_password)
                        tilPassword = viewPager.findViewById(R.id.til_password)
                        etConfirmPassword =
                            viewPager.findViewById(R.id.et_confirm_password)
                        tilConfirmPassword =
                            viewPager.findViewById(R.id.til_confirm_password)
                        etPassword.requestFocus()
                        etPassword.clearFocus()
                        validationThirdFragment()
                        ObjectAnimator.ofInt(binding.progressBarSignup, "progress", 66)
                            .setDuration(200).start()
                    }

                    3 -> {
                        signupCheckboxAll = viewPager.findViewById(R.id.signup_checkbox_all)
                        signupCheckbox0 = viewPager.findViewById(R.id.signup_checkbox_0)
                        signupCheckbox1 = viewPager.findViewById(R.id.signup_checkbox_1)
                        signupCheckbox2 = viewPager.findViewById(R.id.signup_checkbox_2)
                        signupCheckbox3 = viewPager.findViewById(R.id.signup_checkbox_3)
                        val toConsentRegistrationTextView =
                            viewPager.findViewById<TextView>(R.id.tv_consent_registration)
                        // LinkMovementMethod lets link spans in the consent texts respond to taps
                        // instead of only toggling the checkbox.
                        toConsentRegistrationTextView.movementMethod =
                            LinkMovementMethod.getInstance()
                        signupCheckbox0.movementMethod = LinkMovementMethod.getInstance()
                        signupCheckbox1.movementMethod = LinkMovementMethod.getInstance()
                        signupCheckbox2.movementMethod = LinkMovementMethod.getInstance()
                        signupCheckbox3.movementMethod = LinkMovementMethod.getInstance()
                        validationFourthFragment()
                        ObjectAnimator.ofInt(binding.progressBarSignup, "progress", 100)
                            .setDuration(200).start()
                    }
                }
            }
        })

    }

    /**
     * Attaches watchers that keep name, surname, email and their validity flags up to date, then
     * sets Next from the current flags; isValidNameSurname stays false until one of the two name
     * fields is edited.
     */
    private fun validationFirstFragment() {
        etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                name = s.toString()
                isValidNameSurname = checkNameSurnameFirstFragment()
                checkNextButtonFirstFragment()
            }
        })

        etSurname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                surname = s.toString()
                isValidNameSurname = checkNameSurnameFirstFragment()
                checkNextButtonFirstFragment()
            }
        })
        etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                email = s.toString()
                tilEmail.error = null
                // Clearing the error first removes an "already used" message as soon as the email
                // is edited; the format check is delegated to Util.checkEmail, while the server
                // check happens only on Next.
                isValidEmail = Util(mContext!!).checkEmail(s.toString())

                checkNextButtonFirstFragment()
            }
        })
        checkNextButtonFirstFragment()
    }

    private fun checkNextButtonFirstFragment() {
        binding.btnNext.isEnabled = isValidEmail && isValidNameSurname
    }

    /**
     * Both trimmed values must match completely: an ASCII letter first, then only letters,
     * apostrophes, dots, question marks or spaces. For example, "O'Neil" passes, "Anna-Maria"
     * fails on the hyphen, and an empty field fails.
     */
    private fun checkNameSurnameFirstFragment(): Boolean {
        val nameToVerify = etName.text.toString().trim()
        val surnameToVerify = etSurname.text.toString().trim()
        if (Regex("""[a-zA-Z][a-zA-Z'.? ]*""").matches(nameToVerify)) {
            if (Regex("""[a-zA-Z][a-zA-Z'.? ]*""").matches(surnameToVerify)) {
                return true
            }
        }
        return false
    }

    /**
     * The birthdate counts as valid once the field holds any text; its format is not checked here.
     */
    private fun validationSecondFragment() {
        etBirthdate.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isBirthdateValid = s.isNotEmpty()
                checkNextButtonSecondFragment()
            }
        })
        // isGenderValid is not reset, so returning to this page keeps an earlier gender choice
        // valid.
        checkNextButtonSecondFragment()
    }

    private fun checkNextButtonSecondFragment() {
        binding.btnNext.isEnabled = isBirthdateValid && isGenderValid
    }

    private fun validationThirdFragment() {
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // password is stored only when Util accepts the text, so it holds the last accepted
            // entry. A rejected entry marks the password layout with a blank error and clears the
            // mismatch message, which is shown only once the password itself is accepted.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isPasswordValid = Util(mContext!!).isPasswordValid(s.toString())
                if (!isPasswordValid) {
                    tilPassword.error = " "
                    tilConfirmPassword.error = null
                } else {
                    password = s.toString()
                    tilPassword.error = null
                    tilConfirmPassword.error =
                        if (s.toString() == etConfirmPassword.text.toString()) null else mContext!!.resources.getString(
                            R.string.the_passwords_does_not_match
                        )
                }
                checkNextButtonThirdFragment()
            }
        })
        etConfirmPassword.addTextChangedListener(object : TextWatcher {
            // The mismatch message is recomputed after every confirm edit, and a match also clears
            // the password layout's error.
            override fun afterTextChanged(s: Editable) {
                tilConfirmPassword.error =
                    if (s.toString() == etPassword.text.toString()) {
                        tilPassword.error = null
                        null
                    } else mContext!!.resources.getString(R.string.the_passwords_does_not_match)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkNextButtonThirdFragment()
            }
        })
        checkNextButtonThirdFragment()
    }

    private fun checkNextButtonThirdFragment() {
        // Example: if Util accepts "X" as the password and the confirm field also holds "X", Next
        // is enabled; typing one more character in either field disables it.
        binding.btnNext.isEnabled = this.isPasswordValid && this.etConfirmPassword.text.toString() == this.etPassword.text.toString()
    }

    /**
     * Only checkbox 0 gates Next; boxes 1 to 3 are optional. The select-all click sets all four,
     * and programmatic setChecked fires the per-box listeners but never this click listener, so
     * there is no loop.
     */
    private fun validationFourthFragment() {
        binding.btnNext.isEnabled = signupCheckbox0.isChecked
        signupCheckboxAll.setOnClickListener {
            if (signupCheckboxAll.isChecked) {
                signupCheckbox0.isChecked = true
                signupCheckbox1.isChecked = true
                signupCheckbox2.isChecked = true
                signupCheckbox3.isChecked = true
                binding.btnNext.isEnabled = true
            } else {
                signupCheckbox0.isChecked = false
                signupCheckbox1.isChecked = false
                signupCheckbox2.isChecked = false
                signupCheckbox3.isChecked = false
                binding.btnNext.isEnabled = false
            }
        }
        // Each per-box listener keeps "all" checked only while all four boxes are checked.
        signupCheckbox0.setOnCheckedChangeListener { _, checked ->
            signupCheckboxAll.isChecked =
                signupCheckbox1.isChecked && signupCheckbox2.isChecked && signupCheckbox3.isChecked && checked
            binding.btnNext.isEnabled = checked
        }
        signupCheckbox1.setOnCheckedChangeListener { _, checked ->
            signupCheckboxAll.isChecked =
                signupCheckbox0.isChecked && signupCheckbox2.isChecked && signupCheckbox3.isChecked && checked
        }
        signupCheckbox2.setOnCheckedChangeListener { _, checked ->
            signupCheckboxAll.isChecked =
                signupCheckbox0.isChecked && signupCheckbox1.isChecked && signupCheckbox3.isChecked && checked
        }
        signupCheckbox3.setOnCheckedChangeListener { _, checked ->
            signupCheckboxAll.isChecked =
                signupCheckbox0.isChecked && signupCheckbox1.isChecked && signupCheckbox2.isChecked && checked
        }
    }

    /**
     * Shows the loader, then fetches the FCM token. If the token fetch fails, the loader is
     * dismissed and nothing is sent. Each Device is built from the ANDROID_ID, the token and
     * Util.DEVICE_TYPE.
     */
    private fun signup() {
        // The loader stays up across the whole network chain; each callback path is responsible
        // for dismissing it.
        alertDialogLoading.show()
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.e(
                    "ERRDEVICETOKENFIREBASE",
                    "Fetching FCM registration token failed",
                    task.exception
                )
                alertDialogLoading.dismiss()
                return@OnCompleteListener
            }
            val androidId = Settings.Secure.getString(
                mContext!!.contentResolver, Settings.Secure.ANDROID_ID
            )!!
            val token = if (task.isSuccessful) {
                task.result
            } else {
                alertDialogLoading.dismiss()
                return@OnCompleteListener
            }
            val device = Device(
                androidId,
                token,
                Util.DEVICE_TYPE
            )

            // The consent values are read fresh through findViewById rather than from the lateinit
            // checkbox fields.
            this.flag0 = (viewPager.findViewById<View>(R.id.signup_checkbox_0) as CheckBox).isChecked
            this.flag1 = (viewPager.findViewById<View>(R.id.signup_checkbox_1) as CheckBox).isChecked
            this.flag2 = (viewPager.findViewById<View>(R.id.signup_checkbox_2) as CheckBox).isChecked
            this.flag3 = (viewPager.findViewById<View>(R.id.signup_checkbox_3) as CheckBox).isChecked

            // The email path sends the values gathered by the page listeners, with birthdate
            // passed through Util's conversion first.
            if (fbUserToken == null) {
                val formattedBirthdate =
                    Util(mContext!!).convertFromDDMMYYYToYYYMMDD(this.birthdate)
                val signupData = SignupData(
                    this.name, this.surname, this.email, this.password, this.gender,
                    formattedBirthdate, device, this.flag0, this.flag1, this.flag2, this.flag3,
                    null, null, null
                )

                serviceRetriever.signup(callbackSignup, signupData)
            } else {
                // The Facebook path sends empty strings for the personal fields and puts the
                // Facebook token in the last slot; callbackSignup then decides whether a login
                // follows.
                val signupDataFacebook = SignupData(
                    "", "", "", "", "", "", device, this.flag0,
                    this.flag1, this.flag2, this.flag3, null, null, fbUserToken
                )

                serviceRetriever.signupFacebook(callbackSignup, signupDataFacebook)
            }
        })
    }

    /**
     * A non-cancelable dialog showing the email; OK is the only way out, and it pops this screen
     * off the back stack.
     */
    private fun showPopupConfirmEmail(context: Context, email: String) {
        val mBuilder = AlertDialog.Builder(context)
        val labelView =
            layoutInflater.inflate(R.layout.dialog_confirm_email, binding.containerViewPagerSignup, false)
        mBuilder.setView(labelView)
        mBuilder.setPositiveButton(R.string.ok) { _, _ ->
            findNavController().popBackStack()
        }
        mBuilder.setCancelable(false)
        val dialog = mBuilder.create()

        labelView.findViewById<TextView>(R.id.tv_verify_email).text = email
        labelView.findViewById<TextView>(R.id.tv_text_1).text =
            mContext!!.resources.getString(R.string.to_complete_registration_click_on_link)
        labelView.findViewById<TextView>(R.id.tv_text_2).text =
            mContext!!.resources.getString(R.string.verify_spam)

        dialog.show()
    }

    /**
     * Shared by signup and signupFacebook, so its success branch tells the two flows apart through
     * fbUserToken.
     */
    private val callbackSignup = object : Callback<SignupResult> {
        override fun onFailure(call: Call<SignupResult>, t: Throwable) {
            alertDialogLoading.dismiss()
            // Failures other than NoConnectivityException only dismiss the loader, without a
            // message.
            if (t is NoConnectivityException) Util(mContext!!).toastNoInternet
                .show()
        }

        override fun onResponse(call: Call<SignupResult>, response: Response<SignupResult>) {
            alertDialogLoading.dismiss()
            if (response.isSuccessful) {
                val firebaseAnalytics = Firebase.analytics
                val facebookAnalytics = AppEventsLogger.newLogger(mContext!!)
                // The same "Sign_up" event is logged to Firebase and Facebook analytics on every
                // successful response.
                firebaseAnalytics.logEvent("Sign_up", null)
                facebookAnalytics.logEvent("Sign_up", null)
                val responseBody = response.body()
                // A login follows only when the response carries token_user and this is the
                // Facebook flow; email signups, and Facebook responses without a token, show the
                // confirm popup (with an empty email if the field was never edited).
                if (responseBody?.token_user != null && fbUserToken != null) {
                    loginFacebook()
                } else showPopupConfirmEmail(mContext!!, email)
            } else {
                val errorMessage = serviceRetriever.parseError(response)
                AlertDialogUtility.customAlertDialogError(
                    null, activity, mContext!!, errorMessage.message, binding.containerViewPagerSignup
                )
            }
        }
    }

    /**
     * Fetches the FCM token again and keeps it with ANDROID_ID in fields, so callbackLogin and
     * callbackCustomer can build the stored User from them.
     */
    private fun loginFacebook() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.e(
                    "ERRDEVICETOKENFIREBASE",
                    "Fetching FCM registration token failed",
                    task.exception
                )
                return@OnCompleteListener
            }
            androidID = Settings.Secure.getString(
                mContext!!.contentResolver, Settings.Secure.ANDROID_ID
            )!!
            deviceToken = if (task.isSuccessful) {
                // A null token result becomes an empty string rather than stopping the login.
                task.result ?: ""
            } else {
                alertDialogLoading.dismiss()
                return@OnCompleteListener
            }
            val loginLanvinex = User(
                null, null, null, androidID, deviceToken, fbUserToken = fbUserToken
            )

            serviceRetriever.loginFacebook(callbackLogin, loginLanvinex)
        })
    }

    /**
     * Used only after a successful Facebook signup; on the success path the loader stays up until
     * callbackCustomer finishes.
     */
    private val callbackLogin = object : Callback<LoginResult> {

        override fun onFailure(call: Call<LoginResult>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (mContext == null) return
            if (t is NoConnectivityException) {
                Util(mContext!!).toastNoInternet.show()
            } else {
                AlertDialogUtility.customAlertDialogError(
                    null, activity, mContext!!, mContext!!.getString(R.string.an_error_occurred_please_try_again_later), binding.containerViewPagerSignup
                )
            }
        }

        override fun onResponse(call: Call<LoginResult>, response: Response<LoginResult>) {
            // The user may have left the screen before the answer came.
            if (mContext == null) return
            when {
                response.isSuccessful -> {
                    val responseBaseResponse = response.body()
                    // On success the user is saved and the customer is fetched. tokenUserLanvinex
                    // is kept because callbackCustomer needs it again.
                    if (responseBaseResponse?.tokenUser != null) { // login success
                        // The user is written here without an email, and callbackCustomer writes
                        // it again with the customer's email.
                        tokenUserLanvinex = responseBaseResponse.tokenUser
                        val lanvinexUser = User(
                            null, null, null, androidID, deviceToken, Util.DEVICE_TYPE, null, null,
                            fbUserToken != null
                        )

                        lanvinexUser.token_user = tokenUserLanvinex
                        mSharedPreferences.write("user", lanvinexUser)
                        serviceRetriever.getCustomer(callbackCustomer)
                    } else {
                        alertDialogLoading.dismiss()
                        showPopupConfirmEmail(mContext!!, email)
                    }
                }
                else -> {
                    alertDialogLoading.dismiss()
                    AlertDialogUtility.customAlertDialogError(
                        null, activity, mContext!!, serviceRetriever.parseError(response).message, binding.containerViewPagerSignup
                    )
                }
            }
        }
    }

    /**
     * Any non-success answer is treated as the email being taken. The error is shown and Next is
     * disabled until the email is edited, whose watcher clears the error and recomputes Next.
     */
    private val callbackCheckEmail = object : Callback<Unit> {

        override fun onFailure(call: Call<Unit>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) Util(mContext!!).toastNoInternet.show()
        }

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            alertDialogLoading.dismiss()
            when {
                // Only a successful check moves past page 0; it sets page 1 directly.
                response.isSuccessful -> viewPager.currentItem = 1
                else -> {
                    tilEmail.error = "Email già utilizzata"
                    binding.btnNext.isEnabled = false
                }
            }
        }
    }

    private val callbackCustomer = object : Callback<Customer> {

        override fun onFailure(call: Call<Customer>?, t: Throwable?) {
            Log.e(
                "LoginFragmentCustomer",
                "Problem calling Lanvinex API " + t?.message
            )
            alertDialogLoading.dismiss()
            if (mContext == null) return
            if (t is NoConnectivityException) Util(mContext!!).toastNoInternet.show()
            else AlertDialogUtility.customAlertDialogError(
                null, activity, mContext!!, mContext!!.getString(R.string.an_error_occurred_please_try_again_later), binding.containerViewPagerSignup
            )
        }

        override fun onResponse(call: Call<Customer>?, response: Response<Customer>?) {
            // A failed or null response shows the parsed error only while still attached, then
            // stops without writing anything.
            if (response?.isSuccessful != true) {
                alertDialogLoading.dismiss()
                mContext?.let {
                    AlertDialogUtility.customAlertDialogError(
                        null, activity, it, serviceRetriever.parseError(response!!).message, binding.containerViewPagerSignup
                    )
                }
                return
            }
            val responseCustomer = response?.body()
            mSharedPreferences.write("customer", responseCustomer) // write customer before user
            val lanvinexUser = User(
                null,
                responseCustomer!!.email,
                null,
                androidID,
                deviceToken,
                Util.DEVICE_TYPE,
                null,
                null, fbUserToken != null
            )
            lanvinexUser.token_user = tokenUserLanvinex
            mSharedPreferences.write("user", lanvinexUser)
            alertDialogLoading.dismiss()
            // After the customer and user, the stored addresses are reset to null and both login
            // flags are set, because only the Facebook path reaches this callback.
            mSharedPreferences.write("addresses", null)
            Util.isLogged = true
            Util.isLoggedSocial = true
            val action = SignupFragmentDirections.actionViewPagerSignupFragmentToChoosePharmacyFragment()
            // Navigation to the pharmacy choice is skipped when detached, though the preferences
            // and login flags have already been written by then.
            if (mContext != null) findNavController().navigate(action)
        }
    }

}
