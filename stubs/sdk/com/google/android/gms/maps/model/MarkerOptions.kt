// Stand-in for Google Maps (a map renderer that needs Play services): what addMarker draws from,
// and the marker it draws.
package com.google.android.gms.maps.model

class MarkerOptions {
    internal var latLng: LatLng? = null
    internal var descriptor: BitmapDescriptor? = null

    fun position(latLng: LatLng) = apply { this.latLng = latLng }

    fun icon(icon: BitmapDescriptor?) = apply { descriptor = icon }
}

class Marker internal constructor(val position: LatLng, val icon: BitmapDescriptor?)
