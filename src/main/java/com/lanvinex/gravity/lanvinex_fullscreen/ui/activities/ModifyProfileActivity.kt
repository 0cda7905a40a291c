/*
 * Lets a signed-in user edit their cached customer profile and send the changes to the server.
 * onCreate inflates the layout and calls init, which reads the cached "customer" and "user" JSON
 * from encrypted prefs, fills the form and wires every listener. The text watchers update two
 * validity flags, and checkNextButtonFirstFragment turns those flags into the enabled state of the
 * confirm button. Confirm sends a Customer built from the form through updateCustomer, and
 * callbackUpdateCustomer either rewrites the cached customer and finishes, or shows the parsed
 * server error. The chosen gender is kept in genderChar, and validation keeps the "all" checkbox
 * in step with the three consent checkboxes.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.APIError
import com.lanvinex.gravity.lanvinex_fullscreen.data.Customer
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivityModifyProfileBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.DatePickerFragment
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ModifyProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityModifyProfileBinding

    /**
     * Recomputed by the name and surname watchers through checkIfIsEmpty. Both flags start false,
     * so the confirm button stays disabled until a watcher runs.
     */
    private var isValidNameSurname: Boolean = false
    private var isValidEmail: Boolean = false

    /**
     * Stays null when no "customer" pref is stored, because Gson returns null for a null JSON
     * string; in that case the form is not prefilled.
     */
    private var mCustomer: Customer? = null

    internal lateinit var mContext: Context

    // Gender code: 'U' man, 'D' woman, 'A' other
    private var genderChar: Char? = 'A'

    /**
     * These three are assigned in init, which must run before any listener or callback that uses
     * them.
     */
    private lateinit var serviceRetriever: RetrofitAPIClient
    private lateinit var alertDialogLoading: Dialog
    private lateinit var mSharedPreferences: Prefs

    /**
     * setContentView has to come before init, because init reads and prefills the binding's views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_modify_profile,
            null,
            false
        )
        setContentView(binding.root)
        init()
    }

    private fun init() {
        mContext = this
        mSharedPreferences = Util(mContext).initEncryptedPrefs()

        val gsonPrefs = mSharedPreferences.getPrefs().getString("customer", null)
        mCustomer = GsonBuilder().create().fromJson(gsonPrefs, Customer::class.java)
        serviceRetriever = RetrofitAPIClient(mContext)
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext)

        // The watchers are attached before the prefill below, so each setText on a watched field
        // runs its watcher and sets the validity flags from the cached values.
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Both fields are read again from the views, not from s, so an edit to either
                // field rechecks name and surname together.
                isValidNameSurname = checkIfIsEmpty()
                checkNextButtonFirstFragment()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        binding.etSurname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                isValidNameSurname = checkIfIsEmpty()
                checkNextButtonFirstFragment()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Typing clears any error shown on the email layout before the new text is
                // checked.
                binding.tilEmail.error = null
                isValidEmail = Util(mContext).checkEmail(s.toString())
                checkNextButtonFirstFragment()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // The email cannot be edited while Util.isLoggedSocial is true.
        binding.etEmail.isEnabled = !Util.isLoggedSocial

        // Goes through the overridden onBackPressed, so the MissingData rule also applies to this
        // button.
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        mCustomer?.let { customer ->
            binding.etName.setText(customer.name)
            binding.etSurname.setText(customer.surname)
            binding.etEmail.setText(customer.email)
            binding.etHealthCode.setText(customer.healthCode)
            // Only the first ten characters are passed to the converter, so a non-empty birthdate
            // shorter than ten characters makes substring throw.
            if (!customer.birthdate.isNullOrEmpty()) {
                binding.etBirthdate.setText(
                    Util(this).convertFromYYYMMDDToDDMMYYY(customer.birthdate.substring(0, 10))
                )
            }
            // The mobile number is preferred, then the landline, and an empty field is used when
            // both are null.
            binding.etPhone.setText(customer.mobilePhone ?: customer.phone ?: "")
            // LinkMovementMethod makes links inside the checkbox labels clickable.
            binding.checkbox1.movementMethod = LinkMovementMethod.getInstance()
            binding.checkbox2.movementMethod = LinkMovementMethod.getInstance()
            binding.checkbox3.movementMethod = LinkMovementMethod.getInstance()
            // A null flag is shown as unchecked.
            binding.checkbox1.isChecked = customer.flag1 ?: false
            binding.checkbox2.isChecked = customer.flag2 ?: false
            binding.checkbox3.isChecked = customer.flag3 ?: false
            // 'U' and 'D' select man and woman. Any other value, including null, selects the
            // "other" button and image.
            when (customer.gender) {
                'U' -> {
                    binding.btnMan.isSelected = true
                    binding.imgGenderProfile.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.img_man
                        )
                    )
                }
                'D' -> {
                    binding.btnWoman.isSelected = true
                    binding.imgGenderProfile.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.img_woman
                        )
                    )
                }
                else -> {
                    genderChar = 'A'
                    binding.btnOther.isSelected = true
                    binding.imgGenderProfile.setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.img_other
                        )
                    )
                }
            }
            // This overwrites the 'A' set in the else branch, so genderChar holds the cached value
            // as it is, for example null or an unknown letter. Confirm later maps only null to
            // 'A'.
            genderChar = customer.gender
        }

        // A tap can select this button but never deselect it, and it clears the other two, so the
        // three buttons act as a single choice.
        binding.btnMan.setOnClickListener {
            if (!it!!.isSelected) it.isSelected =
                !it.isSelected
            binding.btnWoman!!.isSelected = false
            binding.btnOther.isSelected = false
            genderChar = 'U'
            binding.imgGenderProfile.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.img_man
                )
            )
        }
        // Uses the same single-choice pattern as the man button, with code 'D'.
        binding.btnWoman!!.setOnClickListener {
            if (!it!!.isSelected) it.isSelected =
                !it.isSelected
            binding.btnMan!!.isSelected = false
            binding.btnOther.isSelected = false
            genderChar = 'D'
            binding.imgGenderProfile.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.img_woman
                )
            )
        }
        // Uses the same pattern again, with code 'A'.
        binding.btnOther.setOnClickListener {
            if (!it.isSelected) it.isSelected =
                !it.isSelected
            binding.btnMan.isSelected = false
            binding.btnWoman.isSelected = false
            genderChar = 'A'
            binding.imgGenderProfile.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.img_other
                )
            )
        }

        val user = GsonBuilder().create().fromJson(
            mSharedPreferences.getPrefs().getString("user", null),
            User::class.java
        )
        // Both !! throw if the "user" pref is missing or has no token, so this screen needs a
        // stored user with a token.
        val token_user = user!!.token_user!!

        // Fields that have no input on the form are sent as null. An empty health code is sent as
        // null rather than as an empty string.
        binding.btnConfirm.setOnClickListener {
            val customer = Customer(
                name = binding.etName.text.toString(),
                surname = binding.etSurname.text.toString(),
                email = binding.etEmail.text.toString(),
                birthdate = Util(this).convertFromDDMMYYYToYYYMMDD(binding.etBirthdate.text.toString()),
                gender = genderChar ?: 'A',
                mobilePhone = binding.etPhone.text.toString(),
                flag1 = binding.checkbox1.isChecked,
                flag2 = binding.checkbox2.isChecked,
                flag3 = binding.checkbox3.isChecked,
                healthCode = if (binding.etHealthCode.text.toString().isNotEmpty())
                    binding.etHealthCode.text.toString() else null,
                tokenUser = token_user,
                address = null, phone = null, flagCashback = null, restVersion = null, androidRestVersion = null,
                isCreditCardActive = null, customPopupMessage = null, buzzer = null
            )
            // The loading dialog is shown before the call and dismissed in both callback paths.
            alertDialogLoading.show()
            serviceRetriever.updateCustomer(
                callbackUpdateCustomer,
                customer
            )
        }
        // The picker opens 18 years before today. For example, opening it on 10 March gives 10
        // March eighteen years earlier.
        binding.etBirthdate.setOnClickListener {
            val c = Calendar.getInstance()
            c.add(Calendar.YEAR, -18)
            DatePickerFragment(mContext, binding.etBirthdate, c.timeInMillis, null).show(
                supportFragmentManager,
                "Date Picker"
            )
        }
        // This runs after the prefill, so the "all" checkbox starts from the prefilled consent
        // flags.
        validation()
    }

    /**
     * The result is true only when each trimmed value starts with an ASCII letter and contains
     * only letters, apostrophes, dots, question marks and spaces. For example, "Anna Maria"
     * passes, while an empty value or "Élise" fails.
     */
    private fun checkIfIsEmpty(): Boolean {
        val name = binding.etName.text.toString().trim()
        val surname = binding.etSurname.text.toString().trim()
        return (("[a-zA-Z][a-zA-Z'.? ]*".toRegex()).matches(name))
                && (("[a-zA-Z][a-zA-Z'.? ]*".toRegex()).matches(surname))
    }

    /**
     * On failure only a connectivity error gets a toast. Any other throwable just closes the
     * loading dialog.
     */
    private val callbackUpdateCustomer: Callback<Unit> = object : Callback<Unit> {
        override fun onFailure(call: Call<Unit>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) Util(mContext).toastNoInternet.show()
        }

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            if (response.isSuccessful) {
                // The cache is rebuilt by copying the form values onto the cached customer, so
                // fields missing from the form keep their cached values. If mCustomer is null,
                // null is passed to write.
                mSharedPreferences.write("customer", mCustomer?.copy(
                    name = binding.etName.text.toString(),
                    surname = binding.etSurname.text.toString(),
                    email = binding.etEmail.text.toString(),
                    birthdate = Util(this@ModifyProfileActivity).convertFromDDMMYYYToYYYMMDD(
                        binding.etBirthdate.text.toString()
                    ),
                    gender = genderChar ?: 'A',
                    mobilePhone = binding.etPhone.text.toString(),
                    flag1 = binding.checkbox1.isChecked,
                    flag2 = binding.checkbox2.isChecked,
                    flag3 = binding.checkbox3.isChecked,
                    healthCode = if (binding.etHealthCode.text.toString()
                            .isNotEmpty()
                    ) binding.etHealthCode.text.toString() else null
                ))
                // finish closes the screen, and the dismiss below still runs once this callback
                // continues.
                finish()
            } else {
                // The server error is parsed from the response, logged, and shown in a dialog
                // attached to the container.
                val error: APIError = serviceRetriever.parseError(response)
                Log.e("TAGERR", error.message)
                AlertDialogUtility.customAlertDialogError(
                    this@ModifyProfileActivity,
                    null,
                    mContext,
                    error.message,
                    binding.container
                )
            }
            alertDialogLoading.dismiss()
        }
    }

    /**
     * The "all" box is checked at start only when all three boxes are checked.
     */
    private fun validation() {
        if (binding.checkbox1.isChecked && binding.checkbox2.isChecked && binding.checkbox3.isChecked) binding.checkboxAll.isChecked =
            true
        // This uses a click listener, so only taps on "all" cascade. Setting the three boxes here
        // fires their change listeners, which set "all" to the same value.
        binding.checkboxAll.setOnClickListener {
            if (binding.checkboxAll.isChecked) {
                binding.checkbox1.isChecked = true
                binding.checkbox2.isChecked = true
                binding.checkbox3.isChecked = true
            } else {
                binding.checkbox1.isChecked = false
                binding.checkbox2.isChecked = false
                binding.checkbox3.isChecked = false
            }
        }
        // Each child listener sets "all" to the AND of the three boxes, using isChecked for its
        // own state. For example, unchecking box 2 while all three are on clears "all". Setting
        // "all" from code does not fire its click listener, so there is no loop.
        binding.checkbox1.setOnCheckedChangeListener { _, isChecked ->
            binding.checkboxAll.isChecked =
                binding.checkbox2.isChecked && binding.checkbox3.isChecked && isChecked
        }
        binding.checkbox2.setOnCheckedChangeListener { _, isChecked ->
            binding.checkboxAll.isChecked =
                binding.checkbox1.isChecked && binding.checkbox3.isChecked && isChecked
        }
        binding.checkbox3.setOnCheckedChangeListener { _, isChecked ->
            binding.checkboxAll.isChecked =
                binding.checkbox1.isChecked && binding.checkbox2.isChecked && isChecked
        }
    }

    /**
     * When the activity was started with MissingData set to true, back is blocked and a toast asks
     * the user to complete the data. Otherwise back behaves normally.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra(
                "MissingData",
                false
            )
        ) Toast.makeText(
            mContext,
            mContext.getString(R.string.complete_data_to_continue),
            Toast.LENGTH_SHORT
        ).show()
        else super.onBackPressed()
    }

    /**
     * The button is enabled only when both the email flag and the name-surname flag are true.
     */
    internal fun checkNextButtonFirstFragment() {
        binding.btnConfirm.isEnabled = isValidEmail && isValidNameSurname
    }
}
