/*
 * Shows a list of pharmacies in one of two modes chosen by isOpenPharmacies. In selection mode,
 * tapping a row marks it and enables an activity-level confirm button. Confirming logs analytics
 * events and opens a success dialog, whose own confirm saves the favourite address with the chosen
 * pharmacy. A successful save chains into refetching the favourites, caching them in encrypted
 * prefs, and leaving the map screen. In the other mode, taps are forwarded to the listener given
 * to setOnClickListener, which must be set before any row is tapped.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteAddresses
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteUserAddress
import com.lanvinex.gravity.lanvinex_fullscreen.data.Pharmacies
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.MapsFragmentDirections
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * When isOpenPharmacies is false, context must be an Activity that contains btn_confirm and
 * bottom_sheet. address and latLngOnPlaceSelected must be non-null by the time the dialog's
 * confirm button is pressed, because both are force-unwrapped there.
 */
class AddressAdapter(
    private val context: Context,
    private val pharmacies: Pharmacies,
    private val container: CoordinatorLayout,
    private val latLngOnPlaceSelected: LatLng?,
    private val address: String?,
    private val favoriteUserAddress: FavoriteUserAddress?,
    private val isOpenPharmacies: Boolean = false,
    private val activity: Activity? = null,
    private val navController: NavController
) : RecyclerView.Adapter<AddressAdapter.ViewHolderAddress>() {

    /**
     * Reassigned by every onCreateViewHolder call, so it holds only the most recently inflated
     * row.
     */
    private lateinit var view: View
    private lateinit var fbAppEventsLogger: AppEventsLogger
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var mContext: Context
    /**
     * Only read after onCreateViewHolder has run, and force-unwrapped when the saved user is read.
     */
    private var mSharedPreferences: Prefs? = null
    private lateinit var serviceRetriever: RetrofitAPIClient
    /**
     * Looked up only in selection mode, so it stays uninitialised and must not be touched when
     * isOpenPharmacies is true.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Index into pharmacies of the tapped row; it stays -1 until the first tap, and
     * showBottomSheetDialogSuccess reads the pharmacy at this index.
     */
    private var selectedPos = RecyclerView.NO_POSITION
    /**
     * lateinit, so tapping a row in open-pharmacies mode before setOnClickListener is called
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapterOnClickListener: AdapterOnClickListener
    private lateinit var btnConfirm: ImageView

    class ViewHolderAddress(view: View) : RecyclerView.ViewHolder(view) {
        val view = view
        val tvName: TextView = view.findViewById(R.id.tv_list_item_pharmacy_name)
        val tvAddress: TextView = view.findViewById(R.id.tv_list_item_pharmacy_address)
        val tvDelivery: TextView = view.findViewById(R.id.tv_list_item_pharmacy_home_delivery)
        val tvPickup: TextView = view.findViewById(R.id.tv_list_item_pharmacy_book_and_collect)
    }

    /**
     * Besides inflating the row, this (re)creates the analytics loggers, the API client and the
     * prefs for each new holder, so these fields are ready before any click handler runs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderAddress {
        val inflater = LayoutInflater.from(parent.context)
        view = inflater.inflate(R.layout.list_item_pharmacy_maps, parent, false)

        mContext = view.context
        firebaseAnalytics = Firebase.analytics
        fbAppEventsLogger = AppEventsLogger.newLogger(mContext)
        serviceRetriever = RetrofitAPIClient(mContext)
        mSharedPreferences = Util(mContext).initEncryptedPrefs()

        if(!isOpenPharmacies) {
            btnConfirm = (context as Activity).findViewById(R.id.btn_confirm)
            // The confirm button stays disabled until a row is picked, because confirming indexes
            // pharmacies with selectedPos and -1 is out of range.
            if(selectedPos == RecyclerView.NO_POSITION) btnConfirm.isEnabled = false
            bottomSheetBehavior = BottomSheetBehavior.from(context.findViewById(R.id.bottom_sheet))
        }

        return ViewHolderAddress(view)
    }

    override fun getItemCount(): Int {
        return pharmacies.size
    }

    override fun onBindViewHolder(holderAddress: ViewHolderAddress, position: Int) {
        holderAddress.tvName.text = pharmacies[position].name
        holderAddress.tvAddress.text = pharmacies[position].address

        // hasDelivery and hasPickup are compared with true, so a null flag hides the label just
        // like false.
        when {
            pharmacies[position].hasDelivery == true -> holderAddress.tvDelivery.visibility = View.VISIBLE
            else -> holderAddress.tvDelivery.visibility = View.GONE
        }
        when {
            pharmacies[position].hasPickup == true -> holderAddress.tvPickup.visibility = View.VISIBLE
            else -> holderAddress.tvPickup.visibility = View.GONE
        }

        if(!isOpenPharmacies) {
            // Drives the row's selected-state appearance; only the row whose position equals
            // selectedPos is marked.
            holderAddress.itemView.isSelected = selectedPos == position

            // Rebound on every bind, so the last bound row's lambda wins; each lambda does the
            // same thing, and the dialog reads selectedPos when it opens, not when the row was
            // bound.
            btnConfirm.setOnClickListener {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                showBottomSheetDialogSuccess()
            }

            // position is captured at bind time. The refresh rebinds all rows, so, for example,
            // moving from row 2 to row 0 sets selectedPos to 0 and re-marks row 0 selected and row
            // 2 unselected.
            holderAddress.itemView.setOnClickListener {
                notifyDataSetChanged()
                selectedPos = position
                notifyDataSetChanged()
                btnConfirm.isEnabled = true
            }
        }
        else holderAddress.view.setOnClickListener {
            // Only the pharmacy id is sent; the two other nullable slots are always null from this
            // adapter.
            adapterOnClickListener.onClick(it, position, null, null, pharmacies[position].idPharmacy)
        }
    }

    fun setOnClickListener(onClickListener: AdapterOnClickListener) {
        adapterOnClickListener = onClickListener
    }

    /**
     * Shared by both the update and the create call. A 2xx response chains into fetching the
     * favourites. Other responses show the parsed error message in a dialog attached to container.
     * A failure shows a toast only for NoConnectivityException and is otherwise silent.
     */
    private val callbackSetFavoriteUserAddress = object : Callback<Unit> {
        override fun onFailure(call: Call<Unit>, t: Throwable?) {
            if (t is NoConnectivityException) Util(mContext).toastNoInternet.show()
        }

        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            if(response.isSuccessful) {
                serviceRetriever.getFavoriteUserAddress(callbackGetFavoriteUserAddress)
            }
            else {
                val error = serviceRetriever.parseError(response)
                AlertDialogUtility.customAlertDialogError(activity, null, mContext, error.message, container)
            }
        }
    }

    /**
     * On success, caches the whole returned list under "addresses", then closes the activity if
     * one was passed, otherwise navigates from the maps fragment to home. Non-successful responses
     * are ignored.
     */
    private val callbackGetFavoriteUserAddress = object : Callback<FavoriteAddresses> {
        override fun onFailure(call: Call<FavoriteAddresses>, t: Throwable?) {
            Log.e(
                "LoginFragmentFavAdd",
                "Problem calling Lanvinex API ${t?.message}"
            )
        }

        override fun onResponse(call: Call<FavoriteAddresses>, response: Response<FavoriteAddresses>) {

            if (response.isSuccessful) {
                mSharedPreferences?.write("addresses", response.body())

                if(activity != null) activity.finish()
                else {
                    val action = MapsFragmentDirections.actionMapsFragmentToHomeFragment()
                    navController.navigate(action)
                }
            }
        }
    }

    /**
     * Logs the covered address and the selected pharmacy name as two separate events to both
     * analytics services. It then shows a non-cancelable dialog with that pharmacy's name and
     * address.
     */
    private fun showBottomSheetDialogSuccess() {
        var bundle = bundleOf("indirizzo_coperto" to address)
        firebaseAnalytics.logEvent("Inserisci_indirizzo", bundle)
        fbAppEventsLogger.logEvent("Inserisci_indirizzo", bundle)

        bundle = bundleOf("farmacia_selezionata" to pharmacies[selectedPos].name)
        firebaseAnalytics.logEvent("Inserisci_farmacia", bundle)
        fbAppEventsLogger.logEvent("Inserisci_farmacia", bundle)

        val bottomSheetDialog = context.let { BottomSheetDialog(it) }
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_success)
        bottomSheetDialog.findViewById<TextView>(R.id.pharmacy_coverage)?.text = pharmacies[selectedPos].name
        bottomSheetDialog.findViewById<TextView>(R.id.address_coverage)?.text = pharmacies[selectedPos].address
        bottomSheetDialog.setCancelable(false)

        // A local that shadows the btnConfirm field; it refers to the dialog's own button, not the
        // activity's.
        val btnConfirm = bottomSheetDialog.findViewById<TextView>(R.id.btn_bottom_sheet_confirm)
        btnConfirm?.setOnClickListener {
            bottomSheetDialog.dismiss()

            // Parses the stored "user" JSON. The result yields null if no user is stored, and the
            // token read that follows has no effect.
            val user = GsonBuilder().create()
                .fromJson(mSharedPreferences!!.prefs.getString("user", null), User::class.java)
            user?.token_user

            // Both ids are null when no existing favourite was passed in, so the server receives a
            // record without ids.
            val favUsrAddIdUsed = favoriteUserAddress?.idFavoriteUserAddress
            val favUsrAddFavPhaIdPharmacyUsed = favoriteUserAddress?.idFavoritePharmacy

            // Updates the existing favourite address when present, otherwise creates a new one
            val favoriteAddressToSave = FavoriteUserAddress(
                favUsrAddIdUsed,
                address!!,
                latLngOnPlaceSelected!!.latitude,
                latLngOnPlaceSelected.longitude,
                pharmacies[selectedPos].idPharmacy,
                true,
                null,
                null,
                null,
                favUsrAddFavPhaIdPharmacyUsed,
                null
            )

            // An existing favourite is updated in place; otherwise a new one is created. Both
            // paths end in callbackSetFavoriteUserAddress.
            if (favoriteUserAddress != null) serviceRetriever.updateFavoriteUserAddress(
                callbackSetFavoriteUserAddress,
                favoriteAddressToSave
            )
            else serviceRetriever.setFavoriteUserAddress(
                callbackSetFavoriteUserAddress,
                favoriteAddressToSave
            )
        }
        // Back only dismisses the dialog; nothing is saved, and the selection and enabled confirm
        // button remain.
        bottomSheetDialog.findViewById<TextView>(R.id.btn_bottom_sheet_back)?.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }
}
