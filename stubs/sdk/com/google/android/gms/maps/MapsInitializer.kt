// Stand-in for Google Maps (a map renderer that needs Play services): there is nothing to load,
// so it reports success (ConnectionResult.SUCCESS).
package com.google.android.gms.maps

import android.content.Context

object MapsInitializer {
    @JvmStatic
    fun initialize(context: Context): Int = 0
}
