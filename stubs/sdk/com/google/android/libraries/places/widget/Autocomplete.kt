// Stand-in for Google Places (a Google service that needs Play services): the intent of the
// autocomplete screen (AutocompleteActivity) and the place it answers with.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {
    /**
     * The mode is ignored here, whereas in the Places SDK it chooses between an overlay and a
     * fullscreen search screen.
     */
    class IntentBuilder(mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        private var initialQuery: String? = null

        fun setInitialQuery(query: String?) = apply { initialQuery = query }

        fun build(context: Context): Intent = Intent(context, AutocompleteActivity::class.java)
            .putExtra("fields", fields.map { it.name }.toTypedArray())
            .putExtra("query", initialQuery)
    }

    internal fun intentOf(place: Place): Intent = Intent().putExtra("name", place.name).putExtra("address", place.address).apply {
        place.latLng?.let { putExtra("lat", it.latitude).putExtra("lng", it.longitude) }
    }

    @JvmStatic
    fun getPlaceFromIntent(intent: Intent) = Place(
        intent.getStringExtra("name"), intent.getStringExtra("address"),
        if (intent.hasExtra("lat")) LatLng(intent.getDoubleExtra("lat", 0.0), intent.getDoubleExtra("lng", 0.0)) else null
    )
}
