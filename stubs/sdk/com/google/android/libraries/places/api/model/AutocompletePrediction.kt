// Stand-in for Google Places (a Google service that needs Play services): autocomplete
// predictions and what a request for them carries. TypeFilter.ADDRESS keeps precise addresses
// (those with a house number).
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle

class AutocompletePrediction internal constructor(val placeId: String, private val primaryText: String) {
    fun getPrimaryText(matchStyle: CharacterStyle?) = SpannableString(primaryText)
}

class AutocompleteSessionToken private constructor() {
    companion object {
        @JvmStatic
        fun newInstance() = AutocompleteSessionToken()
    }
}

enum class TypeFilter { ADDRESS }
