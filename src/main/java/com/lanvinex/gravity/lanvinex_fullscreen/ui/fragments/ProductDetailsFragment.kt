/*
 * Shows one product: its name, price, company, flags, tags, description sections, similar products
 * and an ad. init runs only inside the first onCreateView. It reads idProduct and the origin flags
 * from the arguments, and it takes the favorite pharmacy and the wishlist from encrypted prefs. It
 * then starts the product, similar-product and ad requests together, and the loading dialog stays
 * up until the product answer arrives. Because the view is kept, returning through the back stack
 * shows the data already loaded, and onResume refreshes only the cart and the wishlist marks.
 * Wishlist changes go through Util.addRemoveToWishlist, and adding to the cart needs a signed-in
 * user and a favorite pharmacy.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.ADV
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteAddresses
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListProducts
import com.lanvinex.gravity.lanvinex_fullscreen.data.Product
import com.lanvinex.gravity.lanvinex_fullscreen.data.Products
import com.lanvinex.gravity.lanvinex_fullscreen.data.UserCart
import com.lanvinex.gravity.lanvinex_fullscreen.data.WishlistProduct
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentProductDetailsBinding
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.UserCartActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.WishlistActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.CategoriesExpandableListAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.ProductsAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.TagAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.CallbackUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductDetailsFragment : Fragment(), AdapterOnClickListener {
    private lateinit var binding: FragmentProductDetailsBinding
    private var mContext: Context? = null
    private var savedViewInstance: View? = null

    /**
     * 0 when no "idProduct" argument is given.
     */
    private var idProduct: Long = 0L
    private var isWishlist: Boolean = false
    private var isUsercart: Boolean = false
    private var isProductCheckoutSuggestion: Boolean = false
    /**
     * The pharmacy of the favorite cached address; null for guests or when no address is flagged
     * favorite. It is sent with every product request and is required for adding to the cart.
     */
    var idPharmacy: Long? = null

    /**
     * Null until the product answer arrives, so the wishlist toggle, the company link and the zoom
     * image have no product to act on before then.
     */
    private var product: Product? = null
    /**
     * A single list instance, shared by the similar-products adapter and onClick, so positions
     * from the adapter index the same items the callback appended.
     */
    private val similarProducts = Products()
    private var productsWishlist: ListProducts? = null

    lateinit var serviceRetriever: RetrofitAPIClient
    lateinit var alertDialogLoading: Dialog
    private lateinit var mSharedPreferences: Prefs

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // init runs here, once per fragment, so requests are not repeated when the kept view is
        // shown again; it needs mContext, which onAttach sets earlier.
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_details, container, false)
            savedViewInstance = binding.root
            init()
        }
        return savedViewInstance
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun onResume() {
        super.onResume()
        // the cart and the wishlist may have changed in another screen or in a list
        if (Util.isLogged) serviceRetriever.getUserCart(CallbackUtil(mContext!!, binding).callbackUserCart)
        // Until the product arrives, showProduct sets the wishlist button itself.
        if (Util.isLogged && product != null) {
            // The wishlist is read again from the "wishlist" prefs entry so the marks match
            // changes made on other screens.
            productsWishlist = GsonBuilder().create().fromJson(mSharedPreferences.prefs.getString("wishlist", null), ListProducts::class.java)
            binding.btnAddRemoveToWishListProductDetails.isSelected =
                productsWishlist?.products?.any { it.idProduct == idProduct } == true
            (binding.recyclerViewSimilarProductProductsDetails.adapter as? ProductsAdapter)?.updateWishlist(productsWishlist)
        }
    }

    override fun onClick(view: View, position: Int, type: String?, isSelected: Boolean?, extra: Any?) {
        when (type) {
            "Item" -> findNavController().navigate(
                R.id.action_productDetails_to_productDetails,
                bundleOf("idProduct" to similarProducts[position].idProduct, "isWishlist" to isWishlist)
            )
            "Wishlist" -> {
                // isSelected is the new state reported by the adapter, and it decides whether the
                // product is added or removed.
                if (Util.isLogged) Util(mContext!!).addRemoveToWishlist(isSelected!!,
                    WishlistProduct(similarProducts[position].idProduct), similarProducts[position], mSharedPreferences)
                else showNotLogged()
            }
        }
    }

    private fun init() {
        serviceRetriever = RetrofitAPIClient(mContext!!)
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()

        // get argument
        idProduct = arguments?.getLong("idProduct") ?: 0L
        // The default of false covers a missing key, and ?: false covers missing arguments.
        isWishlist = arguments?.getBoolean("isWishlist", false) ?: false
        isUsercart = arguments?.getBoolean("isUsercart", false) ?: false
        isProductCheckoutSuggestion = arguments?.getBoolean("isProductCheckoutSuggestion", false) ?: false

        if (Util.isLogged) {
            val favoriteAddresses: FavoriteAddresses? = GsonBuilder().create()
                .fromJson(mSharedPreferences.prefs.getString("addresses", null), FavoriteAddresses::class.java)
            idPharmacy = favoriteAddresses?.favoriteAddresses?.firstOrNull { it.isFavorite }?.idPharmacy
            // A missing "wishlist" entry gives null, and every product then shows as not in the
            // wishlist.
            productsWishlist = GsonBuilder().create()
                .fromJson(mSharedPreferences.prefs.getString("wishlist", null), ListProducts::class.java)
        }

        // Opened from the wishlist or from the cart, the screen behind is the one these buttons open.
        // A product already in the cart is changed from the cart.
        if (isWishlist) binding.btnWishlist.visibility = View.GONE
        // Opened from the cart or as a checkout suggestion, the cart shortcut is hidden; from the
        // cart, both add-to-cart buttons are hidden too.
        if (isUsercart || isProductCheckoutSuggestion) binding.btnCart.visibility = View.GONE
        if (isUsercart) {
            binding.btnAddToCart.visibility = View.GONE
            binding.btnAddToCartInvisible.visibility = View.GONE
        }

        binding.backArrow.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.btnWishlist.setOnClickListener {
            if (Util.isLogged) startActivity(Intent(mContext!!, WishlistActivity::class.java)) else showNotLogged()
        }

        binding.btnCart.setOnClickListener {
            // The request is started on the activity, so the cart's result goes to the activity
            // rather than to this fragment.
            if (Util.isLogged) activity?.startActivityForResult(Intent(mContext!!, UserCartActivity::class.java), Util.USERCART_REQUEST_CODE) else showNotLogged()
        }

        binding.btnAddRemoveToWishListProductDetails.setOnClickListener {
            if (Util.isLogged) {
                product?.let { p ->
                    it.isSelected = !it.isSelected
                    Util(mContext!!).addRemoveToWishlist(it.isSelected, WishlistProduct(p.idProduct), p, mSharedPreferences)
                }
            } else showNotLogged()
        }

        binding.btnAddToCart.setOnClickListener {
            // A guest is asked to sign in, a user with no favorite pharmacy gets the no-address
            // dialog, and only then is the product sent to the cart.
            if (!Util.isLogged) showNotLogged()
            else if (idPharmacy == null) AlertDialogUtility.customAlertDialogNoAddress(mContext!!)
            else serviceRetriever.addProductToCart(
                CallbackUtil(mContext!!, binding).callbackUserCart,
                UserCart(null, null, null, null, null, idPharmacy, null, idProduct, 1)
            )
        }

        binding.imgProductDetails.setOnClickListener {
            // The URL is null while the product has not loaded.
            findNavController().navigate(R.id.action_productDetails_to_productImageZoom, bundleOf("URLImg" to product?.urlImg))
        }

        binding.btnEquivalentsProductDetails.setOnClickListener {
            findNavController().navigate(
                R.id.action_productDetails_to_productsList,
                bundleOf("type" to ProductsListFragment.EQUIVALENT_PRODUCTS, "idProduct" to idProduct, "isWishlist" to isWishlist)
            )
        }

        binding.btnViewAllSimilarProductDetails.setOnClickListener {
            findNavController().navigate(
                R.id.action_productDetails_to_productsList,
                bundleOf("type" to ProductsListFragment.SIMILAR_PRODUCTS, "idProduct" to idProduct, "isWishlist" to isWishlist)
            )
        }

        binding.tvPharmaceuticalCompanyProductDetails.setOnClickListener {
            product?.let {
                findNavController().navigate(
                    R.id.action_productDetails_to_productsList,
                    bundleOf(
                        "type" to ProductsListFragment.PHARMACEUTICAL_COMPANY,
                        "idPharmaceuticalCompany" to it.idPharmaceuticalCompany,
                        "pharmaceuticalCompany" to it.pharmaceuticalCompany,
                        "isWishlist" to isWishlist
                    )
                )
            }
        }

        binding.btnCloseAdv.setOnClickListener {
            binding.rlAdv.visibility = View.GONE
            binding.imgAdvInvisible.visibility = View.GONE
        }

        // The dialog is dismissed by callbackProduct on both success and failure; the other two
        // requests never touch it.
        alertDialogLoading.show()
        serviceRetriever.getProduct(callbackProduct, idProduct, idPharmacy)
        serviceRetriever.getSimilarProduct(callbackSimilarProducts, idProduct, 1, 14, idPharmacy)
        serviceRetriever.getADV(callbackADV)
    }

    private fun showProduct(p: Product) {
        product = p
        binding.tvNameProductDetails.text = p.name
        // The indicative price comes first, then the discounted price, then the list price: with
        // null, 8.5 and 10 the page shows 8.5. A null or zero result shows the not-available text.
        val price = p.indicativePrice ?: (p.discountedPrice ?: p.price)
        binding.tvPriceProductDetails.text =
            if (price != null && price > 0) mContext!!.getString(R.string.price, price)
            else mContext!!.getString(R.string.price_not_available)
        // The company name is put into an HTML string resource and parsed, so it appears as styled
        // link text.
        binding.tvPharmaceuticalCompanyProductDetails.text = HtmlCompat.fromHtml(
            mContext!!.getString(R.string.underline_text, p.pharmaceuticalCompany), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.tvShortDescriptionProductDetails.text = p.shortDescription
        GlideUtil.setProductImage(mContext!!, p.urlImg, binding.imgProductDetails)

        binding.rlPrescriptionProductDetails.visibility = if (p.hasPrescription) View.VISIBLE else View.GONE
        // Only products of class "A" show the exemption row.
        binding.rlExemptionProductDetails.visibility = if (p.productClass == "A") View.VISIBLE else View.GONE
        // The flag is nullable, and == true treats null as no cashback.
        binding.rlCashbackProductDetails.visibility = if (p.hasCashbackApplicable == true) View.VISIBLE else View.GONE
        binding.btnAddRemoveToWishListProductDetails.isSelected =
            productsWishlist?.products?.any { it.idProduct == p.idProduct } == true

        p.tags?.let {
            binding.recyclerViewTagProduct.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerViewTagProduct.adapter = TagAdapter(it)
        }

        // Leaflet sections: a tap on the leaflet row opens all its items
        val notPresent = mContext!!.getString(R.string.not_present)
        val leafletTitle = mContext!!.getString(R.string.leaflet)
        // linkedMapOf keeps insertion order, so titleList lists the groups in the order shown:
        // description, dosage, storage, leaflet. Storage falls back to the leaflet's Conserv, then
        // to the not-present text; the leaflet group has no children.
        val sections = linkedMapOf(
            mContext!!.getString(R.string.description) to listOf(p.description ?: notPresent),
            mContext!!.getString(R.string.dosage) to listOf(p.leaflet?.Posologia ?: notPresent),
            mContext!!.getString(R.string.storage_conditions) to listOf(p.storageConditions ?: p.leaflet?.Conserv ?: notPresent),
            leafletTitle to listOf()
        )
        val titleList = ArrayList(sections.keys)
        binding.expandableListViewProductDetails.setAdapter(CategoriesExpandableListAdapter(mContext!!, titleList, sections))
        // Returning true consumes the tap on the leaflet group, which opens the leaflet screen
        // instead of expanding; false lets the other groups expand as usual.
        binding.expandableListViewProductDetails.setOnGroupClickListener { _, _, groupPosition, _ ->
            if (titleList[groupPosition] == leafletTitle) {
                findNavController().navigate(
                    R.id.action_productDetails_to_leafletItem,
                    bundleOf("leafletJSON" to p.leaflet?.let { Gson().toJson(it) })
                )
                true
            } else false
        }
    }

    private fun showNotLogged() {
        // OK only closes the dialog, while the login button leaves for the main fragment.
        AlertDialogUtility.customAlertDialogNotLogged(mContext!!)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setNegativeButton(R.string.login) { _, _ ->
                findNavController().navigate(ProductDetailsFragmentDirections.actionProductDetailsToMainFragment())
            }.show()
    }

    private val callbackProduct = object : Callback<Product> {
        override fun onResponse(call: Call<Product>, response: Response<Product>) {
            // The dialog is closed before the reply is checked, so it never stays up after an
            // answer.
            alertDialogLoading.dismiss()
            if (response.isSuccessful) {
                response.body()?.let { showProduct(it) }
            } else Log.d("TAGERR", serviceRetriever.parseError(response).message)
        }

        override fun onFailure(call: Call<Product>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) Util(mContext!!).toastNoInternet.show()
        }
    }

    private val callbackSimilarProducts = object : Callback<Products> {
        override fun onResponse(call: Call<Products>, response: Response<Products>) {
            // An error, a null body or an empty list hides the similar-products block.
            if (response.isSuccessful && !response.body().isNullOrEmpty()) {
                // Items are appended to the shared list; since init runs once per fragment, only
                // one answer arrives.
                similarProducts.addAll(response.body()!!)
                binding.llSimilarProductProductsDetails.visibility = View.VISIBLE
                binding.recyclerViewSimilarProductProductsDetails.apply {
                    layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    // The adapter gets the wishlist as it stands now; later changes reach it
                    // through updateWishlist in onResume.
                    adapter = ProductsAdapter(similarProducts, productsWishlist).apply {
                        setOnClickListener(this@ProductDetailsFragment)
                    }
                }
            } else binding.llSimilarProductProductsDetails.visibility = View.GONE
        }

        override fun onFailure(call: Call<Products>, t: Throwable) {
            if (t is NoConnectivityException) Util(mContext!!).toastNoInternet.show()
        }
    }

    private val callbackADV = object : Callback<ADV> {
        override fun onResponse(call: Call<ADV>, response: Response<ADV>) {
            val adv = response.body()
            if (response.isSuccessful && adv != null) {
                binding.rlAdv.visibility = View.VISIBLE
                // keeps the end of the page clear of the banner
                binding.imgAdvInvisible.visibility = View.INVISIBLE
                GlideUtil.setProductImage(mContext!!, adv.urlImg, binding.imgAdv, DiskCacheStrategy.NONE)
                binding.imgAdv.setOnClickListener {
                    // A tap opens the ad's link with ACTION_VIEW in whichever app handles it; an
                    // ad without a link ignores taps.
                    adv.link?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                }
            } else binding.rlAdv.visibility = View.GONE
        }

        override fun onFailure(call: Call<ADV>, t: Throwable) {
            // When the ad request fails, the ad block keeps the visibility set in the layout.
            if (t is NoConnectivityException) Util(mContext!!).toastNoInternet.show()
        }
    }
}
