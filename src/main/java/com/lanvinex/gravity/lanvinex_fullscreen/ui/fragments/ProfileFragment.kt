/*
 * Shows the logged-in customer's name and a gender picture, and links to the card, delivery
 * history, profile editing and settings screens. The customer is kept as JSON under the "customer"
 * key of the prefs from Util.initEncryptedPrefs and is parsed with Gson into Customer. init runs
 * from onViewCreated and does the full setup. When Util.isLogged is false, init shows a
 * not-logged-in dialog instead. onResume repeats the reading and display steps, so the screen
 * reflects the stored record each time the fragment resumes. mContext is set only between onAttach
 * and onDetach.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.Customer
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentProfileBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.CardActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.DeliveryHistoryActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.ModifyProfileActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.SettingsActivity
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class ProfileFragment : Fragment() {
    private lateinit var binding: FragmentProfileBinding
    private var mContext: Context? = null
    private var savedViewInstance: View? = null
    private lateinit var mSharedPreferences: Prefs
    /**
     * Latest parsed copy of the stored customer, reassigned on every init and onResume while
     * logged in.
     */
    private lateinit var mCustomer: Customer


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation happens only the first time; later calls return the cached root, and init
        // fills that same binding again.
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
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

    /**
     * Init customer basic info such as [Customer.getName], [Customer.getSurname] and gender
     * **/
    private fun init() {
        val mContext = mContext!!
        // Assigned before the login check, so onResume, which runs after onViewCreated, finds it
        // set in either branch.
        mSharedPreferences = Util(mContext).initEncryptedPrefs()
        if (Util.isLogged) {
            val mJSON = mSharedPreferences.prefs.getString("customer", null)
            val gson = GsonBuilder().create()
            mCustomer = gson.fromJson(mJSON, Customer::class.java)

            binding.run {
                val customer = mCustomer
                // Name and surname are joined through the double_word string resource.
                tvNameProfile.text = mContext.getString(R.string.double_word, customer.name, customer.surname)
                // Only 'U' and 'D' have their own pictures; every other gender value falls back to
                // img_other.
                when (customer.gender) {
                    'U' -> imgGenderProfile.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_man))
                    'D' -> imgGenderProfile.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_woman))
                    else -> imgGenderProfile.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_other))
                }

                // When a launched activity finishes and this fragment resumes, onResume re-reads
                // the customer and refreshes the name and picture.
                btnCardsProfile.setOnClickListener { startActivity(Intent(mContext, CardActivity::class.java)) }
                btnDeliveryHistoryProfile.setOnClickListener { startActivity(Intent(mContext, DeliveryHistoryActivity::class.java)) }
                btnModifyProfile.setOnClickListener { startActivity(Intent(mContext, ModifyProfileActivity::class.java)) }
                btnSettingsProfile.setOnClickListener { startActivity(Intent(mContext, SettingsActivity::class.java)) }
            }
        } else {
            // The remind_me_later choice navigates to the home fragment and sign_in to the main
            // fragment, both through the generated directions class.
            AlertDialogUtility.customAlertDialogNotLogged(
                mContext
            ).setPositiveButton(R.string.remind_me_later) { _, _ ->
                findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToHomeFragment())
            }.setNegativeButton(R.string.sign_in) { _, _ ->
                findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToMainFragment())
            }.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the name and picture are refreshed here; the button listeners set in init stay in
        // place.
        if (Util.isLogged) {
            val mJSON = mSharedPreferences.prefs.getString("customer", null)
            val gson = GsonBuilder().create()
            mCustomer = gson.fromJson(mJSON, Customer::class.java)

            val mContext = mContext!!
            binding.run {
                val customer = mCustomer
                tvNameProfile.text = mContext.getString(R.string.double_word, customer.name, customer.surname)
                when (customer.gender) {
                    'U' -> imgGenderProfile.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_man))
                    'D' -> imgGenderProfile.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_woman))
                    else -> imgGenderProfile.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_other))
                }
            }
        }
    }
}
