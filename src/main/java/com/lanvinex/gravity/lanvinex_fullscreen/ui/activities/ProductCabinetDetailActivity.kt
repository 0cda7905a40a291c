/*
 * Shows one cabinet product decoded from the "productCabinet" JSON extra, filling in its name,
 * brand, image, expiry date and note, and offers a button that opens SearchProductActivity on that
 * product. onCreate inflates the data binding and sets it as the content view before init runs,
 * because init writes straight into the bound views and attaches the listeners.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.ProductCabinet
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivityProductCabinetDetailBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class ProductCabinetDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProductCabinetDetailBinding
    private lateinit var mContext: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_product_cabinet_detail,
            null,
            false
        )
        setContentView(binding.root)
        init()
    }

    private fun init() {
        mContext = this
        // The extra must decode to a ProductCabinet whose name, pharmaceuticalCompany and urlImg
        // are non-null, since the !! checks below throw otherwise.
        val productCabinet =
            Gson().fromJson(intent.getStringExtra("productCabinet"), ProductCabinet::class.java)

        //setup view
        binding.tvNameProductCabinet.text = productCabinet.name!!
        binding.tvBrandProductCabinet.text = productCabinet.pharmaceuticalCompany!!
        GlideUtil.setProductImage(mContext, productCabinet.urlImg!!, binding.imgProductCabinet)

        // A non-empty expiringDate must be at least 10 characters long, because only its first 10
        // are passed to Util's converter and any longer suffix, such as a time part, is dropped.
        binding.tvExpiringDate.text =
            if (productCabinet.expiringDate.isNullOrEmpty())
                mContext.getString (R.string.no_expiring_date)
            else (Util(mContext)).convertFromYYYMMDDToDDMMYYY(
                productCabinet.expiringDate.substring(0, 10)
            )

        // A null or empty note shows the no_note string instead of a blank field.
        binding.tvNote.text =
            if (productCabinet.note.isNullOrEmpty())
                mContext.getString (R.string.no_note)
            else productCabinet.note

        //setup event listener
        binding.btnBack.setOnClickListener { finish() }

        // Only the product id and isWishlist=false are sent, so SearchProductActivity sees a
        // non-zero id and starts on product details with isUsercart and the checkout-suggestion
        // flag left false.
        binding.btnRequestAtPharmacy.setOnClickListener {
            val intent = Intent(mContext, SearchProductActivity::class.java)
            intent.putExtra("idProduct", productCabinet.idProduct)
            intent.putExtra("isWishlist", false)
            startActivity(intent)
        }
    }
}
