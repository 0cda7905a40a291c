/*
 * Displays one product image enlarged, with a close button that pops the navigation back stack.
 * The image URL comes from the fragment arguments under "URLImg". It is passed to GlideUtil with
 * the context that onAttach stores and onDetach clears. init runs from onViewCreated, while the
 * fragment is attached.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentProductImageZoomBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil

class ProductImageZoom : Fragment() {
    private lateinit var binding: FragmentProductImageZoomBinding
    private var mContext: Context? = null
    private var savedViewInstance: View? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root view is inflated only once and is returned again on later onCreateView calls,
        // so init runs again on the same binding and views.
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_image_zoom, container, false)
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

    private fun init() {
        binding.run {
            btnClose.setOnClickListener {
                findNavController().popBackStack()
            }
            val mContext = mContext!!
            val extras = arguments
            // Missing arguments, a missing key or a null value all end up as an empty string.
            val url = extras?.getString("URLImg", "") ?: ""
            GlideUtil.setProductImage(mContext, url, imgProductZoom)
        }
    }
}
