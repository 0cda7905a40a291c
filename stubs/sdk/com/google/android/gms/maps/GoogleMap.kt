// Stand-in for Google Maps (a map renderer that needs Play services): the map keeps its markers,
// camera and listeners. A run reads `markers` and `cameraPosition`, and taps as a user would:
// tap(latLng) on the map reaches the map click listener; tap(marker) does what a map does when no
// marker listener is set, it centres the camera on the marker.
package com.google.android.gms.maps

import android.view.View
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor() {
    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    val uiSettings = UiSettings()
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    private val markerList = ArrayList<Marker>()
    val markers: List<Marker>
        get() = markerList.toList()
    private var onMapClickListener: OnMapClickListener? = null
    internal var view: View? = null

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        onMapClickListener = listener
    }

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(requireNotNull(options.latLng) { "The marker has no position" }, options.descriptor)
        markerList.add(marker)
        view?.invalidate()
        return marker
    }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = CameraPosition(update.target, update.zoom)
        view?.invalidate()
    }

    fun clear() {
        markerList.clear()
        view?.invalidate()
    }

    fun tap(latLng: LatLng) {
        onMapClickListener?.onMapClick(latLng)
    }

    fun tap(marker: Marker) {
        require(marker in markerList) { "The marker is not on the map" }
        moveCamera(CameraUpdate(marker.position, cameraPosition.zoom))
    }
}

class UiSettings {
    var isZoomControlsEnabled = true
    var isMapToolbarEnabled = true
    var isCompassEnabled = true
}
