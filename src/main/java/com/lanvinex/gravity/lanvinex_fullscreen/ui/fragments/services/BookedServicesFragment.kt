/*
 * Shows the user's booked services on two tabbed pages, upcoming and past, and lets a booking be
 * deleted from a card's popup menu. Setup reads the stored user from encrypted preferences, builds
 * the API client and loading dialog, and links a ViewPager2 to a tab strip. Each time the pager
 * settles on a page, the page index is stored in page and the full booking list is requested
 * again. The list callback filters the response by date against the current time, keeping future
 * or past entries according to page. It then fills that page's RecyclerView with an adapter that
 * reports card clicks back to onClick, and a confirmed delete triggers a fresh fetch for the same
 * page.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.services

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.BookedService
import com.lanvinex.gravity.lanvinex_fullscreen.data.DeleteBookedService
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentBookedServicesBinding
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.BookedServicesAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.ViewPagerAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.booked_services.BookedServicesFirstFragment
import com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.booked_services.BookedServicesSecondFragment
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookedServicesFragment: Fragment(), AdapterOnClickListener {

    /**
     * Holds the root from the first inflation, so later onCreateView calls return the same view
     * without inflating again; binding is only assigned on that first pass.
     */
    private var savedViewInstance: View? = null
    private lateinit var binding: FragmentBookedServicesBinding
    private var mContext: Context? = null
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<BookedServicesAdapter.ViewHolderBookedService>
    private lateinit var viewPager: ViewPager2
    private lateinit var mView: View
    private lateinit var fragmentList: ArrayList<Fragment>
    private var listBookedService: List<BookedService>? = null
    /**
     * Either 0 or 1, written by the page-change callback just before each fetch and read by
     * callbackBookedServices to pick both the date filter and the child fragment whose
     * RecyclerView is filled.
     */
    private var page = 0
    private lateinit var mTokenUser: String
    private lateinit var mSharedPreferences: Prefs

    private lateinit var serviceRetriever: RetrofitAPIClient
    private lateinit var alertDialogLoading: Dialog
    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booked_services, container, false)
            savedViewInstance = binding.root

        }
        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        // Kept for dialogs, popups and the adapter, and set to null in onDetach, so network
        // callbacks that arrive later can tell the fragment is gone.
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    /**
     * Called by BookedServicesAdapter for a tapped card; extra carries the booking id, which is
     * read through toString and toLong, so a non-numeric value throws NumberFormatException when
     * the delete is confirmed.
     */
    override fun onClick(
        view: View,
        position: Int,
        type: String?,
        isSelected: Boolean?,
        extra: Any?
    ) {
        val popup = PopupMenu(mContext!!, view)
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.popup_menu_card, popup.menu)
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.delete -> {
                    val title = mContext!!.getString(R.string.delete_booking)
                    val message = mContext!!.getString(R.string.delete_the_booking)

                    AlertDialogUtility.customAlertDialog(
                        mContext!!,
                        title,
                        message
                    )
                        .setPositiveButton(R.string.yes) { _, _ ->
                            // send server request
                            alertDialogLoading.show()
                            serviceRetriever.deleteBookedService(callbackDeleteBookedService, DeleteBookedService(idBookedService = extra.toString().toLong()))

                        }
                        .setNegativeButton(R.string.no) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                }
            }
            // Returning true marks every menu item as handled, including any item other than
            // delete, which then does nothing.
            true
        }
        popup.show()
    }

    /**
     * Dereferences mContext and binding, so it must run after onAttach and after onCreateView has
     * inflated the layout.
     */
    private fun init(view: View) {
        // The user JSON stored under the "user" key is parsed with Gson; if token_user is null,
        // the not-null assertion throws and setup stops.
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()
        val prefsUser = mSharedPreferences.getPrefs().getString("user", null)
        val gson = GsonBuilder().create()
        val user = gson.fromJson(prefsUser, User::class.java)
        mTokenUser = user.token_user!!

        serviceRetriever = RetrofitAPIClient(mContext!!)
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)
        // Each tab has its own page. What each shows depends only on page when the response
        // arrives.
        fragmentList = arrayListOf<Fragment>(
            BookedServicesFirstFragment(),
            BookedServicesSecondFragment()
        )
        binding.btnBack.setOnClickListener {
            activity?.finish()
        }
        mView = view

        val viewPagerAdapter = ViewPagerAdapter(
            fragmentList,
            childFragmentManager,
            lifecycle
        )
        viewPager = binding.viewPagerBookedServices
        viewPager.adapter = viewPagerAdapter

        TabLayoutMediator(binding.viewPagerTabBookedServices, viewPager) { tab, position ->
            when(position){
                0 -> { tab.text = mContext!!.getString(R.string.calendar) }
                1 -> { tab.text = mContext!!.getString(R.string.historical) }
            }
        }.attach()

        // When a swipe finishes, onPageScrolled reports positionOffset 0.0. For example, moving
        // from tab 0 to tab 1 ends at position 1 with offset 0.0, so page becomes 1 and the list
        // is fetched again.
        viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (position == 0 && positionOffset == 0.0f) {
                    page = 0
                    alertDialogLoading.show()
                    serviceRetriever.getBookedServices(callbackBookedServices)

                } else if (position == 1 && positionOffset == 0.0f) {
                    page = 1
                    alertDialogLoading.show()
                    serviceRetriever.getBookedServices(callbackBookedServices)
                }
            }
        })
    }

    private val callbackDeleteBookedService = object : Callback<Unit> {
        override fun onResponse(
            call: Call<Unit>,
            response: Response<Unit>
        ) {
            // On success the whole list is requested again for the current page, so the deleted
            // booking drops out once that response is filtered.
            if (response.isSuccessful) {
                serviceRetriever.getBookedServices(callbackBookedServices)
            } else {
                // parseError turns the error body into an object whose message is only logged; the
                // user sees nothing beyond the dialog closing.
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
            alertDialogLoading.dismiss()
        }

        override fun onFailure(
            call: Call<Unit>,
            t: Throwable
        ) {
            alertDialogLoading.dismiss()
            // Only connectivity failures show a toast; any other failure just closes the loading
            // dialog.
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }
    }

    private val callbackBookedServices = object : Callback<List<BookedService>> {
        override fun onResponse(
            call: Call<List<BookedService>>,
            response: Response<List<BookedService>>
        ) {
            // After onDetach the pages have no views left to fill
            if (mContext == null) return
            if (response.isSuccessful) {
                val bookedServices = response.body()

                // A missing or empty body hides the current page's list rather than giving it an
                // empty adapter, so no stale cards stay visible.
                if (bookedServices == null || bookedServices.isEmpty()) {
                    // there is no data
                    fragmentList[page].requireView().findViewById<RecyclerView>(R.id.recycler_view_booked_services).visibility = View.GONE
                    alertDialogLoading.dismiss()
                    return
                } else {
                    // Made visible again here because an earlier empty response may have hidden
                    // it.
                    fragmentList[page].requireView().findViewById<RecyclerView>(R.id.recycler_view_booked_services).visibility = View.VISIBLE
                    val now = Date()
                    // The "T" separator is removed from each date before parsing, so the text
                    // matches this pattern, where the day part runs straight into the time. Now is
                    // taken once, so every entry is compared with the same instant.
                    val dateFormat = SimpleDateFormat("yyyy-MM-ddHH:mm:ss", Locale.ITALIAN)

                    listBookedService = if(page == 0) {
                        bookedServices.filter {
                            // If parse returns null, the entry falls back to now; after(now) and
                            // before(now) are both false for it, so it appears on neither tab. The
                            // same holds for an entry dated exactly now, while text that does not
                            // match the pattern makes parse throw.
                            val serviceDate = dateFormat.parse(it.date.replace("T", "")) ?: now
                            serviceDate.after(now)
                        }
                    } else {
                        bookedServices.filter {
                            val serviceDate = dateFormat.parse(it.date.replace("T", "")) ?: now
                            serviceDate.before(now)
                        }
                    }

                    // Filtering can leave nothing, for example when every booking is in the past
                    // while page 0 is shown. The list is then hidden in the same way as for an
                    // empty response.
                    if(listBookedService.isNullOrEmpty()){
                        fragmentList[page].requireView().findViewById<RecyclerView>(R.id.recycler_view_booked_services).visibility = View.GONE
                        alertDialogLoading.dismiss()
                        return
                    }

                    if(mContext != null){
                        viewManager = LinearLayoutManager(mContext)
                        // page tells the adapter whether it is showing upcoming or past
                        // bookings.
                        viewAdapter = BookedServicesAdapter(mContext!!, listBookedService!!, page = page)
                        (viewAdapter as BookedServicesAdapter).setOnClickListener(this@BookedServicesFragment)
                        // The RecyclerView is looked up by id inside the child fragment for this
                        // page, so both tab layouts must contain recycler_view_booked_services.
                        // requireView throws IllegalStateException if that fragment has no view,
                        // and recyclerView ends up pointing at whichever page was filled last.
                        recyclerView = fragmentList[page].requireView().findViewById<RecyclerView>(R.id.recycler_view_booked_services).apply {
                            setHasFixedSize(true)
                            layoutManager = viewManager
                            adapter = viewAdapter
                        }
                    }
                }
                // Reached only when a non-empty filtered list has been bound; the two empty
                // branches close the dialog themselves before returning.
                alertDialogLoading.dismiss()
            } else {
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
                alertDialogLoading.dismiss()
            }
        }

        override fun onFailure(call: Call<List<BookedService>>, t: Throwable) {
            // Closed before the check so the dialog never stays open, even when the fragment is
            // already detached and no toast can be shown.
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }
    }
}
