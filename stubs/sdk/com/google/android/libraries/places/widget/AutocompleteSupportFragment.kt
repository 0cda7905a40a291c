// Stand-in for Google Places (a Google service that needs Play services): the autocomplete field.
// A typed address, sent with the keyboard's search action, is resolved against the Places table:
// the best match is reported as the selected place (with the fields asked for), no match as an
// error Status (RESULT_CANCELED, as when the user gives up).
package com.google.android.libraries.places.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

class AutocompleteSupportFragment : Fragment() {
    private var fields = emptyList<Place.Field>()
    private var listener: PlaceSelectionListener? = null

    fun setPlaceFields(fields: List<Place.Field>) = apply { this.fields = fields }

    fun setOnPlaceSelectedListener(listener: PlaceSelectionListener?) = apply { this.listener = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditText(requireContext()).apply {
            hint = "Cerca"
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { _, _, _ ->
                val place = Places.find(text.toString()).firstOrNull()
                if (place == null) {
                    listener?.onError(Status.RESULT_CANCELED)
                } else {
                    setText(place.name)
                    listener?.onPlaceSelected(place.only(fields))
                }
                true
            }
        }
}
