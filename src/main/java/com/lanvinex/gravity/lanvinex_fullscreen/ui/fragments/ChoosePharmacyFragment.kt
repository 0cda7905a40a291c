/*
 * Offers a signup step with three choices: search for a pharmacy on the map, enter a pharmacy
 * code, or skip to the home screen. The first two choices pass isSignup as true so that the next
 * screen stays in the signup flow. System back is swallowed here. The heading greets the customer
 * by the name read from the customer JSON stored in encrypted preferences.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.Customer
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentChoosePharmacyBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import androidx.fragment.app.Fragment

class ChoosePharmacyFragment : Fragment() {

    /**
     * Caches the root view so that a return to this fragment reuses it rather than inflating a new
     * one.
     */
    private var savedViewInstance: View? = null
    private var mContext: Context? = null

    private lateinit var binding: FragmentChoosePharmacyBinding
    private lateinit var mSharedPreferences: Prefs
    private lateinit var callbackOnBackPressed: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An enabled callback with an empty body consumes system back, so the user can leave only
        // through the buttons.
        callbackOnBackPressed = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //do nothing
            }
        }

        this.requireActivity().onBackPressedDispatcher.addCallback(this, callbackOnBackPressed)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        savedViewInstance ?: run {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_choose_pharmacy,
                container,
                false
            )
            binding.root.apply {
                savedViewInstance = this
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        // Held until onDetach, and init unwraps it with !!, so init must run while the fragment is
        // attached.
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    private fun init() {
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()


        binding.btnInsertAddress.setOnClickListener {
            findNavController().navigate(
                R.id.action_choosePharmacyFragment_to_mapsFragment,
                bundleOf(
                    Pair("isSignup", true)
                )
            )
        }

        binding.btnInsertCodePharmacy.setOnClickListener {
            // With isSignup true, the code screen sends a found pharmacy on to the map, and its
            // back and close buttons pop the back stack.
            findNavController().navigate(
                R.id.action_choosePharmacyFragment_to_addPharmacyCode,
                bundleOf(
                    Pair("isSignup", true)
                )
            )
        }

        binding.btnSkip.setOnClickListener {
            val action =
                ChoosePharmacyFragmentDirections.actionChoosePharmacyFragmentToHomeFragment()
            findNavController().navigate(action)
        }

        // If no customer JSON is stored, Gson returns null for the null string, so the name passed
        // into the format is null.
        binding.tvChoosePharmacyName.text = mContext!!.resources.getString(
            R.string.start_saving_pharmacy,
            GsonBuilder().create()
                .fromJson(
                    mSharedPreferences.prefs.getString("customer", null), Customer::class.java
                )?.name
        )

    }

}
