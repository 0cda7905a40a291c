/*
 * Shows a two-tab list of services fetched from the server: the first tab lists services of the
 * user's favorite pharmacy, and the second lists those of that pharmacy's city. onCreateView
 * inflates the layout once, and onViewCreated runs init, which wires the ViewPager2 and tabs, the
 * booked-services button and a search box. When a page settles, a page-change callback shows a
 * not-logged-in dialog, shows a no-address dialog or starts a fetch. Each fetch goes to one of two
 * Retrofit callbacks, which fill that page's RecyclerView or show its empty-state text. The
 * loading dialog is shown before each fetch and dismissed on every callback path.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.services

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteAddresses
import com.lanvinex.gravity.lanvinex_fullscreen.data.Services
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentServicesBinding
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.BookedServicesActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.ServiceDetailsActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.ServicesAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.ViewPagerAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.services.ServicesFirstFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.services.ServicesSecondFragment
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener of both ServicesAdapter instances it builds, so row taps from either
 * tab arrive in onClick. Most fields are lateinit and are set in init or in the callbacks. init
 * and the click handlers dereference mContext with !!, so they need the fragment attached.
 */
class ServicesFragment : Fragment(), AdapterOnClickListener {
    private lateinit var serviceRetriever: RetrofitAPIClient

    private lateinit var alertDialogLoading: Dialog //Loading indicator
    private lateinit var mSharedPreferences: Prefs
    private var recyclerViewServicesPharmacy: RecyclerView? = null
    private lateinit var viewManagerServicesPharmacy: RecyclerView.LayoutManager
    /**
     * Holds whichever adapter was created last, pharmacy or city, because both callbacks write to
     * it. The search box filters only this adapter.
     */
    private var viewAdapterServices: RecyclerView.Adapter<ServicesAdapter.ViewHolderServicesPharmacy>? = null
    private lateinit var viewPager: ViewPager2
    private lateinit var fragmentList: ArrayList<Fragment>
    private lateinit var navController: NavController
    /**
     * Position of the last page that triggered a fetch; -1 means none yet. It stops repeated
     * onPageScrolled calls at offset 0 from fetching again. Staying on page 0 fetches once, while
     * going 0 → 1 → 0 fetches three times. It belongs to the fragment, and init does not reset it.
     */
    private var oldPosition = -1
    /**
     * Holds the callback registered by the latest init, so the next init can unregister it from
     * the reused ViewPager2 before adding a new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Set in onAttach and cleared in onDetach, so null means the fragment is detached. The
     * Retrofit callbacks check it before using the context.
     */
    private var mContext: Context? = null
    private lateinit var servicesPharmacy: List<Services>
    private lateinit var servicesCity:  List<Services>
    private var recyclerViewServicesCity: RecyclerView? = null
    private lateinit var viewManagerServicesCity: RecyclerView.LayoutManager
    private lateinit var mView: View
    private lateinit var binding: FragmentServicesBinding
    /**
     * Root view kept across onCreateView calls. Once it is set, later calls return the same view
     * hierarchy, and binding stays tied to it.
     */
    private var savedViewInstance: View? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates. On later calls, inflater and container go unused and the
        // cached root is returned.
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_services, container, false
            )

            savedViewInstance = binding.root
        }
        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs each time the view is created, including when the cached root is handed back.
        // It can therefore run on the same views more than once, which is why it unregisters the
        // previous page callback.
        init(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }


    /**
     * Initialize all the views and UI elements
     */
    private fun init(view: View) {
        //Instance the Shared Preferences
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()

        //Instance the Retrofit, Call service manager class
        serviceRetriever = RetrofitAPIClient(mContext!!)

        //Initialize the loading alertDialog
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)


        //Pages of the view pager
        fragmentList = arrayListOf(
            ServicesFirstFragment(),
            ServicesSecondFragment()
        )


        // Kept so the Retrofit callbacks can look up the pages' RecyclerViews after init has
        // returned.
        mView = view


        //setup navController
        val navHost = activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            ?: return
        // Reached only when the activity's fragment manager holds a NavHostFragment under
        // nav_host_fragment. Otherwise init has already returned, and the pager, tabs and
        // listeners below are left unset.
        navController = navHost.navController

        //Instance the ViewPager adapter
        val viewPagerAdapter = ViewPagerAdapter(
            fragmentList, childFragmentManager,
            lifecycle
        )

        viewPager = binding.viewPagerServices
        // Stops ViewPager2 from saving and restoring its own state, which names the pages of the
        // adapter this init replaces.
        viewPager.isSaveEnabled = false
        viewPager.adapter = viewPagerAdapter


        //init tabLayout name
        val tabLayout = binding.viewPagerTabServices


        // Names tabs by position: 0 is the pharmacy page and 1 the all-services page, matching the
        // order of fragmentList. attach() builds the tabs from the adapter and keeps the selected
        // tab and the pager position in step.
        TabLayoutMediator(
            tabLayout, viewPager
        ) { tab, position ->
            when (position) {
                0 -> tab.text = mContext!!.getString(R.string.your_pharmacy)
                1 -> tab.text = mContext!!.getString(R.string.all_services)
            }
        }.attach()


            // onPageScrolled is used as a "page settled" signal. It fires repeatedly while
            // dragging, but positionOffset is exactly 0f only when a page is fully in place. It
            // also fires when the pager is first laid out, which triggers the initial load of page
            // 0. The reused view still holds the callback of the last init, so that one goes first.
            pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                    //Get all the addresses from shared preference
                    val addressesJson = mSharedPreferences.prefs.getString("addresses", null)
                    // Parsed on every callback invocation, including drag frames where nothing
                    // else happens. With no saved "addresses" string, Gson returns null, and the
                    // safe calls below turn that into a null pharmacy id or city.
                    val favoriteAddresses = GsonBuilder().create().fromJson(addressesJson, FavoriteAddresses::class.java)

                    // Page 0 needs the pharmacy id of the first address marked favorite. The
                    // checks run in order: login, then a usable id, then the fetch. The dialogs'
                    // buttons navigate away to the home or main screen.
                    if (position == 0 && positionOffset == 0f) {

                        //First screen / page of the services
                        val idPharmacy = favoriteAddresses?.favoriteAddresses?.firstOrNull { it.isFavorite }?.idPharmacy

                        //If user not logged
                        if (!Util.isLogged) {
                            AlertDialogUtility.customAlertDialogNotLogged(	//...alert dialog
                                mContext!!
                            )
                                .setPositiveButton(
                                    R.string.remind_me_later
                                ) { _, _ -> //back to home
                                    navController.navigate(ServicesFragmentDirections.actionServiceFragmentToHomeFragment())
                                }
                                .setNegativeButton(
                                    R.string.sign_in,
                                ) { _, _ ->
                                    //go to the sign-in / main screen
                                    navController.navigate(ServicesFragmentDirections.actionServiceFragmentToMainFragment())

                                }.show() // show the alert dialog

                        } else if (idPharmacy == null || idPharmacy == 0L) {
                            // An id of 0 is handled like a missing favorite address; the only
                            // button leads back home.
                            AlertDialogUtility.customAlertDialogNoAddressBack(mContext!!)
                                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                                    navController.navigate(ServicesFragmentDirections.actionServiceFragmentToHomeFragment())
                                }
                                .show()
                        } else {
                            if (oldPosition != position) {
                                oldPosition = position
                                alertDialogLoading.show() //show Pb
                                // callbackServicePharmacy dismisses the loading dialog shown just
                                // before, whatever the outcome.
                                serviceRetriever.getServices(callbackServicePharmacy, idPharmacy )
                            }
                        }
                    } else if (position == 1 && positionOffset == 0f) {

                        //Second screen / page of the services
                        val cityAddr = favoriteAddresses?.favoriteAddresses?.firstOrNull { it.isFavorite }?.pharmacyCity

                        // Same login check as page 0. Page 1 needs the city of the first favorite
                        // address instead of the pharmacy id.
                        if (!Util.isLogged) {
                            AlertDialogUtility.customAlertDialogNotLogged(	//...alert dialog
                                mContext!!
                            )
                                .setPositiveButton(
                                    R.string.remind_me_later
                                ) { _, _ -> //back to home
                                    navController.navigate(ServicesFragmentDirections.actionServiceFragmentToHomeFragment())
                                }
                                .setNegativeButton(
                                    R.string.sign_in,
                                ) { _, _ ->
                                    //go to the sign-in / main screen
                                    navController.navigate(ServicesFragmentDirections.actionServiceFragmentToMainFragment())

                                }.show() // show the alert dialog

                        } else if (cityAddr == null) {
                            // Only a null city leads here; page 1 has no counterpart to page 0's
                            // check for 0.
                            AlertDialogUtility.customAlertDialogNoAddressBack(mContext!!)
                                .setPositiveButton(getString(R.string.ok)) { _, _ ->
                                    navController.navigate(ServicesFragmentDirections.actionServiceFragmentToHomeFragment())
                                }
                                .show()
                        } else {
                            if (oldPosition != position) {
                                oldPosition = position
                                alertDialogLoading.show() //show Pb
                                // Sets oldPosition to 1, so swiping back to page 0 fetches the
                                // pharmacy list again.
                                serviceRetriever.getServices(callbackServiceCity, cityAddr )
                            }
                        }
                    }
                }
            }.also { pageChangeCallback = it })

        // setOnClickListener replaces any listener from an earlier init, so one tap starts one
        // activity.
        binding.btnBookedServices.setOnClickListener {
            //open the booked services activity
            val bookedServicesActivityIntent = Intent(mContext!!, BookedServicesActivity::class.java)
            startActivity(bookedServicesActivityIntent)
        }

        // Filters as the user types, using the adapter most recently created by either callback.
        // Until a non-empty response has built an adapter, viewAdapterServices is null and typing
        // has no effect.
        binding.autocompleteService.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //Not needed
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The cast holds because only the two callbacks assign this field, and both assign
                // a ServicesAdapter.
                viewAdapterServices?.let {
                    (it as ServicesAdapter).filter.filter(s.toString())

                }
            }
            override fun afterTextChanged(s: Editable) {
                //Not needed
            }
        })

        }

    /**
     * Handles the page 0 fetch. Every path ends with the loading dialog dismissed, and the
     * fragment becomes the listener of the adapter built here.
     */
    private val callbackServicePharmacy: Callback<List<Services>> =
        object : Callback<List<Services>> {
            // A NoConnectivityException shows a toast, but only while the fragment is attached.
            // Other failures only close the loading dialog.
            override fun onFailure(call: Call<List<Services>>, t: Throwable) {
                alertDialogLoading.dismiss() //dismiss Pb
                if (t is NoConnectivityException) {
                    mContext?.let { Util(it).toastNoInternet.show() }
                }
            }

            override fun onResponse(
                call: Call<List<Services>>,
                response: Response<List<Services>>
            ) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // A null or empty body hides the list and shows the page's no-service text
                    // instead.
                    if (responseBody.isNullOrEmpty()){
                        viewPager.findViewById<RecyclerView>(R.id.recycler_view_services_first).visibility =
                            View.GONE
                        viewPager.findViewById<TextView>(R.id.tv_no_service_services_first).visibility =
                            View.VISIBLE
                        // Needed here because the return skips the dismiss at the end of
                        // onResponse.
                        alertDialogLoading.dismiss()
                        return
                    }else{
                        viewPager.findViewById<RecyclerView>(R.id.recycler_view_services_first).visibility =
                            View.VISIBLE

                        viewPager.findViewById<TextView>(R.id.tv_no_service_services_first).visibility =
                            View.GONE


                        // Kept in a field. The adapter receives a new ArrayList built from it, so
                        // the adapter never holds this list object itself.
                        servicesPharmacy = responseBody

                        // The response can arrive after onDetach. In that case the visibility
                        // changes above still happen, but no adapter or layout manager is built.
                        if (mContext != null) {
                            viewManagerServicesPharmacy = LinearLayoutManager(mContext)

                            // "SERVICE_PHARMACY" is passed as the adapter's type string. onClick
                            // compares its type argument against "SERVICE_CITY".
                            viewAdapterServices = ServicesAdapter(
                                mContext!!, ArrayList(servicesPharmacy),"SERVICE_PHARMACY"
                            )

                            (viewAdapterServices as ServicesAdapter).setOnClickListener(this@ServicesFragment)


                            // Searches the whole kept root, which contains the page layouts the
                            // pager has attached.
                            val viewRecyclerView = mView.findViewById<RecyclerView>(R.id.recycler_view_services_first)

                            viewRecyclerView.apply {
                                setHasFixedSize(true)
                                // use a linear layout manager
                                layoutManager = viewManagerServicesPharmacy

                                adapter = viewAdapterServices
                            }

                            recyclerViewServicesPharmacy = viewRecyclerView

                        }
                    }
                } else {
                    // For a non-2xx response, the parsed error is only logged, and the page's
                    // views are left as they were.
                    val error = serviceRetriever.parseError(response)
                    Log.d("TAGERR", error.message)
                }// hide Pb
                // Reached after the list was filled, after an error response, or when the fragment
                // was detached.
                alertDialogLoading.dismiss()
            }
        }

    /**
     * Follows the same flow as callbackServicePharmacy for page 1: it uses the _second views,
     * stores servicesCity and tags its adapter "SERVICE_CITY". It also replaces
     * viewAdapterServices, so the search box then filters the city list.
     */
    private val callbackServiceCity: Callback<List<Services>> =
        object : Callback<List<Services>> {
            override fun onFailure(call: Call<List<Services>>, t: Throwable) {
                alertDialogLoading.dismiss() //dismiss Pb
                if (t is NoConnectivityException) {
                    mContext?.let { Util(it).toastNoInternet.show() }
                }
            }

            override fun onResponse(
                call: Call<List<Services>>,
                response: Response<List<Services>>
            ) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    if (responseBody.isNullOrEmpty()) {
                        viewPager.findViewById<RecyclerView>(R.id.recycler_view_services_second).visibility =
                            View.GONE
                        viewPager.findViewById<TextView>(R.id.tv_no_service_services_second).visibility =
                            View.VISIBLE
                        // Needed here because the return skips the dismiss at the end of
                        // onResponse.
                        alertDialogLoading.dismiss()
                        return
                    }else{
                        viewPager.findViewById<RecyclerView>(R.id.recycler_view_services_second).visibility =
                            View.VISIBLE
                        viewPager.findViewById<TextView>(R.id.tv_no_service_services_second).visibility =
                            View.GONE

                        servicesCity = responseBody

                        if (mContext != null) {
                            viewManagerServicesCity = LinearLayoutManager(mContext)

                            viewAdapterServices = ServicesAdapter(
                                mContext!!, ArrayList(servicesCity),"SERVICE_CITY"
                            )

                            (viewAdapterServices as ServicesAdapter).setOnClickListener(this@ServicesFragment)


                            val viewRecyclerView = mView.findViewById<RecyclerView>(R.id.recycler_view_services_second)

                            viewRecyclerView.apply {
                                setHasFixedSize(true)
                                // use a linear layout manager
                                layoutManager = viewManagerServicesCity

                                adapter = viewAdapterServices
                            }

                            recyclerViewServicesCity = viewRecyclerView

                        }
                    }
                } else {
                    val error = serviceRetriever.parseError(response)
                    Log.d("TAGERR", error.message)
                }// hide Pb
                alertDialogLoading.dismiss()
            }
        }


    /* GENERIC INTERFACE FOR ALL ADAPTERS */
        override fun onClick(
            view: View,
            position: Int,
            type: String?,
            isSelected: Boolean?,
            extra: Any?
        ) {
            // Both branches start ServiceDetailsActivity with the same extra, so the type tag does
            // not change where a tap leads. The "$extra" template turns the value into text
            // through toString(), and a null extra becomes the text "null".
            if (type == "SERVICE_CITY") {
                val intent = Intent(mContext!!, ServiceDetailsActivity::class.java)
                intent.putExtra("serviceJSON", "$extra")
                startActivity(intent)
            } else {
                val intent = Intent(mContext!!, ServiceDetailsActivity::class.java)
                intent.putExtra("serviceJSON", "$extra")
                startActivity(intent)
            }

    }
}
