// Stand-in for Google Places (a Google service that needs Play services): the autocomplete screen
// that Autocomplete.IntentBuilder opens. Its field (id android.R.id.edit) starts with the initial
// query; the keyboard's search action resolves the text against the Places table: the best match
// comes back as RESULT_OK with the place (the fields asked for), no match as RESULT_CANCELED.
package com.google.android.libraries.places.widget

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place

class AutocompleteActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fields = intent.getStringArrayExtra("fields").orEmpty().map { Place.Field.valueOf(it) }
        setContentView(EditText(this).apply {
            id = android.R.id.edit
            hint = "Cerca"
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setText(intent.getStringExtra("query"))
            setOnEditorActionListener { _, _, _ ->
                val place = Places.find(text.toString()).firstOrNull()
                if (place == null) setResult(RESULT_CANCELED) else setResult(RESULT_OK, Autocomplete.intentOf(place.only(fields)))
                finish()
                true
            }
        })
    }
}
