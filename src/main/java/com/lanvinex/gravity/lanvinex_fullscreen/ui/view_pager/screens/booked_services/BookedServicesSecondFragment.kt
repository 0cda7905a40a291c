/*
 * Shows the second fixed booked-services page, inflating its layout once and returning the cached
 * view each time the fragment rebuilds its view.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.booked_services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lanvinex.gravity.lanvinex_fullscreen.R

class BookedServicesSecondFragment : Fragment(){

    private var savedViewInstance: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View? {

        // The cached view is reused as is, so layout state set on it carries over.
        if(savedViewInstance == null) {
            savedViewInstance = inflater.inflate(R.layout.fragment_booked_services_second, container, false)
        }
        return savedViewInstance
    }
}
