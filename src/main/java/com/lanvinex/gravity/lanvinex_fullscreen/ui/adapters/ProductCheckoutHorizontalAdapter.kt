/*
 * Binds a list of ProductsCheckoutItem into rows of the list_item_products_suggestion layout,
 * showing each item's name, company, price or a not-available text, and its image loaded through
 * GlideUtil. A tap on a row goes to the AdapterOnClickListener with the tag "SUGGESTIONS" and the
 * item's id as extra, so setOnClickListener has to be called before the user can tap a row.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.ProductsCheckoutItem
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil

/**
 * listProduct is read by index on every bind, and nothing in this class reassigns it after
 * construction.
 */
class ProductCheckoutHorizontalAdapter(private val mContext: Context, private var listProduct: List<ProductsCheckoutItem>) : RecyclerView.Adapter<ProductCheckoutHorizontalAdapter.ViewHolderProduct>() {

    private var view: View? = null
    /**
     * This is lateinit, so a row tapped before setOnClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterOnClickListener: AdapterOnClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderProduct {
        view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.list_item_products_suggestion,
                    parent,
                    false
                )
        return ViewHolderProduct(view!!)
    }


    override fun onBindViewHolder(holderProductSuggestion: ViewHolderProduct, position: Int) {
        holderProductSuggestion.nameProduct.text = listProduct[position].name
        holderProductSuggestion.nameProduct.visibility = View.VISIBLE
        holderProductSuggestion.brandProduct.text = listProduct[position].company
        holderProductSuggestion.priceProduct.text = mContext.getString(R.string.price, listProduct[position].price)

        //Verifying if price is not null
        holderProductSuggestion.priceProduct.text =
            if (listProduct[position].price != null) mContext.getString(
                R.string.price,
                listProduct[position].price
            )
            else mContext.getString(R.string.price_not_available)
        //Setting image or default image
        val image = listProduct[position].image
        // A null image is passed as an empty string, and what appears in that case is left to
        // GlideUtil.setProductImage.
        GlideUtil.setProductImage(mContext, image?:"", holderProductSuggestion.imgProduct)

        //Setting item click listener
        holderProductSuggestion.view.setOnClickListener {
            // The position is captured when the row is bound, and the product id is sent as extra
            // so the receiver can identify the item without this list.
            adapterOnClickListener.onClick(
                it,
                position,
                "SUGGESTIONS",
                extra = listProduct[position].id
            )
        }
    }

    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener
    }

    override fun getItemCount() = listProduct.size

    /**
     * The item id is just the position, so it stays stable only while the list order does not
     * change.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView only gives a holder back to the same
     * position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolderProduct(val view: View) : RecyclerView.ViewHolder(view) {

        val imgProduct: ImageView = view.findViewById(R.id.img_list_item_products)
        val nameProduct: TextView = view.findViewById(R.id.tv_suggestion_products_name)
        val priceProduct: TextView = view.findViewById(R.id.tv_price_list_item_products)
        val brandProduct: TextView = view.findViewById(R.id.tv_brand_suggestion)
    }
}
