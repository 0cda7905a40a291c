/*
 * Shows the user's favorite pharmacy as a list row with two buttons. One button opens
 * PharmacyInfoActivity for that pharmacy directly, and the other reports a "ChangePharmacy" click
 * to the listener set through setOnClickListener. The row count is the number of favorite entries
 * in the current list, and setFavoriteAddress swaps the list and redraws every row.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteUserAddress
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.PharmacyInfoActivity
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class PharmacyHomeAdapter(private var favoriteAddresses: List<FavoriteUserAddress>?) : RecyclerView.Adapter<PharmacyHomeAdapter.ViewHolderAddress>() {
	
	class ViewHolderAddress(val view: View) : RecyclerView.ViewHolder(view) {
		val tvPharmacy: TextView = view.findViewById(R.id.tv_pharmacy)
		val btnPharmacyInfo: TextView = view.findViewById(R.id.btn_pharmacy_info)
		val btnChangePharmacy: TextView = view.findViewById(R.id.btn_change_pharmacy)
	}
	
	private lateinit var adapterOnClickListener: AdapterOnClickListener
	private lateinit var view:View
	private lateinit var mContext: Context
	private lateinit var mSharedPreferences: Prefs
	private lateinit var serviceRetriever: RetrofitAPIClient
	
	override fun onCreateViewHolder(
		parent: ViewGroup, viewType: Int
	): ViewHolderAddress {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.list_item_pharmacy_home, parent, false)
		this.view = view
		
		// The context comes from the inflated view, so it exists only once a holder has been
		// created, and the click handlers below rely on it being set by then.
		mContext = view.context
		serviceRetriever = RetrofitAPIClient(mContext)
		mSharedPreferences = Util(mContext).initEncryptedPrefs()
		
		return ViewHolderAddress(view)
	}
	
	override fun onBindViewHolder(holderAddress: ViewHolderAddress, position: Int) {
		// Every row shows the first favorite entry, whatever its position. first cannot throw here
		// because a bind only happens after getItemCount has counted at least one favorite.
		holderAddress.tvPharmacy.text = favoriteAddresses?.first{it.isFavorite}?.pharmacyName.toString()
		
		holderAddress.btnPharmacyInfo.setOnClickListener {
			val intent = Intent(mContext, PharmacyInfoActivity::class.java)
			intent.putExtra("idPharmacy", favoriteAddresses?.first{it.isFavorite}?.idPharmacy)
			mContext.startActivity(intent)
		}
		
		holderAddress.btnChangePharmacy.setOnClickListener {
			adapterOnClickListener.onClick(
				view,
				position,
				"ChangePharmacy"
			)
		}
	}
	
	override fun getItemCount(): Int {
		// A null list, or one with no favorites, gives zero rows, so onBindViewHolder never runs
		// for it.
		return favoriteAddresses?.count { it.isFavorite } ?: 0
	}
	
	fun setFavoriteAddress(favoriteAddresses: List<FavoriteUserAddress>?){
		// Passing null clears all rows, and notifyDataSetChanged rebinds every row because changes
		// are not tracked per item.
		this.favoriteAddresses = favoriteAddresses
		notifyDataSetChanged()
	}
	
	fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
		this.adapterOnClickListener = adapterOnClickListener
	}
}
