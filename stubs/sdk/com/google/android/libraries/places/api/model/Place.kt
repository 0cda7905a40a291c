// Stand-in for Google Places (a Google service that needs Play services): a place, holding only
// the fields that were asked for.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

data class Place(val name: String?, val address: String?, val latLng: LatLng?) {
    enum class Field { NAME, ADDRESS, LAT_LNG }

    internal fun only(fields: List<Field>) =
        Place(name.takeIf { Field.NAME in fields }, address.takeIf { Field.ADDRESS in fields }, latLng.takeIf { Field.LAT_LNG in fields })
}
