// Stand-in for Google Places (a Google service that needs Play services): predictions are the
// table places (see Places) that match the request's query, all of them in Italy ("IT").
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter

class PlacesClient internal constructor() {
    /**
     * The task comes back already complete and no network request is made, unlike the Places SDK,
     * whose client asks Google's servers and completes later.
     */
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val places = if (request.country != null && !request.country.equals("IT", true)) emptyList() else Places.find(request.query)
        val predictions = places.filter { request.typeFilter != TypeFilter.ADDRESS || it.name!!.any(Char::isDigit) }
            .map { AutocompletePrediction(Places.table.indexOf(it).toString(), it.name!!) }
        return Tasks.forResult(FindAutocompletePredictionsResponse(predictions))
    }
}

class FindAutocompletePredictionsResponse internal constructor(val autocompletePredictions: List<AutocompletePrediction>)

class FindAutocompletePredictionsRequest private constructor(
    internal val query: String?, internal val country: String?, internal val typeFilter: TypeFilter?
) {
    class Builder internal constructor() {
        private var query: String? = null
        private var country: String? = null
        private var typeFilter: TypeFilter? = null

        fun setQuery(query: String?) = apply { this.query = query }

        fun setCountry(country: String?) = apply { this.country = country }

        fun setTypeFilter(typeFilter: TypeFilter?) = apply { this.typeFilter = typeFilter }

        /**
         * The session token is dropped in this stub, whereas the Places SDK uses it to group a
         * session's requests for billing.
         */
        fun setSessionToken(token: AutocompleteSessionToken?) = this

        fun build() = FindAutocompletePredictionsRequest(query, country, typeFilter)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
