/*
 * Shows saved addresses as a list, each cut to the text before its second comma. Favourites get a
 * rectangle background and no end icon, and other rows get a delete icon at the end.
 * onCreateViewHolder first loads context, API client, encrypted prefs and the user token into
 * fields that binding and touch handling then read. Releasing a touch over the end icon of a
 * non-favourite asks for confirmation and then reports "DeleteAddress"; releasing it anywhere else
 * reloads the stored cart and reports "ChangeAddress". setOnClickListener must run before the
 * first touch.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.FavoriteUserAddress
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.data.UserCart
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class AddressHomeAdapter(private var favoriteAddresses: List<FavoriteUserAddress>?) :
    RecyclerView.Adapter<AddressHomeAdapter.ViewHolderAddress>() {

    /**
     * Overwritten by every onCreateViewHolder call, so it holds the row inflated last; the touch
     * handler passes this field to the listener, not the touched row.
     */
    private lateinit var view: View

    /**
     * Set during view holder creation; binding reads it, which works because a holder is always
     * created before it is bound.
     */
    private lateinit var mContext: Context

    //DataSource to retrieve data of services
    private lateinit var serviceRetriever: RetrofitAPIClient

    private lateinit var adapterOnClickListener: AdapterOnClickListener

    /**
     * Read from the "user" JSON in encrypted prefs each time a holder is created.
     */
    private lateinit var mTokenUser: String

    /**
     * Replaced on every "ChangeAddress" release; it stays null if no "usercart" entry exists.
     */
    private var userCartPrefs: UserCart? = null

    private lateinit var mSharedPreferences: Prefs

    class ViewHolderAddress(val view: View): RecyclerView.ViewHolder(view) {
        val tvAddress = view.findViewById<TextView>(R.id.tv_address)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderAddress {
        view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_address_home, parent, false)
        mContext = view.context

        serviceRetriever = RetrofitAPIClient(mContext)

        mSharedPreferences = Util(mContext).initEncryptedPrefs()
        val gson = GsonBuilder().create()
        val json = mSharedPreferences.prefs.getString("user", null)
        // Gson returns null for a null string, so with no stored "user" the `!!` throws, and a
        // missing token throws on the next line.
        val user: User = gson.fromJson(json, User::class.java)!!
        mTokenUser = user.token_user!!

        return ViewHolderAddress(view)
    }

    override fun onBindViewHolder(holderAddress: ViewHolderAddress, position: Int) {
        // Show the address up to its second comma
        holderAddress.tvAddress.text = if (favoriteAddresses != null) {
            val address: String = favoriteAddresses!![position].address
            // Replacing the first comma makes indexOf find the second one, so "Main St 5,
            // Springfield, CA" shows "Main St 5, Springfield". An address with fewer than two
            // commas is shown whole.
            address.replaceFirst(',', ' ').indexOf(',').let { if (it < 0) address else address.substring(0, it) }
        } else {
            ""
        }

        // A null list makes every row count as not favourite.
        val isFavorite: Boolean = favoriteAddresses?.get(position)?.isFavorite ==  true
        if (isFavorite) {
            holderAddress.tvAddress.background = ContextCompat.getDrawable(mContext, R.drawable.rectangle)
            holderAddress.tvAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.circle_pharmacy, 0, 0, 0)
        } else {
            holderAddress.tvAddress.background = null
            holderAddress.tvAddress.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.circle_pharmacy, 0, R.drawable.btn_delete_user_cart, 0)
        }

        // The hit zone for the end icon starts at right minus totalPaddingRight, which includes
        // the drawable width: with right 600 and totalPaddingRight 80, a release at rawX 520 or
        // more counts as the icon.
        holderAddress.tvAddress.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && event.rawX >= (holderAddress.tvAddress.right - holderAddress.tvAddress.totalPaddingRight)) {
                // Favourites have no end icon, so a release in that zone on a favourite does
                // nothing.
                if (! favoriteAddresses!![position].isFavorite) {
                    AlertDialogUtility.customAlertDialog(mContext, mContext.getString(R.string.delete_address), mContext.getString(R.string.delete_address_text))
                        .setCancelable(false).setPositiveButton(mContext.getString(R.string.delete)) { dialog, _ ->
                            adapterOnClickListener.onClick(view, position, "DeleteAddress")
                            dialog.dismiss()
                        }.setNegativeButton(mContext.getString(R.string.no)) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }.show()
                }
            } else if (event.action == MotionEvent.ACTION_UP) {
                // Reloads the cart from prefs so it is current when the change is reported.
                val gson = GsonBuilder().create()
                val json = mSharedPreferences.prefs.getString("usercart", null)
                userCartPrefs = gson.fromJson(json, UserCart::class.java)

                adapterOnClickListener.onClick(view, position, "ChangeAddress")
            }
            // Every touch event is consumed, so no click listener on the row fires.
            true
        }
    }

    //Interface on click
    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        // Other screens must call this before any touch or tap on a row, because the lateinit
        // field throws if read unset.
        this.adapterOnClickListener = adapterOnClickListener
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return favoriteAddresses?.size ?: 0
    }

    fun setFavoriteAddress(favoriteAddresses: List<FavoriteUserAddress>?) {
        this.favoriteAddresses = favoriteAddresses
        // Redraws every row, because nothing tracks which addresses changed.
        notifyDataSetChanged()
    }

}
