/*
 * Shows the wishlist cached as JSON under "wishlist" in encrypted preferences and lets the user
 * open or remove its products. onCreate reads the stored user's token, sends a wishlist request
 * with a CallbackUtil callback, and builds the list from the cache. onResume rebuilds it again.
 * initWishlist parses the cache, sets the count text and hands the parsed ListProducts to
 * initRecyclerView, which creates the adapter once and only updates it afterwards. A deletion
 * sends a request, drops the product from the cached list, saves that list and rebuilds the
 * screen.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListProducts
import com.lanvinex.gravity.lanvinex_fullscreen.data.Product
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.data.WishlistProduct
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.ActivityWishlistBinding
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.ProductsWishlistAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.CallbackUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class WishlistActivity : AppCompatActivity(), AdapterOnClickListener {

    private var viewAdapter: RecyclerView.Adapter<ProductsWishlistAdapter.ViewHolder>? = null
    private var viewManager: RecyclerView.LayoutManager? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var mSharedPreferences: Prefs
    private lateinit var mContext: Context
    private lateinit var products: ArrayList<Product>
    private lateinit var tokenUser: String
    private lateinit var serviceRetriever: RetrofitAPIClient
    private lateinit var binding: ActivityWishlistBinding
    /**
     * Null when no "wishlist" entry is stored or the JSON parses to nothing.
     */
    private var productsWishlist: ListProducts? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWishlistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this

        mSharedPreferences = Util(mContext).initEncryptedPrefs()
        // Both non-null assertions throw if no "user" JSON is stored or it has no token_user.
        tokenUser = GsonBuilder()
            .create()
            .fromJson(mSharedPreferences.prefs.getString("user", null), User::class.java)!!.token_user!!
        serviceRetriever = RetrofitAPIClient(mContext)

        serviceRetriever.getWishlist(CallbackUtil(mContext).callbackWishList)

        binding.btnClose.setOnClickListener {
            finish()
        }
        // Runs straight after the request is sent, so it shows whatever the cache holds at that
        // moment.
        initWishlist()
    }

    @SuppressLint("SetTextI18n")
    private fun initWishlist() {
        val json = mSharedPreferences.prefs.getString("wishlist", null)
        productsWishlist = GsonBuilder().create().fromJson(json, ListProducts::class.java)
        // Falls back to 0 when the cache is missing or has no products list, e.g. no stored JSON
        // gives 0 and the empty-wishlist label.
        val nProducts = productsWishlist?.products?.size ?: 0
        if (nProducts > 0) {
            // products is the same list object as productsWishlist.products, so removing from it
            // in onClick also changes productsWishlist.
            products = productsWishlist?.products!!
            if (products.size == 1) {
                binding.tvNWishlistProducts.text = mContext.getString(R.string.one_product)
            } else binding.tvNWishlistProducts.text = mContext.getString(R.string.n_products, products.size)

        } else {
            binding.tvNoProductsInTheWishlist.visibility = View.VISIBLE
            binding.tvNWishlistProducts.text = mContext.getString(R.string.n_products, 0)
        }
        initRecyclerView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        // The adapter is built on the first call only; later calls pass the new data to the
        // existing adapter and redraw every row.
        if (viewAdapter == null) {
            viewManager = LinearLayoutManager(mContext)
            viewAdapter = ProductsWishlistAdapter(productsWishlist)
            (viewAdapter as ProductsWishlistAdapter).setOnClickListener(this)
            recyclerView = binding.recyclerViewWishlist.apply {
                // use this setting to improve performance if you know that changes
                // in content do not change the layout size of the RecyclerView
                setHasFixedSize(true)
                // use a linear layout manager
                layoutManager = viewManager
                // specify an viewAdapter
                adapter = viewAdapter
            }
        } else {
            (viewAdapter as ProductsWishlistAdapter).update(productsWishlist)
            viewAdapter!!.notifyDataSetChanged()
        }

    }

    /**
     * position indexes products, which is only assigned once the cache has held at least one
     * product. "Item" opens the product screen in wishlist mode, and "Delete" removes the product.
     */
    override fun onClick(view: View, position: Int, type: String?, isSelected: Boolean?, extra: Any?) {
        if (type == "Item") {
            val productIntent = Intent(this, SearchProductActivity::class.java)
            productIntent.putExtra("idProduct", products[position].idProduct)
            productIntent.putExtra("isWishlist", true)
            startActivity(productIntent)
        } else if (type == "Delete") {
            val idProduct = products[position].idProduct
            val body = WishlistProduct(idProduct)
            serviceRetriever.deleteProductFromWishlist(CallbackUtil(mContext).callbackAddRemoveToWishlist, body)
            // Looks the product up by id in the cached list; if none matches, remove gets null and
            // the list is left unchanged.
            val productToDelete =
                productsWishlist?.products?.find { it.idProduct == products[position].idProduct }
            products.remove(productToDelete)
            // Saves the shortened list so that initWishlist, which reads from preferences, shows
            // it without waiting for the server.
            mSharedPreferences.write("wishlist", productsWishlist)
            if (products.size == 0) {
                binding.tvNoProductsInTheWishlist.visibility = View.VISIBLE
            }
            initWishlist()

        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds from the cache each time the screen returns to the foreground, for example
        // after the product screen closes.
        initWishlist()
    }

}
