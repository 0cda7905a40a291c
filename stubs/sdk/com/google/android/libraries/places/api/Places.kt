// Stand-in for Google Places (a Google service that needs Play services): set-up, and the address
// table that every lookup resolves against: cities, a street and house addresses near the seeded
// pharmacies (Milano, Roma, Torino, Bologna).
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var apiKey: String? = null

    internal val table = listOf(
        Place("Milano", "Milano MI, Italia", LatLng(45.4642, 9.19)),
        Place("Roma", "Roma RM, Italia", LatLng(41.9028, 12.4964)),
        Place("Torino", "Torino TO, Italia", LatLng(45.0703, 7.6869)),
        Place("Bologna", "Bologna BO, Italia", LatLng(44.4949, 11.3426)),
        Place("Via Dante", "Via Dante, 20121 Milano MI, Italia", LatLng(45.4662, 9.1868)),
        Place("Via Dante, 5", "Via Dante, 5, 20121 Milano MI, Italia", LatLng(45.466, 9.186)),
        Place("Corso Buenos Aires, 40", "Corso Buenos Aires, 40, 20124 Milano MI, Italia", LatLng(45.4781, 9.2103)),
        Place("Via Nazionale, 20", "Via Nazionale, 20, 00184 Roma RM, Italia", LatLng(41.9, 12.493)),
        Place("Via Roma, 150", "Via Roma, 150, 10121 Torino TO, Italia", LatLng(45.0677, 7.6826)),
        Place("Via dell'Indipendenza, 30", "Via dell'Indipendenza, 30, 40121 Bologna BO, Italia", LatLng(44.4976, 11.3455))
    )

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized() = apiKey != null

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(isInitialized()) { "Places must be initialized first." }
        return PlacesClient()
    }

    /** The places whose name and address hold every word of the query (as a word or its start), those matching by name first. */
    internal fun find(query: String?): List<Place> {
        val words = words(query)
        fun has(text: String) = words(text).let { all -> words.all { word -> all.any { it.startsWith(word) } } }
        if (words.isEmpty()) return emptyList()
        return table.filter { has(it.name + " " + it.address) }.sortedBy { !has(it.name!!) }
    }

    private fun words(text: String?) = text.orEmpty().lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }
}
