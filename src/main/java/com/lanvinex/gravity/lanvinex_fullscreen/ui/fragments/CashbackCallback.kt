/*
 * Handles a Retrofit cashback result for HomeFragment. A successful body fills the home bottom
 * sheet with the formatted credit, sets up the send-credit button and animates the cashback
 * progress bar. A failed call only gives feedback as a no-internet toast, and a non-success
 * response is parsed by the fragment's service retriever and logged.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.animation.ObjectAnimator
import android.util.Log
import android.widget.Toast
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.Cashback
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CashbackCallback (val homeFragment : HomeFragment) : Callback<Cashback> {

	override fun onFailure(call: Call<Cashback>, t: Throwable) {
		// Only connectivity failures reach the user; any other throwable is dropped without
		// feedback.
		if (t is NoConnectivityException){
			val util = Util(homeFragment.mContext!!)
			util.toastNoInternet.show()
		}

	}

	override fun onResponse(call: Call<Cashback>, response: Response<Cashback>) {

		if (response.isSuccessful){
			if (response.body() != null) {
				val cashback = response.body()!!
				val bottomSheetLayout = homeFragment.binding.bottomSheetHome
				bottomSheetLayout.tvCashbackCreditHome.text = homeFragment.mContext!!.getString(R.string.price_3,cashback.credit)

				// The listener captures this response's credit, so each later response replaces it
				// with fresh data.
				bottomSheetLayout.btnSendCreditHome.setOnClickListener {
					if (cashback.credit > 0.0) {
						homeFragment.dialogSendCredit.show()
					} else {
						showToastNotEnoughCredit()
					}
				}
				// A credit of 3 or more fills the progress bar
				if (cashback.credit > 0){
					if (cashback.credit >= 3){
						bottomSheetLayout.progressBarCashbackHome.progress = 100
					}else {
						// Each credit unit is a third of the bar: a credit of 1.5 gives 50, and a
						// credit of 1 gives 33 after truncation.
						bottomSheetLayout.progressBarCashbackHome.progress = (cashback.credit * 33.333333333333336).toInt()
					}

					// Animates from 0 up to the value just set, so the bar visibly fills on each
					// response.
					val anim = ObjectAnimator.ofInt(bottomSheetLayout.progressBarCashbackHome, "progress" ,0, bottomSheetLayout.progressBarCashbackHome.progress )
					anim.duration = 500
					anim.start()
				}

			}

		} else {
			val errorBody = homeFragment.serviceRetriever.parseError(response)
			Log.d("TAGERR",errorBody.message)
		}

	}

	private fun showToastNotEnoughCredit() {
		Toast.makeText(homeFragment.mContext, homeFragment.mContext!!.getString(R.string.you_dont_have_enough_credit), Toast.LENGTH_SHORT).show()
	}

}
