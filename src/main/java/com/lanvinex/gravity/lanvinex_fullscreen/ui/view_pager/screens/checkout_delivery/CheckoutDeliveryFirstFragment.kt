/*
 * Fills the first delivery checkout screen with the customer's full name and address from the
 * encrypted preferences. onCreateView inflates the data-bound layout once and reuses its root
 * afterwards. onViewCreated then runs init, which needs mContext from onAttach and binding from
 * onCreateView, parses the stored "customer" JSON with Gson and copies it into two text views.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.checkout_delivery

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.Customer
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCheckoutDeliveryFirstBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class CheckoutDeliveryFirstFragment : Fragment() {
    private lateinit var binding : FragmentCheckoutDeliveryFirstBinding
    /**
     * This is the root from the first inflation, kept so that binding keeps pointing at the view
     * being shown.
     */
    private var savedViewInstance: View? = null
    private lateinit var customer: Customer
    private var mContext : Context? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                    inflater,R.layout.fragment_checkout_delivery_first,container,false
            )
            savedViewInstance = binding.root
        }

        return savedViewInstance!!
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

    fun init(){
        // mContext is set only between onAttach and onDetach, so init must run while the fragment
        // is attached.
        val prefs = Util(mContext!!).initEncryptedPrefs().prefs
        val customerJson = prefs.getString("customer",null)
        customer = GsonBuilder().create().fromJson(customerJson, Customer::class.java)
        // The double_word string takes the name and the surname as its two format arguments.
        binding.tvNameReceive.text = mContext!!.getString(R.string.double_word,customer.name,customer.surname)
        binding.tvAddressReceive.text = customer.address
    }
}
