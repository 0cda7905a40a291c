/*
 * Shows a paged product list whose source is picked by the "type" argument: similar, equivalent,
 * pharmaceutical company, category, or a free-text search (SHOW_ALL). For a logged-in user, init
 * first reads the user, the wishlist and the favorite pharmacy from encrypted prefs, and then
 * fires the first request. Retrofit callbacks write into the shared products list and build the
 * RecyclerView the first time data arrives. Non-search modes fetch the next page when the list
 * hits the bottom. SHOW_ALL instead has a debounced search box and a filter panel, which is built
 * from the first search response and rebuilt after each text change.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.ADV
import com.lanvinex.gravity.lanvinex_fullscreen.data.BannersData
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteAddresses
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListProducts
import com.lanvinex.gravity.lanvinex_fullscreen.data.Products
import com.lanvinex.gravity.lanvinex_fullscreen.data.ProductsFilter
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.data.WishlistProduct
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentProductsListBinding
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.FilterAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.ProductsAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as the click listener for both the products adapter and the filter adapter; onClick
 * branches on the type string each adapter passes in.
 */
class ProductsListFragment : Fragment(), AdapterOnClickListener {
    /**
     * Inflated only once, on the first onCreateView, and reused after that along with the cached
     * root view.
     */
    private lateinit var binding: FragmentProductsListBinding

    var mContext: Context? = null
    /**
     * Page counter starting at 1. Only the scroll listener advances it, and only outside SHOW_ALL,
     * so search requests always send the value it currently holds.
     */
    var page = 1
    var pageSize = 14

    /**
     * Pharmacy of the first favorite address. It stays null when the user is not logged in or has
     * no favorite, and it is passed to most requests but not to the equivalent or pharmaceutical
     * company ones.
     */
    var idPharmacy: Long? = null
    private var tokenUser: String? = null

    /**
     * Set to false once a paged response comes back empty; after that the scroll listener stops
     * asking for more pages.
     */
    private var hasProducts = true
    /**
     * Both flags are read from the arguments and passed on unchanged to the product details
     * screen.
     */
    private var isWishlist: Boolean = false
    private var isUsercart: Boolean = false

    /**
     * Values of the selected filters, one list per filter type. onClick joins each with commas
     * into the search query, and every text change clears all three.
     */
    private var pharmaceuticalFormList = ArrayList<String>()
    private var pharmaceuticalCompanyList = ArrayList<String>()
    private var hasPrescriptionList = ArrayList<String>()

    private var recyclerView: RecyclerView? = null
    private var viewManager: RecyclerView.LayoutManager? = null
    var viewAdapter: RecyclerView.Adapter<ProductsAdapter.ViewHolder>? = null

    private var viewManagerFilter: RecyclerView.LayoutManager? = null
    var viewAdapterFilter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    lateinit var serviceRetriever: RetrofitAPIClient
    lateinit var alertDialogLoading: Dialog

    /**
     * One list instance for the whole screen. Callbacks add to, clear or insert into it in place
     * and then notify the adapter that was built from it.
     */
    lateinit var products: Products
    /**
     * Flat list of header rows and option rows for the filter panel; it stays null until the first
     * search response arrives.
     */
    var filters: ArrayList<ProductsFilter>? = null

    private var productsWishlist: ListProducts? = null
    private lateinit var mSharedPreferences: Prefs
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Cached root view. When the fragment comes back from the back stack, the same view is
     * returned, so init and the first fetch do not run again.
     */
    private var savedViewInstance: View? = null

    /**
     * Builds the view and runs init only when no cached view exists; later calls return the cached
     * root as it is.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_products_list,
                container,
                false
            )
            savedViewInstance = binding.root

            init()
        }
        return savedViewInstance!!
    }

    /**
     * Callbacks and helpers read mContext, which is set here and cleared again in onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    /**
     * "Wishlist" toggles the product for a logged-in user, "Item" opens its details, "Banner" logs
     * an analytics event named after the description, and "Filter" toggles a filter value and then
     * reruns the search.
     */
    override fun onClick(
        view: View,
        position: Int,
        type: String?,
        isSelected: Boolean?,
        extra: Any?
    ) {
        when (type) {
            "Wishlist" -> {
                if (Util.isLogged) {
                    // The position indexes products directly, and banner rows inserted at index 0
                    // are part of that list.
                    val product: WishlistProduct = WishlistProduct(products[position].idProduct)

                    Util(mContext!!).addRemoveToWishlist(isSelected!!, product,
                        products[position], mSharedPreferences)
                }
            }
            "Item" -> {
                val idProduct: Long = products[position].idProduct
                val bundle: Bundle = bundleOf(
                    "idProduct" to idProduct,
                    "isWishlist" to isWishlist,
                    "isUsercart" to isUsercart
                )
                findNavController().navigate(R.id.action_productsList_to_productDetails, bundle)
            }
            "Banner" -> {
                if (products[position].description != null) {
                    firebaseAnalytics.logEvent(products[position].description!!, null)
                }
            }
            "Filter" -> {
                // A filter type outside these three, such as a HEADER row, changes none of the
                // lists, but the search below still runs.
                when (filters?.get(position)?.type) {
                    "PHARMACEUTICAL_FORM" -> {
                        // The value is stored as its string form. For example, selecting forms
                        // with ids 3 and 7 produces "3,7" in the query, and the prescription rows
                        // contribute "true" or "false".
                        if (isSelected!!) pharmaceuticalFormList.add(filters?.get(position)?.value.toString())
                        else pharmaceuticalFormList.remove(filters?.get(position)?.value.toString())
                    }
                    "PRESCRIPTION" -> {
                        if (isSelected!!) hasPrescriptionList.add(filters?.get(position)?.value.toString())
                        else hasPrescriptionList.remove(filters?.get(position)?.value.toString())
                    }
                    "PHARMACEUTICAL_COMPANY" -> {
                        if (isSelected!!) pharmaceuticalCompanyList.add(filters?.get(position)?.value.toString())
                        else pharmaceuticalCompanyList.remove(filters?.get(position)?.value.toString())
                    }
                }

                // Reruns the search with the current text and all selected filters; callbackSearch
                // replaces the list with the results.
                serviceRetriever.getSearchProduct(
                    callbackSearch,
                    autoCompleteTextView.text.toString(),
                    page,
                    pageSize,
                    pharmaceuticalFormList.joinToString(","),
                    hasPrescriptionList.joinToString(","),
                    pharmaceuticalCompanyList.joinToString(","),
                    idPharmacy,
                    true
                )
            }
        }
    }

    /**
     * Refreshes the wishlist state only once the adapter exists, so the heart icons reflect
     * changes made on other screens when the user returns.
     */
    override fun onResume() {
        super.onResume()
        if (viewAdapter != null) { // reload the wishlist from the shared prefs and refresh the adapter
            if (Util.isLogged) {
                productsWishlist = null
                val string: String? = mSharedPreferences.prefs.getString("wishlist", null)
                productsWishlist = GsonBuilder().create().fromJson(string, ListProducts::class.java)
                (viewAdapter as ProductsAdapter).updateWishlist(productsWishlist)
            }
        }
    }

    /**
     * The service and the loading dialog are created first because every show* call and callback
     * uses them; the dialog stays up until a callback or the first list layout dismisses it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        firebaseAnalytics = Firebase.analytics

        serviceRetriever = RetrofitAPIClient(mContext!!)
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)
        alertDialogLoading.show()

        products = Products()

        // Logged-out users skip this block, so mSharedPreferences stays uninitialized and
        // tokenUser, productsWishlist and idPharmacy stay null.
        if (Util.isLogged) {
            mSharedPreferences = Util(mContext!!).initEncryptedPrefs()
            val userSave: String? = mSharedPreferences.prefs.getString(
                "user",
                null
            )
            val gson: Gson = GsonBuilder().create()
            val userDecrypted: User = gson.fromJson(userSave, User::class.java)
            tokenUser = userDecrypted.token_user!!

            val productsWishlistSave: String? = mSharedPreferences.prefs.getString(
                "wishlist",
                null
            )
            productsWishlist =
                GsonBuilder().create().fromJson(productsWishlistSave, ListProducts::class.java)

            val favoriteAddressesSave: String? = mSharedPreferences.prefs.getString(
                "addresses",
                null
            )

            val favoriteAddresses: FavoriteAddresses? =
                GsonBuilder().create().fromJson(favoriteAddressesSave, FavoriteAddresses::class.java)

            if (favoriteAddresses != null)
                // Takes the pharmacy of the first address marked favorite; if none is marked,
                // idPharmacy stays null.
                idPharmacy =
                    favoriteAddresses.favoriteAddresses.firstOrNull { a -> a.isFavorite }?.idPharmacy
        }

        binding.backArrow.setOnClickListener {
            findNavController().popBackStack()
        }

        // get argument
        if (arguments != null) {
            // A missing flag defaults to false.
            isWishlist = requireArguments().getBoolean("isWishlist", false)
            isUsercart = requireArguments().getBoolean("isUsercart", false)

            // Chooses the first request. A missing or unknown type sends no request, and the
            // loading dialog shown above stays open.
            when (arguments?.getString("type")) {
                EQUIVALENT_PRODUCTS -> {
                    showEquivalentProducts(page, pageSize)
                }
                SIMILAR_PRODUCTS -> {
                    showSimilarProducts(page, pageSize)
                }
                PHARMACEUTICAL_COMPANY -> {
                    showPharmaceuticalCompany(page, pageSize)
                }
                SHOW_ALL -> {
                    showAllProducts(page, pageSize)
                }
                CATEGORY -> {
                    showAllProductsCategory(page, pageSize)
                }
            }
        }

        // filter and search are only shown for the SHOW_ALL flow
        if (arguments?.getString("type") == SHOW_ALL) {
            binding.btnFilter.visibility = View.VISIBLE
            binding.autocompleteProductsList.visibility = View.VISIBLE
        } else {
            // The button goes INVISIBLE and keeps its space, while the search field goes GONE and
            // gives up its space.
            binding.btnFilter.visibility = View.INVISIBLE
            binding.autocompleteProductsList.visibility = View.GONE
        }

        binding.btnCloseFilter.setOnClickListener {
            binding.llFilterProductsList.visibility = View.GONE
        }

        binding.btnFilter.setOnClickListener {
            binding.llFilterProductsList.visibility = View.VISIBLE
        }

        //autoCompleteTextView
        autoCompleteTextView = binding.autocompleteProductsList

        // Clearing the text goes through afterTextChanged, which resets the filters and only swaps
        // the icon; it sends no request.
        autoCompleteTextView.onRightDrawableClicked {
            if (it.text.isNotEmpty()) {
                it.text.clear()
            }
        }

        autoCompleteTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Every edit clears the filter rows and all selections, so the next search response
            // rebuilds the filter panel from scratch.
            override fun afterTextChanged(editable: Editable?) {
                filters?.clear()
                viewAdapterFilter?.notifyDataSetChanged()
                pharmaceuticalFormList.clear()
                hasPrescriptionList.clear()
                pharmaceuticalCompanyList.clear()

                // Cancels the search still waiting from the previous keystroke. If "asp" is typed
                // quickly, only "asp" is sent, 500 ms after the last key.
                job?.cancel()

                // Empty text sends no request and leaves the current results on screen; only the
                // clear icon is removed.
                if (editable.toString().isNotEmpty()) {
                    autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.search,
                        0,
                        R.drawable.close_green,
                        0
                    )

                    // The job is kept so the next edit can cancel it while it is still in its
                    // delay.
                    job = GlobalScope.launch {
                        delay(500) // debounce

                        serviceRetriever.getSearchProduct(
                            callbackSearch,
                            editable.toString(),
                            page,
                            pageSize,
                            null,
                            null,
                            null,
                            idPharmacy,
                            true
                        )
                    }
                } else {
                    autoCompleteTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.search,
                        0,
                        0,
                        0
                    )
                }
            }
        })
    }

    /**
     * Pending debounced search, or null before the first edit.
     */
    private var job: Job? = null

    /**
     * Requires filters to be non-null. It is called only from callbackSearch right after the
     * filter list has been filled, and it creates the filter adapter once.
     */
    fun initRecyclerViewFilter() {
        mContext?.let {
            viewManagerFilter = LinearLayoutManager(it)
            viewAdapterFilter = FilterAdapter(filters!!).apply {
                setOnClickListener(this@ProductsListFragment)
            }

            binding.recyclerViewFilterProductsList.apply {
                setHasFixedSize(true)
                layoutManager = viewManagerFilter
                adapter = viewAdapterFilter
            }
        }
    }

    /**
     * Creates the products adapter once. It is called on the first non-empty paged response or on
     * the first search response, whichever comes first.
     */
    fun initRecyclerView() {
        mContext?.let { context ->
            viewManager = LinearLayoutManager(context)
            viewAdapter = ProductsAdapter(products, productsWishlist)

            // A one-shot listener: it dismisses the loader after the list's first layout, then
            // removes itself so later layouts do not touch the dialog.
            with(binding.recyclerViewProductsList.viewTreeObserver) {
                addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() { //Dismiss dialog on load products list
                        dismissLoader()
                        binding.recyclerViewProductsList.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                    }
                })
            }

            (viewAdapter as ProductsAdapter).setOnClickListener(this)

            binding.recyclerViewProductsList.apply {
                recyclerView = this
                setHasFixedSize(true)
                layoutManager = viewManager
                adapter = viewAdapter

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // canScrollVertically(1) returns false once the list can no longer scroll
                        // down, meaning the bottom has been reached.
                        if (!recyclerView.canScrollVertically(1) && arguments != null) {
                            if (hasProducts) {
                                if (arguments?.getString("type") != SHOW_ALL) {
                                    // The page number is raised before the request, so the first
                                    // time the bottom is reached, page 2 is requested;
                                    // callbackList appends the result.
                                    page++

                                    alertDialogLoading.show()

                                    when (arguments?.getString("type")) {
                                        EQUIVALENT_PRODUCTS -> {
                                            showEquivalentProducts(page, pageSize)
                                        }
                                        SIMILAR_PRODUCTS -> {
                                            showSimilarProducts(page, pageSize)
                                        }
                                        PHARMACEUTICAL_COMPANY -> {
                                            showPharmaceuticalCompany(page, pageSize)
                                        }
                                        CATEGORY -> {
                                            showAllProductsCategory(page, pageSize)
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
            }

        }
    }

    /**
     * Lists products similar to the "idProduct" argument, filtered by the favorite pharmacy.
     */
    private fun showSimilarProducts(page: Int, pageSize: Int) {
        binding.tvTitleProductsList.text = mContext!!.getString(R.string.similar_products)
        val idProduct: Long = requireArguments().getLong("idProduct")

        serviceRetriever.getSimilarProduct(callbackList, idProduct, page, pageSize, idPharmacy)
    }

    private fun showAllProducts(page: Int, pageSize: Int) {
        // SHOW_ALL needs the "searchPrefix" argument, which fills the title, the search field and
        // the first query.
        binding.tvTitleProductsList.text = requireArguments().getString("searchPrefix")!!
        binding.autocompleteProductsList.setText(requireArguments().getString("searchPrefix")!!)

        serviceRetriever.getSearchProduct(callbackSearch,
            arguments?.getString("searchPrefix")!!,
            page,
            pageSize,
            null,
            null,
            null,
            idPharmacy,
            true
        )
    }

    /**
     * Loads one page of the "idCategory" argument's products; for category 136 it also requests
     * the adverts shown above the list.
     */
    private fun showAllProductsCategory(page: Int, pageSize: Int) {
        val idCategory: Long = requireArguments().getLong("idCategory")

        if (idCategory == 136L) serviceRetriever.getADVs(callbackADVs)

        binding.tvTitleProductsList.text = requireArguments().getString("categoryName")!!
        serviceRetriever.getProductsCategory(callbackList, idCategory, page, pageSize, idPharmacy)
    }

    /**
     * Called only when the first paged response creates the adapter, so banners are fetched at
     * most once.
     */
    private fun getBannersList() {
        serviceRetriever.getBanners(callbackBanners)
    }

    /**
     * Inserts each banner that matches the "idCategory" argument and is currently within its date
     * range at index 0. With two matches, the later one ends up first. Without arguments, no
     * banner matches.
     */
    private fun setBannerByCategoryAndDate(banners: List<BannersData>) {
        for (banner: BannersData in banners) {
            if (arguments?.getLong("idCategory") == banner.subcategoryId.toLong()) {
                if (Util(mContext!!).checkIfTodayIsBetweenBannerDate(
                        banner.startAt,
                        banner.endAt
                    )
                ) {
                    products.add(
                        index = 0,
                        element = Util(mContext!!).buildBannerCategory(banner)
                    )

                    viewAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Unlike the other paged requests, this one sends no pharmacy id.
     */
    private fun showEquivalentProducts(page: Int, pageSize: Int) {
        binding.tvTitleProductsList.text = mContext!!.getString(R.string.equivalent_products)
        val idProduct: Long = requireArguments().getLong("idProduct")

        serviceRetriever.getEquivalentProducts(callbackList, idProduct, page, pageSize)
    }

    /**
     * The title falls back to the generic products string when no company name is passed.
     */
    private fun showPharmaceuticalCompany(page: Int, pageSize: Int) {
        binding.tvTitleProductsList.text =
            arguments?.getString("pharmaceuticalCompany") ?: mContext!!.getString(R.string.products)
        val idPharmaceuticalCompany: Long = requireArguments().getLong("idPharmaceuticalCompany")

        serviceRetriever.getListProductPharmaceuticalCompany(
            callbackList,
            idPharmaceuticalCompany,
            page,
            pageSize
        )
    }

    /* Retrofit callback response success - failure. */
    private val callbackList = object : Callback<Products> {
        // Appends each non-empty page. An empty page sets hasProducts to false, which stops
        // paging. The first non-empty page also fetches banners and builds the list, and the
        // loader then closes on that first layout rather than here.
        override fun onResponse(call: Call<Products>, response: Response<Products>) {
            if (response.isSuccessful) {
                if (response.body() != null) {
                    val productsResponse: Products? = response.body()

                    if (productsResponse != null) {
                        if (productsResponse.size == 0) {
                            dismissLoader()
                            hasProducts = false
                        } else {
                            products.addAll(productsResponse)

                            if (viewAdapter == null) {
                                getBannersList()
                                initRecyclerView()
                            } else {
                                viewAdapter?.notifyDataSetChanged()
                                dismissLoader()
                            }
                        }
                    }

                    if (productsResponse != null && productsResponse.isEmpty()) dismissLoader()
                } else dismissLoader()
            } else {
                dismissLoader()
                // On an HTTP error the list is left unchanged; the parsed error message is only
                // logged.
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
        }

        // Failures only close the dialog; page has already been advanced, so the next bottom
        // scroll asks for the following page.
        override fun onFailure(call: Call<Products>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) {
                Util(mContext!!).toastNoInternet.show()
            }
        }
    }

    /**
     * Banner results only add rows to the product list. An HTTP error is logged, and a network
     * failure also closes the loading dialog.
     */
    private val callbackBanners = object : Callback<List<BannersData>> {
        override fun onResponse(
            call: Call<List<BannersData>>,
            response: Response<List<BannersData>>
        ) {
            if (response.isSuccessful) {
                if (response.body() != null) {
                    val bannersResponse: List<BannersData>? = response.body()

                    if (bannersResponse != null) {
                        if (bannersResponse.isNotEmpty()) {
                            setBannerByCategoryAndDate(bannersResponse)
                        }
                    }
                }
            } else {
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
        }

        override fun onFailure(call: Call<List<BannersData>>, t: Throwable) {
            alertDialogLoading.dismiss()

            if (t is NoConnectivityException) {
                Util(mContext!!).toastNoInternet.show()
            }
        }
    }

    private lateinit var autoCompleteTextView: AutoCompleteTextView

    /**
     * Search results replace the list instead of appending to it, and a response without products
     * empties it. The filter panel is built only while filters is empty, so reruns triggered by
     * filter clicks keep the current selections. The dialog is closed at the end in every response
     * case.
     */
    val callbackSearch = object : Callback<ListProducts> {
        override fun onResponse(call: Call<ListProducts>, response: Response<ListProducts>) {
            if (response.isSuccessful) {
                if (response.body() != null) {
                    val productsResponse: ListProducts? = response.body()

                    if (productsResponse?.products == null) {
                        products.clear()

                        if (viewAdapter == null) initRecyclerView() else viewAdapter?.notifyDataSetChanged()
                    } else {

                        products.clear()
                        products.addAll(productsResponse.products)

                        if (viewAdapter == null)  initRecyclerView() else viewAdapter?.notifyDataSetChanged()
                    }

                    // build the filter list only when it is still empty
                    if (productsResponse != null) {
                        // Needs a context for the header strings; if there is none, the filter
                        // panel is not built for this response.
                        if ((filters == null || filters?.size == 0) && mContext != null) {
                            if (filters == null) filters = arrayListOf()

                            // Header rows carry a null value and the type "HEADER"; the later
                            // headers copy these two fields from this row.
                            val category: ProductsFilter = ProductsFilter(
                                value = null,
                                text = mContext!!.getString(R.string.pharmaceutical_form),
                                type = "HEADER"
                            )
                            filters!!.add(category)

                            productsResponse.pharmaceuticalForms?.let {
                                filters!!.addAll(
                                    it.toList().map { e ->
                                        ProductsFilter(
                                            e.idPharmaceuticalForm,
                                            e.pharmaceuticalForm,
                                            "PHARMACEUTICAL_FORM"
                                        )
                                    }
                                )
                            }

                            // Final row order: form header, forms, prescription header, with,
                            // without, company header, companies. For example, 2 forms and 3
                            // companies give 10 rows.
                            filters!!.add(ProductsFilter(
                                category.value,
                                mContext!!.getString(R.string.prescription),
                                category.type))

                            // These boolean values end up in hasPrescriptionList as "true" and
                            // "false".
                            filters!!.add(ProductsFilter(
                                true,
                                mContext!!.getString(R.string.with_prescription),
                                "PRESCRIPTION")
                            )

                            filters!!.add(ProductsFilter(
                                false,
                                mContext!!.getString(R.string.without_prescription),
                                "PRESCRIPTION"))

                            filters!!.add(ProductsFilter(
                                category.value,
                                mContext!!.getString(R.string.pharmaceutical_company),
                                category.type))

                            productsResponse.pharmaceuticalCompanies?.let {
                                filters!!.addAll(
                                    it.toList().map { e ->
                                        ProductsFilter(
                                            e.idPharmaceuticalCompany,
                                            e.pharmaceuticalCompany,
                                            "PHARMACEUTICAL_COMPANY"
                                        )
                                    }
                                )
                            }

                            Log.d("TAGFILTER", Gson().toJson(filters))
                            if (viewAdapterFilter == null) initRecyclerViewFilter() else viewAdapterFilter?.notifyDataSetChanged()

                        }
                    }
                }
            } else Log.d("TAGERR", serviceRetriever.parseError(response).message)

            alertDialogLoading.dismiss()
        }

        override fun onFailure(call: Call<ListProducts>, t: Throwable) {
            alertDialogLoading.dismiss()

            if (t is NoConnectivityException) {
                Util(mContext!!).toastNoInternet.show()
            }

            Log.d("TAGERR", t.toString())
        }
    }

    /**
     * Shows the first advert of type "category" with disk caching turned off; an empty body, no
     * such advert or an HTTP error hides the advert area.
     */
    private val callbackADVs = object : Callback<ArrayList<ADV>> {
        override fun onResponse(
            call: Call<ArrayList<ADV>>,
            response: Response<ArrayList<ADV>>
        ) {
            if (response.isSuccessful) {
                if (response.body() != null) {
                    if (response.body()?.any { advs -> advs.type == "category"} == true) {
                        binding.rlAdv.visibility = View.VISIBLE
                        // A missing image URL is passed on as an empty string.
                        GlideUtil.setProductImage(
                            mContext!!,
                            response.body()?.first{ advs -> advs.type == "category"}?.urlImg ?: "",
                            binding.imgAdv,
                            DiskCacheStrategy.NONE
                        )
                        binding.imgAdv.setOnClickListener {
                            // An advert without a link opens nothing.
                            val link = response.body()?.first { advs -> advs.type == "category"}?.link
                            if (link != null) startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(
                                        link
                                    )
                                )
                            )
                        }
                    } else binding.rlAdv.visibility = View.GONE
                } else binding.rlAdv.visibility = View.GONE
            } else binding.rlAdv.visibility = View.GONE
        }

        // A network failure closes the loading dialog but leaves the advert area's visibility as
        // it was.
        override fun onFailure(call: Call<ArrayList<ADV>>, t: Throwable) {
            alertDialogLoading.dismiss()

            if (t is NoConnectivityException) {
                Util(mContext!!).toastNoInternet.show()
            }
        }
    }

    // private functions
    private fun EditText.onRightDrawableClicked(onClicked: (view: EditText) -> Unit) {
        // A touch counts as on the right icon when x is at least width minus totalPaddingRight;
        // for example, with a width of 600 and a right padding of 80, that is x ≥ 520. Every event
        // in that strip is consumed, so the field ignores it, and the callback runs only on
        // ACTION_UP. Touches elsewhere return false and are handled normally.
        this.setOnTouchListener { v, event ->
            var hasConsumed = false
            if (v is EditText) {
                if (event.x >= v.width - v.totalPaddingRight) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        onClicked(this)
                    }
                    hasConsumed = true
                }
            }
            hasConsumed
        }
    }

    /**
     * Several paths may close the dialog for the same load, so it is dismissed only while it is
     * still showing.
     */
    private fun dismissLoader() {
        if (alertDialogLoading.isShowing) alertDialogLoading.dismiss()
    }

    /**
     * The accepted values of the "type" argument, matched in init and in the scroll listener.
     */
    companion object {
        const val SIMILAR_PRODUCTS = "SIMILAR_PRODUCTS"
        const val EQUIVALENT_PRODUCTS = "EQUIVALENT_PRODUCTS"
        const val PHARMACEUTICAL_COMPANY = "PHARMACEUTICAL_COMPANY"
        const val SHOW_ALL = "SHOW_ALL"
        const val CATEGORY = "CATEGORY"
    }
}
