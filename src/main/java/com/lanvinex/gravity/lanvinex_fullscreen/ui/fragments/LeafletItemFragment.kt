/*
 * Shows a fixed list of leaflet section titles and, on a tap, opens a dialog with the matching
 * field of a Leaflet parsed from the leafletJSON argument. The order of the leaflet_item string
 * array must match the position mapping in the click handler. The inflated view is kept across
 * view re-creations, while init resets the adapter and listeners on every onViewCreated.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.Leaflet
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentLeafletItemBinding
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility

class LeafletItemFragment : Fragment() {

	private lateinit var binding : FragmentLeafletItemBinding
	private var mContext: Context? = null
	/**
	 * Holds the first inflated root, so coming back to this fragment reuses the same view and
	 * binding instead of inflating again.
	 */
	private var savedViewInstance : View? = null


	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? {

		if (savedViewInstance == null) {
			binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leaflet_item, container, false)
			savedViewInstance = binding.root
			return savedViewInstance
		}
		return savedViewInstance
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		init()
	}

	override fun onAttach(context: Context) {
		super.onAttach(requireContext())
		// Set only while attached and cleared in onDetach, so init and the click handler need the
		// fragment to be attached.
		mContext = context
	}

	override fun onDetach() {
		super.onDetach()
		mContext = null
	}

	private fun init(){


		//Array of ListViewItem
		val menuArray = mContext!!.resources.getStringArray(R.array.leaflet_item).toList()
		// Create Array adapter using the string array and default list item layout
		val adapter = ArrayAdapter(mContext!!, android.R.layout.simple_list_item_1, menuArray)
		binding.listViewLeafletItem.adapter = adapter

		binding.backArrow.setOnClickListener {
			findNavController().popBackStack()
		}

		// A missing or empty argument yields a default Leaflet instead of a parse.
		val leaflet = if (arguments?.getString("leafletJSON", "").isNullOrEmpty()) {
			Leaflet()
		} else {
			val gson = Gson()
			 gson.fromJson(arguments?.getString("leafletJSON", ""), Leaflet::class.java)
		}


		// Positions 0 to 11 follow the string array order; a higher position or a null field falls
		// back to the not_present text.
		binding.listViewLeafletItem.setOnItemClickListener { _, _, position, _ ->

			var msg : String?
			when (position) {
				0 -> msg = leaflet.ControIndicazioni
				1 -> msg = leaflet.AvvertPrec
				2 -> msg = leaflet.Interazioni
				3 -> msg = leaflet.Gravidanza
				4 -> msg = leaflet.OvoDepos
				5 -> msg = leaflet.Prescrizione
				6 -> msg = leaflet.EffIndes
				7 -> msg = leaflet.PrincAttivi
				8 -> msg = leaflet.Eccipienti
				9 -> msg = leaflet.TempAttesa
				10 -> msg = leaflet.Sovrados
				11 -> msg = leaflet.Codice
				else -> msg = null
			}
			if (msg == null){
				msg = mContext?.getString(R.string.not_present) ?: ""
			}

			AlertDialogUtility.customAlertDialogLeaflet(mContext!!, adapter.getItem(position)!!, message = msg).show()
		}

	}
}
