/*
 * Shows the stored user's notifications in a list and opens delivery history when an order
 * notification is tapped. `init` shows a loading dialog and reads the "user" JSON from encrypted
 * prefs. It decodes that JSON with Gson and requests notifications by the user's `deviceToken`.
 * The callback either fills the RecyclerView or hides it, and dismisses the dialog. The fragment
 * registers itself as the adapter's click listener, so taps come back to `onClick` with a type and
 * an extra value. As with the cached root view, `mContext` is set in `onAttach` and cleared in
 * `onDetach`.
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

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.Notification
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentNotificationBinding
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.DeliveryHistoryActivity
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.NotificationAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements `AdapterOnClickListener` so `NotificationAdapter` can route item taps back to this
 * fragment.
 */
class NotificationFragment : Fragment(), AdapterOnClickListener {

    private lateinit var binding: FragmentNotificationBinding
    private var savedViewInstance: View? = null
    private var mContext: Context? = null
    private lateinit var mSharedPreferences: Prefs
    private lateinit var alertDialogLoading: Dialog
    private lateinit var serviceRetriever: RetrofitAPIClient
    /**
     * Decoded in `init`; its `deviceToken` is the only key sent with the notification request.
     */
    private lateinit var user: User

    private lateinit var recyclerView: RecyclerView
    /**
     * Typed as the base Adapter, so reaching `setOnClickListener` needs a cast to
     * `NotificationAdapter`.
     */
    private var viewAdapter: RecyclerView.Adapter<NotificationAdapter.ViewHolderNotification>? = null
    private lateinit var viewManager: RecyclerView.LayoutManager


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The root is inflated once and reused on later `onCreateView` calls.
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_notification,
                container,
                false
            )
            savedViewInstance = binding.root
        }

        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    private fun init() {
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)
        // Shown before the prefs read and the request; both callback paths dismiss it.
        alertDialogLoading.show()

        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()
        // If no "user" entry is stored, Gson returns null for the null string and the `!!` below
        // throws, so this screen needs a saved user.
        val jsonUser = mSharedPreferences.prefs.getString("user", null)
        val gson = GsonBuilder().create()
        user = gson.fromJson(jsonUser, User::class.java)!!

        serviceRetriever = RetrofitAPIClient(mContext!!)
        // Asynchronous; the list is built later in `callbackNotification`.
        serviceRetriever.getNotification(callbackNotification, user.deviceToken)

        // Back finishes the whole hosting activity rather than popping a navigation destination.
        binding.btnBack.setOnClickListener { activity?.finish() }

    }

    private val callbackNotification = object : Callback<List<Notification>> {
        override fun onResponse(call: Call<List<Notification>>, response: Response<List<Notification>>) {
            if (response.isSuccessful) {
                // A null body and an empty list are treated alike and only hide the list.
                if (response.body().isNullOrEmpty()) {
                    binding.recyclerViewNotification.visibility = View.GONE
                } else {
                    binding.recyclerViewNotification.visibility = View.VISIBLE
                    // Skips building the list if the fragment was detached before the response
                    // arrived; the dialog is still dismissed below.
                    if (mContext != null) {
                        viewManager = LinearLayoutManager(mContext)
                        viewAdapter = NotificationAdapter(mContext!!, response.body()!!)
                        (viewAdapter as NotificationAdapter).setOnClickListener(this@NotificationFragment)

                        recyclerView = binding.recyclerViewNotification
                        recyclerView.apply {
                            // Tells RecyclerView that item changes do not resize the view itself.
                            setHasFixedSize(true)
                            layoutManager = viewManager
                            adapter = viewAdapter
                        }
                    }
                }
            } else {
                // An error status is only logged under "TAGERR"; the user sees no message and the
                // list visibility is left unchanged.
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
            alertDialogLoading.dismiss()
        }

        override fun onFailure(call: Call<List<Notification>>, t: Throwable) {
            alertDialogLoading.dismiss()
            // Other failure types only dismiss the dialog, with no message.
            if (t is NoConnectivityException) {
                Util(mContext!!).toastNoInternet.show()
            }
        }
    }

    override fun onClick(
        view: View,
        position: Int,
        type: String?,
        isSelected: Boolean?,
        extra: Any?
    ) {
       // Only the "Order" type acts; any other type, including null, is ignored.
       when(type){
           "Order" -> {
               val intent = Intent(activity, DeliveryHistoryActivity::class.java)
               // The extra goes through `toString` then `toLong`, so it must print as a whole
               // number, e.g. Int 42 → "42" → 42L.
               intent.putExtra("idOrder", extra.toString().toLong())
               activity?.startActivity(intent)
               // Slides the new activity up while the current one stays still; this applies
               // because it is called right after `startActivity`.
               activity?.overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
           }
       }
    }
}
