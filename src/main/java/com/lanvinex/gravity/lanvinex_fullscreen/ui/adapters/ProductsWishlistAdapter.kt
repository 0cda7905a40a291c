/*
 * Shows a wishlist of products in a RecyclerView, one row per entry of productsWishlist.products,
 * with its name, underlined pharmaceutical company and a Glide-loaded image. onCreateViewHolder
 * sets the context fields that onBindViewHolder reads, which works because RecyclerView creates a
 * holder before binding it. The row and its delete button report to the same
 * AdapterOnClickListener, told apart by the tag "Delete" or "Item", so setOnClickListener must run
 * before the first click.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListProducts
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class ProductsWishlistAdapter(private var productsWishlist: ListProducts?) : RecyclerView.Adapter<ProductsWishlistAdapter.ViewHolder>() {
    /**
     * Set by setOnClickListener; a click before that throws UninitializedPropertyAccessException
     * because the property is lateinit.
     */
    private lateinit var adapterOnClickListener: AdapterOnClickListener

    private lateinit var mContext: Context
    /**
     * Reassigned on every inflation, so it holds the row created last; the click callbacks pass
     * this field rather than the clicked row.
     */
    private lateinit var view: View
    private lateinit var adapterOnClickListenerDeleteWishList: AdapterOnClickListener

    private lateinit var serviceRetriever: RetrofitAPIClient

    private lateinit var mSharedPreferences: Prefs

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_wishlist_products, parent, false)
        mContext = view.context
        serviceRetriever = RetrofitAPIClient(mContext)
        mSharedPreferences = Util(mContext).initEncryptedPrefs()
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvName.text = productsWishlist?.products?.get(position)?.name
        // The company name is inserted into the underline_text resource and parsed as HTML, so
        // that resource's markup styles it; flag 0 is legacy mode.
        holder.tvBrand.text = HtmlCompat.fromHtml(mContext.getString(R.string.underline_text, productsWishlist?.products?.get(position)?.pharmaceuticalCompany), 0)
        val url = productsWishlist?.products?.get(position)?.urlImg ?: ""
        GlideUtil.setProductImage(mContext, url, holder.img)
        holder.btnDeleteWishList.setOnClickListener {
            adapterOnClickListener.onClick(view, position, "Delete")
        }
        holder.itemView.setOnClickListener {
            adapterOnClickListener.onClick(view, position, "Item")
        }
    }

    override fun getItemCount(): Int {
        // The !! throws NullPointerException when productsWishlist or its products list is null,
        // so the adapter needs a list, even an empty one.
        return productsWishlist?.products!!.size
    }

    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        this.adapterOnClickListenerDeleteWishList = adapterOnClickListener
        this.adapterOnClickListener = adapterOnClickListener
    }

    fun update(productsWishlist: ListProducts?) {
        // Only swaps the reference; nothing is redrawn until the caller sends a notify call.
        this.productsWishlist = productsWishlist
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tv_name_list_item_wishlist_products)
        val tvBrand: TextView = view.findViewById(R.id.tv_brand_list_item_wishlist_products)
        val img: ImageView = view.findViewById(R.id.img_list_item_wishlist_products)
        val btnDeleteWishList: ImageView =
                view.findViewById(R.id.btn_delete_list_item_wishlist_products)
    }
}
