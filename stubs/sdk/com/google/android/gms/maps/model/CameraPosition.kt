// Stand-in for Google Maps (a map renderer that needs Play services): where the camera looks.
package com.google.android.gms.maps.model

data class CameraPosition(val target: LatLng, val zoom: Float)
