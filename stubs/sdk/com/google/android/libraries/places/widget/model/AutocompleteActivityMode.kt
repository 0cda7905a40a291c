// Stand-in for Google Places (a Google service that needs Play services).
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { OVERLAY, FULLSCREEN }
