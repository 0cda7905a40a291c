/*
 * Renders shopping-cart rows with name, price, brand, image, a quantity spinner and info badges
 * for each product. onCreateViewHolder inflates the row and captures the context that every later
 * bind and dialog uses, so binding relies on creation having run first. Quantity changes and taps
 * on a row or its delete button go out through the two listeners set by setOnSpinnerChanged and
 * setOnClickListener. A confirmed delete also removes the product from the caller's list and
 * redraws every row. With isDetail set, quantities are read-only.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.Product
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterSpinnerListener
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

import java.util.ArrayList

class UserCartAdapter(
    private val products: ArrayList<Product>?,
    private val isDetail: Boolean = false
) : RecyclerView.Adapter<UserCartAdapter.ViewHolder>() {
    /**
     * Set from the inflated row in onCreateViewHolder and used for strings, Glide, dialogs and the
     * Facebook logger.
     */
    private lateinit var  mContext: Context
    private lateinit var  view: View
    /**
     * This and the client below are rebuilt on each onCreateViewHolder call, so every new holder
     * creates fresh instances.
     */
    private lateinit var mSharedPreferences: Prefs
    private lateinit var serviceRetriever: RetrofitAPIClient
    /**
     * Both listeners stay null until their setters run. Until then, spinner changes are dropped,
     * and a confirmed delete neither reaches the caller nor removes the row.
     */
    private var adapterActionListener: AdapterSpinnerListener? = null
    private var adapterOnClickListener: AdapterOnClickListener? = null


    /**
     * Looks up every subview once per inflated row, so binds only set values.
     */
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tv_name_user_cart)
        val tvPrice: TextView = view.findViewById(R.id.tv_price_user_cart)
        val tvBrand: TextView = view.findViewById(R.id.tv_brand_user_cart)
        val img: ImageView = view.findViewById(R.id.img_user_cart)
        val btnDelete: ImageView = view.findViewById(R.id.btn_delete_user_cart)
        val spinnerQuantity: Spinner = view.findViewById(R.id.spinner_quantity)
        val rlPrescription: RelativeLayout = view.findViewById(R.id.rl_prescription_user_cart)
        val rlExemption: RelativeLayout = view.findViewById(R.id.rl_exemption_user_cart)
        val rlCashback: RelativeLayout = view.findViewById(R.id.rl_cashback_user_cart)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_user_cart, parent, false)
        mContext = view.context
        serviceRetriever = RetrofitAPIClient(mContext)
        mSharedPreferences = Util(mContext).initEncryptedPrefs()
        return ViewHolder(view = view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvName.text = products?.get(position)?.name
        holder.tvPrice.text = mContext.getString(R.string.price, products?.get(position)?.price)
        holder.tvBrand.text = products?.get(position)?.pharmaceuticalCompany
        GlideUtil.setProductImage(mContext, products?.get(position)?.urlImg ?: "", holder.img)

        //SPINNER
        holder.spinnerQuantity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, positionSpinner: Int, id: Long) {
                // Reports the chosen entry's text under the tag "userCart", with the adapter
                // position captured when this row was bound.
                adapterActionListener?.onSpinnerChanged("userCart",  parent.getItemAtPosition(positionSpinner).toString(), position)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
        // The spinner index is the quantity minus one, and a missing quantity counts as 1:
        // quantity 3 selects index 2, and null selects index 0. The listener is attached first, so
        // this programmatic selection can also be reported.
        holder.spinnerQuantity.setSelection((products?.get(position)?.quantity ?: 1) -1)

        if (isDetail) {
            // Deletion is offered only while more than one product remains: 2 items show the
            // button, 1 hides it. Outside detail mode the button keeps the layout's visibility.
            if (itemCount > 1) {
                holder.btnDelete.visibility = View.VISIBLE
            } else {
                holder.btnDelete.visibility = View.GONE
            }
            holder.spinnerQuantity.isEnabled = false
            holder.spinnerQuantity.background = null

        }
        //VISIBILITY CAHSBACK
        // All three start hidden, so a recycled row keeps no badge of its earlier product.
        holder.rlCashback.visibility = View.GONE
        holder.rlExemption.visibility = View.GONE
        holder.rlPrescription.visibility = View.GONE
        // Later checks override earlier ones. Prescription and class "A" each hide cashback, while
        // exemption and prescription can show together. A class "A" product with a prescription
        // and cashback shows exemption and prescription only.
        if (products?.get(position)?.hasCashbackApplicable == true) {
            holder.rlCashback.visibility = View.VISIBLE
            holder.rlExemption.visibility = View.GONE
            holder.rlPrescription.visibility = View.GONE
        }
        if (products?.get(position)?.productClass == "A") {
            holder.rlCashback.visibility = View.GONE
            holder.rlExemption.visibility = View.VISIBLE

        }
        if (products?.get(position)?.hasPrescription == true) {
            holder.rlCashback.visibility = View.GONE
            holder.rlPrescription.visibility = View.VISIBLE

        }


        // Confirmation happens in a non-cancelable dialog. Confirming logs delete_product_cart to
        // Firebase and Facebook first. Then, only when a click listener is set, it notifies the
        // listener with "DELETE" before removing the item locally.
        holder.btnDelete.setOnClickListener {
            val builder = AlertDialogUtility.customAlertDialog(
                mContext, mContext.getString(R.string.delete_product), mContext.getString(
                    R.string.delete_product_text
                )
            )

            builder.setCancelable(false).setPositiveButton(mContext.getString(R.string.delete)) { _, _ ->
                val firebaseAnalytics = Firebase.analytics
                val facebookLogger = AppEventsLogger.newLogger(mContext)
                firebaseAnalytics.logEvent("delete_product_cart", null)
                facebookLogger.logEvent("delete_product_cart", null)
                if (adapterOnClickListener != null) {
                    adapterOnClickListener!!.onClick( view, position, "DELETE")
                    remove(position)
                }
            }.setNegativeButton(mContext.getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }.show()
        }
        holder.view.setOnClickListener {
            // Tapping the row reports "PRODUCT_DETAILS" with the bound position.
            adapterOnClickListener?.onClick( view, position, "PRODUCT_DETAILS")
        }
        holder.rlExemption.setOnClickListener {
            val title = mContext.getString(R.string.product_with_exemption)
            val text = mContext.getString(R.string.exemption_text)
            AlertDialogUtility.customAlertDialog(mContext, title, text)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.show()
        }
        holder.rlPrescription.setOnClickListener {
            val title = mContext.getString(R.string.obligation_of_a_medical_prescription)
            val text = mContext.getString(R.string.obligation_of_a_medical_prescription_text)
            // The message starts empty and is then replaced by the string parsed as HTML.
            val dialog = AlertDialogUtility.customAlertDialog(mContext, title, "")
                    .setMessage(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
                    .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.show()
            // This lookup runs after show(), once the message view exists. It adds 1 px of extra
            // spacing and multiplies line height by 1.2.
            dialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(1F, 1.2F)
        }
    }

    /**
     * products must be non-null whenever the RecyclerView asks for a count, because the assertion
     * throws otherwise.
     */
    override fun getItemCount() = products!!.size

    fun setOnSpinnerChanged(adapterSpinnerListener: AdapterSpinnerListener) {
        adapterActionListener  = adapterSpinnerListener
    }

    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        this.adapterOnClickListener  = adapterOnClickListener
    }

    /**
     * Removes the item from the list shared with the caller and redraws every row, which rebinds
     * the positions that the listeners captured.
     */
    private fun remove(pos: Int) {
        products?.removeAt(pos)
        notifyDataSetChanged()
    }

}
