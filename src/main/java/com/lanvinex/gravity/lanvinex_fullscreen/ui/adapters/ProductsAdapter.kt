/*
 * Renders a product list into list_item_products rows and marks each row's wishlist button as
 * selected when a product with the same idProduct is in productsWishlist. Outside details mode, a
 * tap on the row or on the button goes to the listener from setOnClickListener with the tag "Item"
 * or "Wishlist", and the wishlist tap also sends the new selected state. A product named
 * "advertising_banner_onShow" is drawn as a full banner instead, and its tap is reported as
 * "Banner". setWishlist and updateWishlist both swap the wishlist and rebind every row.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListProducts
import com.lanvinex.gravity.lanvinex_fullscreen.data.Products
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil

/**
 * Products Adapter is responsible for rendering each position of the products list
 * @property products the products to show
 */
class ProductsAdapter(
    private val products: Products?,
    private var productsWishlist: ListProducts?,
    private val isDetails: Boolean = false
) : RecyclerView.Adapter<ProductsAdapter.ViewHolder>() {

    /**
     * This is assigned in onCreateViewHolder, which RecyclerView always runs before the first bind
     * that reads it.
     */
    private lateinit var mContext: Context
    private lateinit var view: View
    private lateinit var adapterOnClickListener: AdapterOnClickListener
    /**
     * setOnClickListener assigns the same object here and to adapterOnClickListener.
     */
    private lateinit var adapterOnClickListenerWishList: AdapterOnClickListener

    //Defining adapter view and context
    //Defining view holder by inflating the layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_products, parent, false)
        mContext = view.context
        return ViewHolder(view)
    }

    fun setWishlist(productsWishlist: ListProducts?) {
        this.productsWishlist = productsWishlist
        notifyDataSetChanged()
    }

    /**
     * Each position has its own view type (see getItemViewType), so a holder is only rebound for
     * the position it was created for.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        products?.get(position).let {
            //Setting data to each view
            holder.tvName.text = it?.name

            //Setting price and company
            holder.tvPrice.text = run {
                //Validating if price exists
                val price = products?.get(position)?.indicativePrice
                    ?: (products?.get(position)?.discountedPrice ?: products?.get(position)?.price)

                //If not found price showing a price not available message
                if (price != null && price > 0) mContext.getString(R.string.price, price)
                else mContext.getString(R.string.price_not_available)
            }

            // The company is formatted into the underline_text resource and parsed as legacy HTML,
            // so markup in that resource is rendered rather than shown as text.
            holder.tvBrand.text = HtmlCompat.fromHtml(
                mContext.getString(
                    R.string.underline_text,
                    products?.get(position)?.pharmaceuticalCompany
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            //Setting images by using Glide
            val urlImg = products?.get(position)?.urlImg ?: ""
            GlideUtil.setProductImage(mContext, urlImg , holder.img)

            //Setting wishlist isSelected state
            val product = productsWishlist?.products?.find { product ->
                it?.idProduct == product.idProduct
            }

            product.let {
                holder.btnWishList.isSelected = product != null
            }
            //Setting item click listener and on click to wishlist button
            if (isDetails) {
                // In details mode the button is hidden and no click listeners are set on the row.
                holder.btnWishList.visibility = View.GONE
            }
            else {
                holder.btnWishList.setOnClickListener {
                    // The selection is flipped on screen before it is reported. productsWishlist
                    // is not changed here, so a later rebind shows the old state until the caller
                    // passes a new list to updateWishlist or setWishlist.
                    it.isSelected = !it.isSelected
                    adapterOnClickListenerWishList.onClick(view, position, "Wishlist", it.isSelected)
                }
                holder.itemView.setOnClickListener {
                    adapterOnClickListener.onClick(view, position, "Item")
                }
                holder.btnWishList.visibility = View.VISIBLE
            }

            // This check runs after the wishlist setup, so its GONE wins over the VISIBLE set
            // above, and its "Banner" listener replaces the "Item" one.
            if (it?.name == "advertising_banner_onShow"){
                holder.containerInfoData.visibility = View.GONE
                holder.containerImgData.visibility = View.GONE
                holder.btnWishList.visibility = View.GONE
                holder.bannerImg.visibility = View.VISIBLE
                val urlImg = products?.get(position)?.urlImg ?: ""
                GlideUtil.setProductImageBanner(mContext, urlImg , holder.bannerImg)
                holder.itemView.setOnClickListener {
                    adapterOnClickListener.onClick(view, position, "Banner")
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return products!!.size
    }

    /**
     * Sets the listener for item clicks and wishlist clicks
     */
    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        // Item taps and wishlist taps share one listener and are told apart by the tag string
        // passed to onClick.
        adapterOnClickListenerWishList = adapterOnClickListener
        this.adapterOnClickListener = adapterOnClickListener
    }

    /**
     * This has the same effect as setWishlist: it replaces the list and calls
     * notifyDataSetChanged, so every visible row rebinds.
     */
    fun updateWishlist(products: ListProducts?) {
        productsWishlist = products
        notifyDataSetChanged()
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val tvName: TextView = view.findViewById(R.id.tv_name_list_item_products)
        val tvPrice: TextView = view.findViewById(R.id.tv_price_list_item_products)
        val tvBrand: TextView = view.findViewById(R.id.tv_brand_list_item_products)
        val img: ImageView = view.findViewById(R.id.img_list_item_products)
        val btnWishList: ImageView = view.findViewById(R.id.btn_wishlist_list_item_products)
        val containerInfoData: LinearLayout = view.findViewById(R.id.container_info_tv_single_product)
        val containerImgData: RelativeLayout = view.findViewById(R.id.container_images_single_product)
        val bannerImg: ImageView = view.findViewById(R.id.img_banner_advertising)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The view type equals the position, so rows are never recycled across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
