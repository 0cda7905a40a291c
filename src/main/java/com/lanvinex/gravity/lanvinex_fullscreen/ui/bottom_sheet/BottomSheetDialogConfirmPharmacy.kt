/*
 * Shows a pharmacy's name and address, read from the fragment arguments, in a bottom sheet that
 * the user can leave only through its two buttons. Confirm closes the sheet and navigates from the
 * maps screen to home, while back only closes it.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.MapsFragmentDirections

class BottomSheetDialogConfirmPharmacy : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.bottom_sheet_dialog_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Turns off dismissal by the back key and by touching outside the sheet, so one of the two
        // buttons must be used.
        isCancelable = false

        view.findViewById<TextView>(R.id.pharmacy_coverage).text =
            arguments?.getString("ARGUMENT_PHARMACY_NAME")

        view.findViewById<TextView>(R.id.address_coverage).text =
            arguments?.getString("ARGUMENT_PHARMACY_ADDRESS")

        view.findViewById<TextView>(R.id.btn_bottom_sheet_confirm).setOnClickListener {
            dismiss()
            // The action comes from the maps screen's generated directions, so navigating needs
            // the maps screen as the current destination.
            val action =
                MapsFragmentDirections.actionMapsFragmentToHomeFragment()
            findNavController().navigate(action)
        }

        view.findViewById<TextView>(R.id.btn_bottom_sheet_back).setOnClickListener {
            dismiss()
        }
    }
}
