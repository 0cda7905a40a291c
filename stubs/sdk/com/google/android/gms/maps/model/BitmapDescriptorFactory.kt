// Stand-in for Google Maps (a map renderer that needs Play services): marker icons, kept as
// their resource id.
package com.google.android.gms.maps.model

class BitmapDescriptor internal constructor(val resourceId: Int)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}
