// Stand-in for Google Maps (a map renderer that needs Play services).
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
