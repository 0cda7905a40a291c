/*
 * Shows a city's open pharmacies as markers on a Google map and as a list in a bottom sheet.
 * onCreateView inflates the layout once and reuses it. onViewCreated runs init, which prepares the
 * loading dialog, Places, the Retrofit client and the map, then shows the dialog. When the map is
 * ready, onMapReady places a marker at the default position and requests pharmacies for the "city"
 * argument. callbackPharmacies then enlarges the sheet, fills the list, redraws the markers and
 * closes the dialog. Tapping a list row opens the detail screen with that pharmacy's id.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.open_pharmacies

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.Pharmacies
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentMapsOpenPharmaciesBinding
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.AddressAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MapsOpenPharmaciesFragment : Fragment(), GoogleMap.OnMapClickListener, AdapterOnClickListener {

    private var mContext:Context? = null
    private lateinit var binding: FragmentMapsOpenPharmaciesBinding
    private lateinit var fusedLocationClient:FusedLocationProviderClient
    private lateinit var mView: View
    private lateinit var container:CoordinatorLayout
    /**
     * Camera centre and marker position used until pharmacy data arrives.
     */
    private var position = LatLng(45.465363, 9.191014)
    private lateinit var markerOptions: MarkerOptions
    private lateinit var serviceRetriever: RetrofitAPIClient
    private var mapFragment: SupportMapFragment? = null
    private lateinit var alertDialogLoading:Dialog
    /**
     * The root view is kept across view re-creation, so returning from the back stack reuses the
     * same layout and binding.
     */
    private var savedViewInstance: View? = null
    private lateinit var mMap:GoogleMap
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<AddressAdapter.ViewHolderAddress>
    private lateinit var recyclerView: RecyclerView
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    private lateinit var layout:LinearLayout
    /**
     * The sheet's original height from its layout params; zero means it has not been read yet.
     */
    private var layoutHeight:Int = 0
    private lateinit var params:ViewGroup.LayoutParams

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated only on the first call; later calls return the same root, so
        // binding keeps pointing at it.
        if (savedViewInstance == null) {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_maps_open_pharmacies, container, false)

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
        this.mContext = context
    }

    /**
     * The pharmacy id comes in extra and is parsed from its string form, so extra must print as a
     * whole number; the other arguments are ignored.
     */
    override fun onClick(view: View, position: Int, type: String?, isSelected: Boolean?, extra: Any?) {
        findNavController().navigate(
            R.id.action_mapsOpenPharmaciesFragment_to_detailOpenPharmacyFragment,
            bundleOf("idPharmacy" to extra.toString().toLong())
        )
    }
    override fun onDetach() {
        super.onDetach()

        // Cleared so that work guarded by mContext null checks, such as building the list and
        // showing the no-internet toast, is skipped after detach.
        this.mContext = null
    }

    private fun init(view: View) {

        // mContext is already set here, because onAttach runs before the view is created.
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)

        if (!Places.isInitialized())
            Places.initialize(mContext!!, mContext!!.getString(R.string.google_maps_key))

        // The cached view keeps the enlarged sheet, so the layout height is read only once.
        if (layoutHeight == 0) calculateHeight()

        markerOptions = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_lanvinex))

        serviceRetriever = RetrofitAPIClient(mContext!!)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext!!)

        mView = view
        container = binding.containerFragmentMaps

        // The map lives in a child fragment; its callback fires later and starts the data request.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(onMapReadyCallback)

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.persistentBottomSheet)

        // The dialog stays up until callbackPharmacies gets a response or a failure.
        alertDialogLoading.show()

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

    }

    /**
     * This must run before showPharmacies, which reuses the layout and params saved here.
     */
    private fun calculateHeight() {
        layout = binding.bottomSheet.persistentBottomSheet
        params = layout.layoutParams
        layoutHeight = params.height
    }

    private fun showPharmacies() {
        // Grows the sheet to 1.5 times its original height, so 400 px becomes 400 + 200 = 600;
        // because it starts from the saved height, repeated calls do not compound.
        params.height = layoutHeight + (layoutHeight/2)
        layout.layoutParams = params
    }

    private fun initRecyclerView(bottomSheet:View, data:Pharmacies) {
        // Skipped when the fragment is detached, because the adapter needs a context.
        if (mContext != null) {
            viewManager = LinearLayoutManager(mContext!!)

            viewAdapter = AddressAdapter(mContext!!, data, container, null, null, null, true, navController = findNavController())
            (viewAdapter as AddressAdapter).setOnClickListener(this)

            // The list is looked up under the fragment root passed in as bottomSheet.
            recyclerView = bottomSheet.findViewById(R.id.recycler_view_address_bottom_sheet)
            recyclerView.setHasFixedSize(true)

            recyclerView.layoutManager = viewManager
            recyclerView.adapter = viewAdapter
        }


    }

    private val onMapReadyCallback = OnMapReadyCallback {
        onMapReady(it)
    }

    private fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap.uiSettings.isZoomControlsEnabled = false
        mMap.uiSettings.isMapToolbarEnabled = false
        mMap.uiSettings.isCompassEnabled = true
        mMap.setOnMapClickListener(this)

        // markerOptions is one shared builder; position() changes it in place, so each addMarker
        // uses the most recently set position.
        mMap.addMarker(markerOptions
            .position(position)
        )

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 12F))

        // A missing city argument is sent as an empty string.
        val city = requireArguments().getString("city")

        serviceRetriever.getPharmacies(callbackPharmacies, city ?: "")

    }

    /**
     * Handles the getPharmacies reply; every path through onFailure and onResponse ends by
     * dismissing the loading dialog.
     */
    private val callbackPharmacies = object : Callback<Pharmacies> {
        override fun onFailure(call: Call<Pharmacies>?, t: Throwable?) {
            alertDialogLoading.dismiss()

            // Only connectivity failures show a message; other errors just close the dialog.
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }

        override fun onResponse(call: Call<Pharmacies>?, response: Response<Pharmacies>) {
            if (response.isSuccessful) {

                val data = response.body()
                // A null body leaves the map and the sheet unchanged.
                data?.let {

                    showPharmacies()
                    initRecyclerView(mView, data)

                    // Removes the default marker before one marker is drawn per pharmacy.
                    mMap.clear()

                    // The camera centres on the first pharmacy at zoom 12; an empty list leaves
                    // the camera where it was.
                    if (data.isNotEmpty()) {
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(data[0].latitude, data[0].longitude),12F))
                    }

                    data.forEach {
                        mMap.addMarker(markerOptions.position(LatLng(it.latitude, it.longitude))
                        )
                    }

                }

                alertDialogLoading.dismiss()

            } else {
                alertDialogLoading.dismiss()
            }

        }

    }

    override fun onMapClick(p0: LatLng) {

    }
}
