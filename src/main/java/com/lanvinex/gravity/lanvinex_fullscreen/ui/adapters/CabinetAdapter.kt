/*
 * Shows a medicine cabinet as one list that mixes section headers, product rows and an
 * empty-cabinet placeholder, all taken from the same ProductCabinet list. getItemViewType sorts
 * each entry into a row type using idProduct and type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills headers and products. A header's idProduct picks its title:
 * -1 gives the valid medicine title, and any other negative id gives the expired one. Product taps
 * go to the listener set through setOnClickListener, sent as the item in JSON with a tag naming
 * the action.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.ProductCabinet
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class CabinetAdapter(
    private val mContext: Context,
    private var listProduct: List<ProductCabinet>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This must be set through setOnClickListener before any product or options tap, or the
     * lateinit access throws.
     */
    private lateinit var adapterOnClickListener: AdapterOnClickListener

    /**
     * This holds the section title and the product count of a header entry.
     */
    class ViewHolderHeader(val view: View): RecyclerView.ViewHolder(view) {
        val tvNProduct = view.findViewById<TextView>(R.id.tv_n_product_header_cabinet)
        val tvMedicineType = view.findViewById<TextView>(R.id.tv_medicine_type_header_cabinet)
    }

    class ViewHolderProductCabinet(val view: View): RecyclerView.ViewHolder(view) {
        val tvProductName: TextView = view.findViewById(R.id.tv_name_product_item_cabinet)
        val tvExpiringDate: TextView = view.findViewById(R.id.tv_expiring_date_item_cabinet)
        val img: ImageView = view.findViewById(R.id.img_product_item_cabinet)
        val btnOptions: TextView = view.findViewById(R.id.btn_options_item_cabinet)
    }

    /**
     * The placeholder row has no fields to bind; its layout alone marks an empty cabinet.
     */
    class ViewHolderNoProductCabinet(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        /**
         * Any type other than header or product, including the no-product type, falls back to the
         * placeholder layout.
         */
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_header_cabinet, parent, false)
                ViewHolderHeader(view)
            }
            VIEW_TYPE_PRODUCT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_product_cabinet, parent, false)
                ViewHolderProductCabinet(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_no_product_cabinet, parent, false)
                ViewHolderNoProductCabinet(view)
            }
        }
    }

    override fun onBindViewHolder(holderCabinet: RecyclerView.ViewHolder, position: Int) {
        val viewType: Int = getItemViewType(position)
        if (viewType == VIEW_TYPE_HEADER) {
            // An idProduct of -1 marks the valid medicine header; any other header id, such as -2,
            // gets the expired title.
            if (listProduct[position].idProduct == null || listProduct[position].idProduct != -1L) {
                val holder = holderCabinet as ViewHolderHeader
                holder.tvMedicineType.setText(R.string.expired_drugs)
                // nProducts must not be null on a header. A count of 1 gives the singular text,
                // and 3 gives the plural format with 3.
                holder.tvNProduct.text = if (listProduct[position].nProducts!! == 1) mContext.getString(R.string.one_product) else mContext.getString(R.string.n_products, listProduct[position].nProducts!!)
            } else {
                val holder = holderCabinet as ViewHolderHeader
                holder.tvMedicineType.setText(R.string.valid_medicine)
                holder.tvNProduct.text = if (listProduct[position].nProducts!! == 1) mContext.getString(R.string.one_product) else mContext.getString(R.string.n_products, listProduct[position].nProducts!!)
            }
        } else if (getItemViewType(position) == VIEW_TYPE_PRODUCT) {
            val holder = holderCabinet as ViewHolderProductCabinet

            holder.tvProductName.text = listProduct[position].name

            // Only the first 10 characters, the date part, are converted, so a non-empty expiry
            // date must be at least 10 characters long or substring throws.
            if (listProduct[position].expiringDate != null && !listProduct[position].expiringDate.isNullOrEmpty()) {
                holder.tvExpiringDate.text = Util(mContext).convertFromYYYMMDDToDDMMYYY(listProduct[position].expiringDate!!.substring(0, 10))
            }
            GlideUtil.setProductImage(mContext, listProduct[position].urlImg ?: "", holder.img)

            // Both click handlers send the same JSON form of the product; only the tag tells
            // options apart from a tap on the whole row.
            holder.btnOptions.setOnClickListener {
                adapterOnClickListener.onClick(holder.btnOptions, position, "OptionsCabinet", extra = Gson().toJson(
                    listProduct[position]))
            }

            holder.view.setOnClickListener {
                adapterOnClickListener.onClick(holder.view, position, "MedicineCabinetDetails", extra = Gson().toJson(
                    listProduct[position]))
            }

        }
    }

    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener
    }

    override fun getItemCount(): Int {
        return listProduct.size
    }

    override fun getItemViewType(position: Int): Int {
        // idProduct must not be null. Any id of 0 or more is a product. A negative id is a header
        // only if type is exactly "HEADER", and any other negative id is the placeholder.
        return if (listProduct[position].idProduct!! >= 0) {
            VIEW_TYPE_PRODUCT
        } else {
            if (listProduct[position].type!! == "HEADER") {
                VIEW_TYPE_HEADER
            } else {
                VIEW_TYPE_NO_PRODUCT
            }
        }
    }

    companion object {
        /**
         * These values only link getItemViewType to the layout chosen in onCreateViewHolder, so
         * they must stay distinct.
         */
        private const val VIEW_TYPE_HEADER = 0    // View header
        private const val VIEW_TYPE_PRODUCT = 1    // View product
        private const val VIEW_TYPE_NO_PRODUCT = 2    // View showing there are no products in cabinet
    }
}
