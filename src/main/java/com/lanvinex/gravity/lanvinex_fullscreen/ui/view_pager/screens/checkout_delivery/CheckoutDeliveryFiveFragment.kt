/*
 * Shows the fifth delivery checkout step as a static layout with no data, inflating it once and
 * returning the cached root view on each later onCreateView call.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.checkout_delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanvinex.gravity.lanvinex_fullscreen.R

class CheckoutDeliveryFiveFragment : Fragment() {
    private var savedViewInstance : View? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // It inflates only on the first call.
        if (savedViewInstance == null) {
            savedViewInstance = inflater.inflate(R.layout.fragment_checkout_delivery_five,container,false)
        }

        return savedViewInstance!!
    }
}
