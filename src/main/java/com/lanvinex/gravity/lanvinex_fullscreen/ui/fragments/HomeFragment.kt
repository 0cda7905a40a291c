/*
 * Builds the home screen: a search bar over a bottom sheet with blog posts, banners, the medicine
 * shortcut and, for a signed-in user, favorite addresses, the pharmacy, cashback credit and the
 * cart badge. onAttach stores the context first, then onCreate opens any order or redeem code
 * passed in, and init wires the listeners and requests banners and posts. init must run before
 * onResume, because onResume uses the client and the encrypted prefs that init creates. Each time
 * the screen returns, onResume reads the cached addresses and asks for the cart and the credit.
 * Adapter taps come back through onClick and are routed by their type string; deleting an address
 * reloads the list, which is written back to prefs and pushed to both adapters by
 * setFavoriteAddresses.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.BannersData
import com.lanvinex.gravity.lanvinex_fullscreen.data.CashbackCode
import com.lanvinex.gravity.lanvinex_fullscreen.data.DeleteFavoriteUserAddress
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteAddresses
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteUserAddress
import com.lanvinex.gravity.lanvinex_fullscreen.data.PostBlog
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentHomeBinding
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.BlogActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.CashbackActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.DeliveryHistoryActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MapsActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.SearchProductActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.UserCartActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.AddressHomeAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.BlogHorizontalAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.PharmacyHomeAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.CallbackUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFragment : Fragment(), AdapterOnClickListener {
    lateinit var binding: FragmentHomeBinding
    lateinit var serviceRetriever: RetrofitAPIClient
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    lateinit var dialogSendCredit: Dialog
    /**
     * Set in onAttach and cleared in onDetach; the banner and blog callbacks test it for null so
     * an answer that arrives after the fragment has left does nothing.
     */
    var mContext: Context? = null
    /**
     * The inflated root is kept for the fragment's whole life, so coming back through the back
     * stack reuses the same layout and binding instead of inflating again.
     */
    private var savedViewInstance: View? = null
    private lateinit var mSharedPreferences: Prefs
    /**
     * The last list handed to the adapters; onClick indexes it by adapter position, so it must
     * always be the list the adapters are showing.
     */
    private var favoriteAddresses: List<FavoriteUserAddress>? = null
    /**
     * Both adapters start empty and are filled together through setFavoriteAddresses, with the
     * same list.
     */
    private val addressHomeAdapter = AddressHomeAdapter(null)
    private val pharmacyHomeAdapter = PharmacyHomeAdapter(null)

    /**
     * The order or the cashback code that opened the app is shown once, when home first comes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on a fresh creation, so recreating the fragment from
        // saved state does not open the deep-linked screens a second time.
        if (savedInstanceState == null) {
            // getLong returns 0 for a missing key, so 0 means that no order was passed.
            val idOrder = arguments?.getLong("idOrder") ?: 0
            // onAttach has already set mContext, since it runs before onCreate.
            if (idOrder != 0L) startActivity(Intent(mContext!!, DeliveryHistoryActivity::class.java).putExtra("idOrder", idOrder))
            val redeemCode = arguments?.getString("redeemCode")
            if (!redeemCode.isNullOrEmpty()) startActivity(Intent(mContext!!, CashbackActivity::class.java).putExtra("redeemCode", redeemCode))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflation happens only on the first call; later calls return the kept root with its
        // existing binding.
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
            savedViewInstance = binding.root
        }
        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    /**
     * Addresses, cart badge and credit are reloaded on every return, since the map, the cart and
     * the cashback screen change them in other activities.
     */
    override fun onResume() {
        super.onResume()
        if (Util.isLogged) {
            // The "addresses" entry holds the JSON written by callbackFavoriteAddresses; a missing
            // entry gives null, and the adapters then receive a null list.
            val addresses = GsonBuilder().create().fromJson(mSharedPreferences.prefs.getString("addresses", null), FavoriteAddresses::class.java)
            setFavoriteAddresses(addresses?.favoriteAddresses)
            // The cart answer is handled by CallbackUtil, which is given this screen's binding.
            serviceRetriever.getUserCart(CallbackUtil(mContext!!, binding).callbackUserCart)
            serviceRetriever.getCashback(CashbackCallback(this), 1, 10)
        }
    }

    private fun init() {
        // The bottom bar is a shared static view, and the !! assumes it has been set before home
        // appears.
        Util.bottomNavigationView!!.visibility = View.VISIBLE
        serviceRetriever = RetrofitAPIClient(mContext!!)
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetHome.root)
        // The listener runs on every layout pass of the search bar and receives this fragment.
        binding.autocompleteHome.viewTreeObserver.addOnGlobalLayoutListener(PeekHeightLayoutListener(this))

        // The credit dialog is built once per view creation, and its confirm button sends the
        // typed amount.
        dialogSendCredit = Dialog(mContext!!)
        dialogSendCredit.setContentView(R.layout.dialog_send_credit)
        dialogSendCredit.findViewById<TextView>(R.id.btn_confirm_send_credit).setOnClickListener {
            // A comma becomes a dot, so "12,5" parses as 12.5; text that does not parse is sent as
            // 0.0.
            val amount = dialogSendCredit.findViewById<EditText>(R.id.et_amount_send_credit).text.toString().replace(",", ".")
            serviceRetriever.createCashbackCode(callbackCashbackCode, amount.toDoubleOrNull() ?: 0.0)
        }

        binding.autocompleteHome.setOnClickListener {
            startActivity(Intent(mContext!!, SearchProductActivity::class.java))
        }

        binding.bottomSheetHome.apply {
            btnBlogHome.setOnClickListener {
                startActivity(Intent(mContext!!, BlogActivity::class.java))
            }
            btnMedicineHome.setOnClickListener {
                findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToMedicineFragment())
            }
            // Sign-in state is checked each time the view is created, because init runs on every
            // onViewCreated even though the root view is reused.
            if (Util.isLogged) {
                recyclerViewAddressHome.adapter = addressHomeAdapter
                recyclerViewPharmacyHome.adapter = pharmacyHomeAdapter
                llCashbackHome.setOnClickListener {
                    startActivity(Intent(mContext!!, CashbackActivity::class.java))
                }
                binding.btnCart.setOnClickListener {
                    startActivityForResult(Intent(mContext!!, UserCartActivity::class.java), Util.USERCART_REQUEST_CODE)
                }
                addressHomeAdapter.setOnClickListener(this@HomeFragment)
                pharmacyHomeAdapter.setOnClickListener(this@HomeFragment)
                // Only signed-in users get a wishlist request, and its answer is handled by
                // CallbackUtil.
                serviceRetriever.getWishlist(CallbackUtil(mContext!!).callbackWishList)
            } else {
                // A guest has no addresses, cart or credit, and is offered the sign-in instead.
                llCashbackHome.visibility = View.GONE
                btnSignInHome.visibility = View.VISIBLE
                btnSignInHome.setOnClickListener {
                    findNavController().navigate(HomeFragmentDirections.actionHomeFragmentToMainFragment())
                }
            }
        }

        // Banners and blog posts load for guests too.
        serviceRetriever.getBanners(callbackBanners)
        serviceRetriever.getPostBlog(callbackPostBlog)
    }

    /**
     * Top of the view in window coordinates, in pixels.
     */
    fun absY(view: View): Int {
        // getLocationInWindow fills the array with x at index 0 and y at index 1.
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location[1]
    }

    /**
     * Keeps the field and both adapters in step, so positions in onClick match what is shown.
     */
    private fun setFavoriteAddresses(favoriteAddresses: List<FavoriteUserAddress>?) {
        this.favoriteAddresses = favoriteAddresses
        addressHomeAdapter.setFavoriteAddress(favoriteAddresses)
        pharmacyHomeAdapter.setFavoriteAddress(favoriteAddresses)
    }

    override fun onClick(view: View, position: Int, type: String?, isSelected: Boolean?, extra: Any?) {
        when (type) {
            "DeleteAddress" -> serviceRetriever.deleteFavoriteUserAddress(
                callbackDeleteAddress, DeleteFavoriteUserAddress(favoriteAddresses!![position].idFavoriteUserAddress!!)
            )
            "ChangeAddress" -> openMap(favoriteAddresses!![position])
            "ChangePharmacy" -> openMap(favoriteAddresses!!.first { it.isFavorite })
            "Blog" -> startActivity(Intent(mContext!!, BlogActivity::class.java).putExtra("postBlogJSON", extra as String))
        }
    }

    /**
     * The map lists the pharmacies around the address; the one chosen is saved with it as favorite.
     */
    private fun openMap(address: FavoriteUserAddress) {
        // The address travels to the map as a JSON string in the "favoriteUserAddress" extra.
        startActivity(Intent(mContext!!, MapsActivity::class.java).putExtra("favoriteUserAddress", Gson().toJson(address)))
    }

    private fun showError(t: Throwable) {
        // Only a missing connection is reported to the user; any other failure passes silently.
        if (t is NoConnectivityException) {
            Util(mContext!!).toastNoInternet.show()
        }
    }

    private val callbackDeleteAddress = object : Callback<Unit> {
        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            if (response.isSuccessful) {
                // After a delete succeeds, the whole list is requested again rather than the
                // address being removed locally.
                serviceRetriever.getFavoriteUserAddress(callbackFavoriteAddresses)
            } else {
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
        }

        override fun onFailure(call: Call<Unit>, t: Throwable) = showError(t)
    }

    private val callbackFavoriteAddresses = object : Callback<FavoriteAddresses> {
        override fun onResponse(call: Call<FavoriteAddresses>, response: Response<FavoriteAddresses>) {
            if (response.isSuccessful) {
                // The list is cached under "addresses", which both onResume and the product screen
                // read.
                mSharedPreferences.write("addresses", response.body())
                setFavoriteAddresses(response.body()?.favoriteAddresses)
            }
        }

        override fun onFailure(call: Call<FavoriteAddresses>, t: Throwable) = showError(t)
    }

    private val callbackCashbackCode = object : Callback<CashbackCode> {
        override fun onResponse(call: Call<CashbackCode>, response: Response<CashbackCode>) {
            if (response.isSuccessful) {
                dialogSendCredit.dismiss()
                // The code returned by the server is handed to the cashback screen as "code".
                startActivity(Intent(mContext!!, CashbackActivity::class.java).putExtra("code", response.body()!!.code))
            } else {
                // An error reply is shown as a toast, and the dialog stays open so the amount can
                // be changed.
                Toast.makeText(mContext, serviceRetriever.parseError(response).message, Toast.LENGTH_SHORT).show()
            }
        }

        override fun onFailure(call: Call<CashbackCode>, t: Throwable) = showError(t)
    }

    /**
     * Only the banners whose dates include today are shown, one under the other.
     */
    private val callbackBanners = object : Callback<List<BannersData>> {
        override fun onResponse(call: Call<List<BannersData>>, response: Response<List<BannersData>>) {
            // The user may have left home before the answer came.
            if (mContext == null) return
            val llBanners = binding.bottomSheetHome.llBannersHome
            // The old banners are removed first, so a repeated answer does not stack a second
            // copy.
            llBanners.removeAllViews()
            // A null body, as with an error reply, adds nothing and leaves the row empty.
            response.body()?.filter { Util(mContext!!).checkIfTodayIsBetweenBannerDate(it.startAt, it.endAt) }?.forEach {
                val img = ImageView(mContext)
                // adjustViewBounds makes the view take the image's aspect ratio, so each banner
                // keeps its proportions at full width.
                img.adjustViewBounds = true
                llBanners.addView(img)
                GlideUtil.setProductImageBanner(mContext!!, it.image.android, img)
            }
        }

        override fun onFailure(call: Call<List<BannersData>>, t: Throwable) = showError(t)
    }

    private val callbackPostBlog = object : Callback<List<PostBlog>> {
        override fun onResponse(call: Call<List<PostBlog>>, response: Response<List<PostBlog>>) {
            // Each valid answer replaces the blog list with a new adapter whose taps come back to
            // onClick as "Blog".
            if (response.isSuccessful && response.body() != null && mContext != null) {
                val adapter = BlogHorizontalAdapter(mContext!!, response.body()!!)
                adapter.setOnClickListener(this@HomeFragment)
                binding.bottomSheetHome.recyclerViewBlogHome.adapter = adapter
            }
        }

        override fun onFailure(call: Call<List<PostBlog>>, t: Throwable) = showError(t)
    }
}
