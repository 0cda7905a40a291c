/*
 * Shows the details of one medicine-cabinet product that arrives as a JSON string in the
 * "productCabinet" argument. The view is inflated once and cached, so later onCreateView calls
 * return the same root and binding. Each onViewCreated then runs init, which parses the argument,
 * fills the texts and image, and wires the back and request buttons. init relies on mContext,
 * which is set in onAttach and cleared in onDetach.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.medicine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.ProductCabinet
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentProductCabinetDetailBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.SearchProductActivity
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class ProductCabinetDetailFragment : Fragment() {


    private lateinit var binding: FragmentProductCabinetDetailBinding

    /**
     * Holds the inflated root so the layout and binding are built only once per fragment instance.
     */
    private var savedViewInstance: View? = null
    private var mContext: Context? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On a return from the back stack this is skipped, and the existing view and binding are
        // reused.
        if (savedViewInstance == null) {
            // Inflate the layout for this fragment
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_product_cabinet_detail,
                container,
                false
            )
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
        // The argument must be present, and name, pharmaceuticalCompany and urlImg must be
        // non-null, or the !! calls throw.
        val productCabinet: ProductCabinet =
            Gson().fromJson(requireArguments().getString("productCabinet"), ProductCabinet::class.java)

        binding.tvNameProductCabinet.text = productCabinet.name!!
        binding.tvBrandProductCabinet.text = productCabinet.pharmaceuticalCompany!!
        GlideUtil.setProductImage(mContext!!, productCabinet.urlImg!!, binding.imgProductCabinet)
        // A null or empty date shows a placeholder; otherwise only the first ten characters go to
        // the converter, so a shorter non-empty value throws.
        binding.tvExpiringDate.text =
            if (productCabinet.expiringDate == null || productCabinet.expiringDate!!.isEmpty()) mContext!!.getString(
                R.string.no_expiring_date
            ) else Util(mContext!!).convertFromYYYMMDDToDDMMYYY(
                productCabinet.expiringDate!!.substring(
                    0,
                    10
                )
            )
        // A null or empty note falls back to a placeholder string.
        binding.tvNote.text = if (productCabinet.note == null || productCabinet.note!!.isEmpty()) mContext!!.getString(
            R.string.no_note
        ) else productCabinet.note!!

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Opens SearchProductActivity for this product's id, with isWishlist set to false.
        binding.btnRequestAtPharmacy.setOnClickListener {
            val intent = Intent(context, SearchProductActivity::class.java)
            intent.putExtra("idProduct", productCabinet.idProduct)
            intent.putExtra("isWishlist", false)
            startActivity(intent)
        }

    }


}
