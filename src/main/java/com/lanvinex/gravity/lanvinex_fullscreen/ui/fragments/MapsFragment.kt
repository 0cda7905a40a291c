/*
 * Lets the user pick an address on a map, either through a Places autocomplete widget or from a
 * favorite-address argument, and then asks the backend for the pharmacies serving that point. The
 * result arrives in callbackPharmacies, which takes one of two paths. Without a preselected
 * pharmacy, it lists every pharmacy in a bottom sheet and adds map markers. With an idPharmacy
 * argument, it checks that pharmacy's coverage and offers to save the address with it as a
 * favorite. Saving chains two requests: store the favorite, then reload all favorites into
 * encrypted preferences before leaving. Fields set in init, such as address and
 * latLngOnPlaceSelected, are read later by the callbacks and dialogs, and isSignup decides whether
 * leaving the screen navigates or finishes the hosting activity.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.APIError
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteAddresses
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteUserAddress
import com.lanvinex.gravity.lanvinex_fullscreen.data.Pharmacies
import com.lanvinex.gravity.lanvinex_fullscreen.data.Pharmacy
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentMapsBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.AddressAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements OnMapClickListener only so the map can take this fragment as its click listener;
 * onMapClick does nothing.
 */
class MapsFragment : Fragment(), GoogleMap.OnMapClickListener {
    private var mMap: GoogleMap? = null
    /**
     * Marker and camera position used when the map becomes ready. It is replaced by the last known
     * device location once location permission is granted, and kept when that location is null.
     */
    private var position = LatLng(45.465363, 9.191014)
    private lateinit var placeAutoComplete: AutocompleteSupportFragment
    /**
     * Assigned from the chosen place or the favorite-address argument before getPharmacies runs.
     * It is read by the analytics events, the adapter and the saved favorite, so reading it before
     * either source sets it throws an uninitialized lateinit error.
     */
    private lateinit var address: String
    private lateinit var container: CoordinatorLayout
    private lateinit var mSharedPreferences: Prefs
    private lateinit var serviceRetriever: RetrofitAPIClient
    private lateinit var mView: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<AddressAdapter.ViewHolderAddress>
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var layout: LinearLayout
    private lateinit var params: ViewGroup.LayoutParams
    private lateinit var markerOptions: MarkerOptions
    private lateinit var alertDialogLoading: Dialog
    private lateinit var fbAppEventsLogger: AppEventsLogger
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var placesClient: PlacesClient
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var callbackOnBackPressed: OnBackPressedCallback
    private lateinit var binding: FragmentMapsBinding
    private var mapFragment: SupportMapFragment? = null
    private var favoriteUserAddress: FavoriteUserAddress? = null
    /**
     * Original bottom sheet height, captured once by calculateHeight. showPharmacies sets the
     * sheet to one and a half times this value and hidePharmacies restores it; for example 400
     * becomes 400 + 200 = 600.
     */
    private var layoutHeight = 0
    /**
     * Assigned in init only when the isSignup argument is absent, so in signup mode it stays null
     * and the finish calls made through it do nothing.
     */
    private var mActivity: Activity? = null
    /**
     * Set only when a non-zero idPharmacy argument arrives without a favorite address. While it is
     * set, callbackPharmacies checks this one pharmacy's coverage instead of listing all
     * pharmacies.
     */
    private var idPharmacy: Long? = null
    /**
     * Point sent by getPharmacies and used for the saved favorite; both read it with a non-null
     * assertion, so it must be assigned first.
     */
    private var latLngOnPlaceSelected: LatLng? = null
    private var mContext: Context? = null
    /**
     * Caches the inflated root so that onCreateView returns the same view and binding when the
     * fragment's view is created again, for example on returning from the back stack.
     */
    private var savedViewInstance: View? = null
    private var isSignup = false

    /*
     * Registers a back-press callback: during signup it hides the pharmacy list when it is shown,
     * otherwise it pops the back stack; outside signup it finishes the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses mContext, which onAttach has already set because onAttach runs before onCreate.
        MapsInitializer.initialize(mContext!!)

        // Enabled from the start. It is registered with this fragment as lifecycle owner, so the
        // dispatcher only uses it while the fragment is started.
        callbackOnBackPressed = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isSignup) {
                    // In signup mode the first back press collapses the pharmacy list back to
                    // address choice; only a second press leaves the screen.
                    if (binding.bottomSheet.llAddress.visibility == View.VISIBLE) {
                        hidePharmacies()
                    } else {
                        findNavController().popBackStack()
                    }
                } else {
                    activity?.finish()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callbackOnBackPressed)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the cached view is reused, binding keeps the instance from the first inflation.
        if (savedViewInstance == null) {
            // Inflate the layout for this fragment
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_maps, container, false)
            savedViewInstance = binding.root
        }
        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every onViewCreated, including when the cached view is returned again, so
        // listeners, clients and argument handling are set up again each time.
        init(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        // Stored so that callbacks can check whether the fragment is still attached; onDetach
        // clears it.
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    private fun init(view: View) {
        // When the isSignup argument exists its value is used; otherwise the hosting activity is
        // kept so that the exit paths can finish it.
        if (arguments != null && requireArguments().containsKey("isSignup")) isSignup = requireArguments().getBoolean("isSignup", false) else mActivity = activity
        // Leaves the screen like back press does, but without first collapsing an open pharmacy
        // list.
        binding.btnBack.setOnClickListener {
            if (isSignup) {
                findNavController().popBackStack()
            } else {
                activity?.finish()
            }
        }

        // Analytics, event logger, encrypted preferences and loading dialog are created here
        // because every request callback and dialog below uses them.
        firebaseAnalytics = Firebase.analytics
        fbAppEventsLogger = AppEventsLogger.newLogger(mContext!!)
        val util = Util(mContext!!)
        mSharedPreferences = util.initEncryptedPrefs()
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)

        // Creating an instance of the PlacesClient object
        if (!Places.isInitialized()) {
            // Places is initialized at most once per process with the maps key resource; later
            // passes only create a new client.
            Places.initialize(mContext!!, mContext!!.getString(R.string.google_maps_key))
        }
        placesClient = Places.createClient(mContext!!)

        //Consuming click to prevent overlap (clicking on the map and on a pharmacy listed in the bottom layout)
        binding.layoutConfirmPharmacy.setOnClickListener { } // Needs to be set to consume the clicks

        // Save the height of the bottom sheet
        calculateHeight()
        // The non-null cast requires fragment_maps to contain this autocomplete child fragment.
        placeAutoComplete = childFragmentManager.findFragmentById(R.id.place_autocomplete) as AutocompleteSupportFragment
        // One MarkerOptions instance serves every marker; each addMarker call sets its position
        // just before adding it.
        markerOptions = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_lanvinex))
        serviceRetriever = RetrofitAPIClient(mContext!!)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext!!)
        // Map setup is deferred until onMapReadyCallback runs.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(onMapReadyCallback)

        // Kept for initRecyclerView, which finds the pharmacy list inside this view.
        mView = view

        container = binding.containerFragmentMaps

        // Specify the types of place data to return.
        val fields = listOf(Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)

        // Set up a PlaceSelectionListener to handle the response.
        placeAutoComplete.setPlaceFields(fields)
        placeAutoComplete.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                // A selection is accepted only when the place name contains a comma. A name
                // without one shows the enter_house_number toast and sends no request.
                if (place.name != null && place.name!!.contains(",")) {
                    // Shown before the request; callbackPharmacies dismisses it on success, error
                    // and failure.
                    alertDialogLoading.show()
                    latLngOnPlaceSelected = place.latLng
                    address = place.address.toString()
                    // The request is sent only when the place carries coordinates.
                    latLngOnPlaceSelected?.let {
                        getPharmacies()
                    }
                } else {
                    Toast.makeText(mContext!!, mContext!!.getString(R.string.enter_house_number), Toast.LENGTH_SHORT).show()
                }
            }

            // Autocomplete errors are ignored.
            override fun onError(status: Status) {}
        })

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.persistentBottomSheet)

        arguments?.let {
            // A favorite address was passed: load its pharmacies right away
            if (it.containsKey("favoriteUserAddress") && it.getString("favoriteUserAddress") != null) {
                alertDialogLoading.show()
                // The argument holds a FavoriteUserAddress as JSON. Its coordinates and address
                // take the place of an autocomplete selection.
                favoriteUserAddress = Gson().fromJson(it.getString("favoriteUserAddress"), FavoriteUserAddress::class.java)
                val lat = favoriteUserAddress!!.latitude
                val lng = favoriteUserAddress!!.longitude
                latLngOnPlaceSelected = LatLng(lat, lng)
                address = favoriteUserAddress!!.address
                getPharmacies()
            } else if (it.containsKey("idPharmacy") && it.getLong("idPharmacy", 0) != 0.toLong()) {
                // A pharmacy was passed: it is checked against the pharmacies of the chosen address
                idPharmacy = it.getLong("idPharmacy", 0)
            }
        }
    }

    private fun getPharmacies() {
        // The answer arrives asynchronously in callbackPharmacies.
        serviceRetriever.getPharmacies(callbackPharmacies, latLngOnPlaceSelected!!.latitude, latLngOnPlaceSelected!!.longitude)
    }

    private fun calculateHeight() {
        // showPharmacies and hidePharmacies change this same params object and assign it back,
        // which makes the layout apply the new height.
        layout = binding.bottomSheet.persistentBottomSheet
        params = layout.layoutParams
        layoutHeight = params.height
    }

    private fun showPharmacies() {
        params.height = layoutHeight + layoutHeight / 2
        layout.layoutParams = params
        // Shows the list and confirm layout and hides address choice. hidePharmacies does the
        // exact reverse, and back press checks llAddress visibility to tell which state is active.
        binding.bottomSheet.llAddress.visibility = View.VISIBLE
        binding.layoutConfirmPharmacy.visibility = View.VISIBLE
        binding.bottomSheet.llChooseAddress.visibility = View.GONE
    }

    private fun hidePharmacies() {
        params.height = layoutHeight
        layout.layoutParams = params
        binding.bottomSheet.llAddress.visibility = View.GONE
        binding.layoutConfirmPharmacy.visibility = View.GONE
        binding.bottomSheet.llChooseAddress.visibility = View.VISIBLE
    }

    /**
     * Runs when the map has loaded. It disables zoom controls and the map toolbar, keeps the
     * compass, marks the default position at zoom 12, then checks permissions, which may move the
     * marker.
     */
    private val onMapReadyCallback = OnMapReadyCallback { googleMap ->
        mMap = googleMap
        mMap!!.uiSettings.isZoomControlsEnabled = false
        mMap!!.uiSettings.isMapToolbarEnabled = false
        mMap!!.uiSettings.isCompassEnabled = true
        mMap!!.setOnMapClickListener(this)
        mMap!!.addMarker(markerOptions.position(position))
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 12f))
        setupPermissions()
    }

    override fun onMapClick(latLng: LatLng) {
        // Map taps are ignored; the listener only has to be set
    }

    private fun setupPermissions() {
        val permissionCoarse = ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.ACCESS_COARSE_LOCATION)
        val permissionFine = ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.ACCESS_FINE_LOCATION)
        // Asks for permissions only when neither is granted; if either one is held, it goes
        // straight to the last known location.
        if (permissionCoarse != PackageManager.PERMISSION_GRANTED && permissionFine != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), Util.REQUEST_CODE_LOCATION)
        } else {
            addMarkerToPosition()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            Util.REQUEST_CODE_LOCATION -> {
                // Results follow the order of the requested array, coarse then fine. The marker
                // moves only when both are granted, so granting coarse alone leaves it at the
                // default position.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    addMarkerToPosition()
                }
            }
        }
    }

    private fun addMarkerToPosition() {
        // Reads the cached last location without starting location updates, so it can yield null.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                // Got last known location. In some rare situations this can be null.
                position = LatLng(location?.latitude ?: position.latitude, location?.longitude ?: position.longitude)
                // Clears every marker, including the default one, before adding the single
                // location marker.
                mMap!!.clear()
                mMap!!.addMarker(markerOptions.position(position))
                mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 12f))
            }
    }

    /**
     * Shared by every getPharmacies call, including the retry from the neutral button below.
     */
    private val callbackPharmacies: Callback<Pharmacies> = object : Callback<Pharmacies> {
        override fun onResponse(call: Call<Pharmacies>, response: Response<Pharmacies>) {
            // The user may have left the map before the answer came.
            if (mContext == null) return
            if (response.isSuccessful) {
                val pharmacies = response.body()
                // A successful response with a null body shows nothing; the loading dialog is
                // still dismissed below.
                pharmacies?.let { listPharmacies ->
                    if (idPharmacy != null && idPharmacy!! != 0L) {
                        // A pharmacy was preselected: check whether it covers the address
                        if (listPharmacies.any { it.idPharmacy == idPharmacy!! }) {
                            // first finds the same element that any just confirmed, so it cannot
                            // throw here.
                            val pharmacy = listPharmacies.first { it.idPharmacy == idPharmacy!! }
                            showBottomSheetDialogSuccess(pharmacy)
                        } else {
                            AlertDialogUtility.customAlertDialog(
                                context = mContext!!,
                                title = getString(R.string.address_not_covered),
                                message = getString(R.string.address_not_covered_text))
                                .setPositiveButton(R.string.change_address) { dialog, _ ->
                                    dialog.dismiss()

                                }
                                .setNeutralButton(R.string.choose_another_pharmacy) { dialog, _ ->
                                    // Drop the preselected pharmacy and list all pharmacies for the address
                                    idPharmacy = null
                                    // With idPharmacy cleared, this repeated request takes the
                                    // listing branch.
                                    getPharmacies()
                                    dialog.dismiss()
                                }
                                .show()
                        }
                    } else {
                        // Display the bottom sheet with the pharmacies for the address
                        showPharmacies()
                        initRecyclerView(mView, listPharmacies)
                        mMap?.let {
                            it.clear()
                            // Clears the location marker, centers on the first pharmacy returned
                            // at zoom 12, then adds one marker per pharmacy.
                            it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(listPharmacies[0].latitude, listPharmacies[0].longitude), 12f))
                            for (pharmacy in listPharmacies) {
                                it.addMarker(markerOptions.position(LatLng(pharmacy.latitude, pharmacy.longitude)))
                            }
                        } ?: run {
                            // The map is not ready yet: request it
                            mapFragment?.getMapAsync(onMapReadyCallback)
                        }
                    }
                }
                alertDialogLoading.dismiss()
            } else {
                // The request was not successful
                showBottomSheetDialogError()
                alertDialogLoading.dismiss()
            }
        }

        // Dismisses the loading dialog on every failure. It shows a toast only for
        // NoConnectivityException and only while the fragment is attached.
        override fun onFailure(call: Call<Pharmacies>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException && mContext != null) {
                Util(mContext!!).toastNoInternet.show()
            }
        }

        private fun showBottomSheetDialogError() {
            // The same event name and bundle go to both Firebase Analytics and the Facebook
            // logger, with the address under indirizzo_non_coperto.
            val bundle = bundleOf("indirizzo_non_coperto" to address)
            firebaseAnalytics.logEvent("Inserisci_indirizzo", bundle)
            fbAppEventsLogger.logEvent("Inserisci_indirizzo", bundle)
            val dialog = BottomSheetDialog(mContext!!)
            // Not cancelable, so only its two buttons close it.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.bottom_sheet_dialog_error)
            val btnNext: TextView? = dialog.findViewById(R.id.btn_bottom_sheet_next)
            btnNext?.setOnClickListener {
                // When a stored user parses to a non-null object, the login flags in Util are set
                // from it before the screen is left.
                if (mSharedPreferences.contains("user")) {
                    val serializedObject: String? = mSharedPreferences.prefs.getString("user", null)
                    val user = GsonBuilder().create().fromJson(serializedObject, User::class.java)
                    if (user != null) {
                        Util.isLogged = true
                        val serializedObjectLogged: String? = mSharedPreferences.prefs.getString("user", null)
                        val userLogged = GsonBuilder().create().fromJson(serializedObjectLogged, User::class.java)
                        Util.isLoggedSocial = userLogged!!.isLoggedSocial
                    }
                }
                dialog.dismiss()
                // Signup mode navigates to home; otherwise the activity kept in mActivity is
                // finished.
                if (isSignup) {
                    val action = MapsFragmentDirections.actionMapsFragmentToHomeFragment()
                    findNavController().navigate(action)
                } else {
                    mActivity?.finish()
                }
            }
            val btnBack: TextView? = dialog.findViewById(R.id.btn_bottom_sheet_back)
            // Back only closes the sheet, so the user stays on the map and can choose another
            // address.
            btnBack?.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    /**
     * Skipped when detached. The adapter receives the selected point, address, favorite,
     * container, activity and nav controller; each row's behaviour lives in AddressAdapter.
     */
    private fun initRecyclerView(view: View, list: Pharmacies) {
        if (mContext != null) {
            viewManager = LinearLayoutManager(mContext)
            viewAdapter = AddressAdapter(mContext!!, list, container, latLngOnPlaceSelected, address, favoriteUserAddress, activity = mActivity, navController = findNavController())
            recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_address_bottom_sheet).apply {
                // use this setting to improve performance if you know that changes
                // in content do not change the layout size of the RecyclerView
                setHasFixedSize(true)

                // use a linear layout manager
                layoutManager = viewManager

                // specify an viewAdapter
                adapter = viewAdapter
            }
        }
    }

    /**
     * First step of saving. Success starts the favorites reload; an error response is parsed into
     * APIError and its message is shown in an error dialog.
     */
    private val callbackSetFavoriteUserAddress: Callback<Unit> = object : Callback<Unit> {
        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            if (response.isSuccessful) {
                // The favorite address with its pharmacy has been saved
                // Call service to retrieve favoriteAddresses and save into shared preferences
                serviceRetriever.getFavoriteUserAddress(callbackGetFavoriteUserAddress)
            } else {
                val apiError: APIError = serviceRetriever.parseError(response)
                AlertDialogUtility.customAlertDialogError(
                    context = mContext!!,
                    message = apiError.message,
                    container = container,
                    fragmentActivity = activity
                )
            }
        }

        override fun onFailure(call: Call<Unit>, t: Throwable) {
            // Failures other than lost connectivity are silent.
            if (t is NoConnectivityException) {
                Util(mContext!!).toastNoInternet.show()
            }
        }
    }

    /**
     * Second step of saving: it writes the returned favorites under addresses, then leaves the
     * screen the same way as the error sheet does.
     */
    private val callbackGetFavoriteUserAddress: Callback<FavoriteAddresses> = object : Callback<FavoriteAddresses> {
        override fun onResponse(call: Call<FavoriteAddresses>, response: Response<FavoriteAddresses>) {
            if (response.isSuccessful) {
                // Object favoriteAddresses saved in Shared Preferences
                mSharedPreferences.write("addresses", response.body())
                if (isSignup) {
                    // Navigate to the home screen
                    val action = MapsFragmentDirections.actionMapsFragmentToHomeFragment()
                    findNavController().navigate(action)
                } else {
                    mActivity?.finish()
                }
            }
        }

        override fun onFailure(call: Call<FavoriteAddresses>, t: Throwable) {
            // A failed reload is only logged, and the user stays on this screen.
            Log.e("LoginFragmentFavAdd", "Problem calling Lanvinex API " + t.message)
        }
    }

    /**
     * Shown when the preselected pharmacy covers the address. It logs the address and pharmacy
     * events and fills in the pharmacy's name and address.
     */
    private fun showBottomSheetDialogSuccess(pharmacy: Pharmacy) {
        var bundle = bundleOf("indirizzo_coperto" to address)
        firebaseAnalytics.logEvent("Inserisci_indirizzo", bundle)
        fbAppEventsLogger.logEvent("Inserisci_indirizzo", bundle)
        // Reuses the indirizzo_coperto key, this time with the pharmacy name as its value.
        bundle = bundleOf("indirizzo_coperto" to pharmacy.name)
        firebaseAnalytics.logEvent("Inserisci_farmacia", bundle)
        fbAppEventsLogger.logEvent("Inserisci_farmacia", bundle)
        val dialog = BottomSheetDialog(mContext!!)
        dialog.setContentView(R.layout.bottom_sheet_dialog_success)
        val tvPharmacyCoverage: TextView? = dialog.findViewById(R.id.pharmacy_coverage)
        tvPharmacyCoverage?.text = pharmacy.name
        val tvAddressCoverage: TextView? = dialog.findViewById(R.id.address_coverage)
        tvAddressCoverage?.text = pharmacy.address
        // Not cancelable, so the user must confirm or go back.
        dialog.setCancelable(false)
        val btnConfirm: TextView? = dialog.findViewById(R.id.btn_bottom_sheet_confirm)
        btnConfirm?.setOnClickListener {
            dialog.dismiss()
            val lat = latLngOnPlaceSelected!!.latitude
            val lng = latLngOnPlaceSelected!!.longitude
            val idPharmacy = pharmacy.idPharmacy
            // Only the address, coordinates and pharmacy id come from this screen; the remaining
            // constructor arguments are fixed values.
            val favoriteAddress = FavoriteUserAddress(null, address, lat, lng, idPharmacy, true, null, null, null, null, null)
            // Starts the chain in callbackSetFavoriteUserAddress, which ends with
            // callbackGetFavoriteUserAddress.
            serviceRetriever.setFavoriteUserAddress(callbackSetFavoriteUserAddress, favoriteAddress)
        }
        val btnBack: TextView? = dialog.findViewById(R.id.btn_bottom_sheet_back)
        // Back closes the sheet without saving anything.
        btnBack?.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
