// Stand-in for Google Maps (a map renderer that needs Play services): a point in degrees.
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
