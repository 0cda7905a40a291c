/*
 * Fills the first pickup checkout screen with the name and address of the customer's favorite
 * pharmacy, read from encrypted preferences. As in the delivery steps, onCreateView inflates the
 * data-bound layout once and then keeps returning that root, so binding stays tied to the shown
 * view. onViewCreated calls init, which needs mContext from onAttach and binding from
 * onCreateView. init parses the stored "customer" and "addresses" JSON with Gson, picks the first
 * address flagged as favorite and formats it into the pharmacy info text.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.checkout_pickup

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
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteAddresses
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCheckoutPickupFirstBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class CheckoutPickupFirstFragment : Fragment() {
    /**
     * This is the root from the first inflation, and later onCreateView calls return it unchanged.
     */
    private var savedViewInstance: View? = null
    private lateinit var binding : FragmentCheckoutPickupFirstBinding
    private var mContext : Context? = null
    private lateinit var customer : Customer
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_checkout_pickup_first,
                container,
                false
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
        // One preferences wrapper serves both of the reads below.
        val prefs = Util(mContext!!).initEncryptedPrefs()

        val customerJson = prefs.prefs.getString("customer",null)
        customer = GsonBuilder().create().fromJson(customerJson, Customer::class.java)

        val addressesJson = prefs.prefs.getString("addresses",null)

        val addresses = GsonBuilder().create().fromJson(addressesJson, FavoriteAddresses::class.java)
        // With no entry flagged as favorite, or no "addresses" key (Gson then returns null), there
        // is no pharmacy to show and the text is left as it is.
        val favoriteAddress =  addresses?.favoriteAddresses?.firstOrNull {
            it.isFavorite
        }
        // The pickup_information_string takes the pharmacy name and then its address as format
        // arguments. If several entries are flagged as favorite, only the first in list order is
        // shown.
        if (favoriteAddress != null)
            binding.tvPharmacyInfoFirst.text = mContext!!.getString(R.string.pickup_information_string,favoriteAddress.pharmacyName,favoriteAddress.pharmacyAddress)
    }
}
