/*
 * Shows the user's saved barcode cards in a list and lets them add or delete cards through a
 * remote API. When the view is created, init shows a loading dialog, reads the stored user from
 * encrypted preferences and requests the card list; callbackCard stores the returned list and
 * builds the adapter. Adding goes from the name sheet to the barcode scanner to onActivityResult,
 * which posts the card. Deleting goes from a row click to a popup menu to a confirm dialog. Both
 * answer through callbackAddDeleteCard, which refetches the list so the screen is rebuilt from the
 * server's data.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.cards

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.GsonBuilder
import com.google.zxing.integration.android.IntentIntegrator
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.Card
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCardSecondBinding
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.CardAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CardSecondFragment : Fragment(), AdapterOnClickListener {

    /**
     * Set in onAttach and cleared in onDetach; network callbacks, which may arrive after detach,
     * check it for null, while code run from the view lifecycle uses it with !!.
     */
    private var mContext: Context? = null

    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<CardAdapter.ViewHolderCard>

    private lateinit var mTokenUser: String

    private lateinit var binding: FragmentCardSecondBinding
    /**
     * Holds the root inflated on the first onCreateView; binding is only assigned then, so binding
     * and this view stay a matching pair for the fragment's life.
     */
    private var savedViewInstance: View? = null
    private lateinit var serviceRetriever: RetrofitAPIClient
    private lateinit var mSharedPreferences: Prefs

    /**
     * Replaced as a whole by each successful fetch; adapter row positions index into it, and they
     * match because the adapter is rebuilt over the same list instance.
     */
    private lateinit var listCard: List<Card>
    private lateinit var recyclerView: RecyclerView

    private lateinit var alertDialogLoading: Dialog
    private lateinit var dialog: BottomSheetDialog
    /**
     * Card name typed in the bottom sheet; it is set before the scanner is launched, so
     * onActivityResult can read it.
     */
    private lateinit var name: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated view is kept and reused when the view is recreated
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_card_second,
                container,
                false
            )
            savedViewInstance = binding.root
        }

        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result =
            IntentIntegrator.parseActivityResult(
                requestCode,
                resultCode,
                data
            )
        // A null result means the request was not a scan, so it goes to the default handling; a
        // non-null result with null contents means the scan ended without a code, and nothing is
        // sent.
        if (result != null) {
            if (result.contents != null) {
                val code = result.contents
                // The new card carries the scanned code, the name from the sheet and the scanner's
                // format name (for example EAN_13), with the first field null; the reply arrives
                // in callbackAddDeleteCard.
                serviceRetriever.addCard(
                    callbackAddDeleteCard,
                    Card(
                        null,
                        code,
                        name,
                        result.formatName
                    )
                )
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(
        view: View,
        position: Int,
        type: String?,
        isSelected: Boolean?,
        extra: Any?
    ) {
        // The popup is anchored on the clicked row; only the delete item has an action, and every
        // item click is reported as handled.
        val popup =
            PopupMenu(
                mContext!!,
                view
            )
        popup.menuInflater.inflate(R.menu.popup_menu_card, popup.menu)
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.delete -> {
                    // Deletion happens only after the user confirms; the request names the card by
                    // the code taken from listCard at the clicked position, with all other fields
                    // null.
                    AlertDialogUtility.customAlertDialog(
                        mContext!!,
                        mContext!!.getString(R.string.delete_card),
                        mContext!!.getString(R.string.delete_the_card)
                    )
                        .setPositiveButton(
                            R.string.yes
                        ) { _, _ ->
                            serviceRetriever.deleteCard(
                                callbackAddDeleteCard,
                                Card(
                                    null,
                                    listCard[position].code,
                                    null,
                                    null
                                )
                            )
                        }
                        .setNegativeButton(
                            R.string.no
                        ) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }
            return@setOnMenuItemClickListener true
        }

        popup.show()
    }

    private fun init() {
        // Dismissed by callbackCard on success, on error and on failure.
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)
        alertDialogLoading.show()

        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()
        val gson = GsonBuilder().create()
        // A missing "user" entry makes fromJson return null, and a user without token_user is also
        // null, so either case makes the !! on the next line throw.
        val user = gson.fromJson(
            mSharedPreferences.getPrefs().getString("user", null),
            User::class.java
        )
        mTokenUser = user!!.token_user!!

        serviceRetriever = RetrofitAPIClient(mContext!!)

        // Starts empty so listCard is initialized before the asynchronous fetch fills it.
        listCard = ArrayList()
        serviceRetriever.getCard(callbackCard)

        dialog = BottomSheetDialog(mContext!!)
        dialog.setContentView(R.layout.bottom_sheet_dialog_add_card)
        // The sheet layout must contain these views; the !! makes a missing id fail at once.
        val editText = dialog.findViewById<EditText>(R.id.et_name_card_dialog)!!
        dialog.findViewById<ImageView>(
            R.id.btn_cancel_card_dialog
        )!!.setOnClickListener {
            // Clearing the field means the sheet opens blank next time.
            dialog.dismiss()
            editText.setText("")
            editText.clearFocus()
        }
        dialog.findViewById<ImageView>(
            R.id.btn_save_card_dialog
        )!!.setOnClickListener {
            // An empty name blocks the scan and shows a toast instead.
            if (editText.text.toString().isNotEmpty()) {
                name =
                    editText.text.toString()
                editText.setText("")
                editText.clearFocus()
                dialog.dismiss()

                // The scan is started for this fragment, so its result returns to this fragment's
                // onActivityResult; only one-dimensional barcode formats are accepted, camera 0 is
                // used and the beep is off.
                val intentInteger =
                    IntentIntegrator.forSupportFragment(this@CardSecondFragment)
                intentInteger.setDesiredBarcodeFormats(
                    IntentIntegrator.ONE_D_CODE_TYPES
                )
                intentInteger.setPrompt(getString(R.string.scan_your_card))
                intentInteger.setCameraId(0)
                intentInteger.setBeepEnabled(false)
                intentInteger.initiateScan()
            } else Toast.makeText(
                mContext!!,
                mContext!!.getString(R.string.insert_a_name),
                Toast.LENGTH_SHORT
            ).show()
        }
        // The add button only opens the name sheet; the scan and the request follow from its save
        // button.
        binding.btnAddFidelityCard.setOnClickListener { dialog.show() }
    }

    private fun initRecyclerView() {
        // Skipped while detached, because a fetch response can arrive after the fragment has left
        // its activity.
        if (mContext != null) {
            // Each call builds a fresh layout manager and adapter over the current listCard and
            // attaches them, replacing whatever the list showed before.
            viewManager = LinearLayoutManager(mContext)
            val adapter = CardAdapter(
                mContext!!,
                listCard
            )
            viewAdapter = adapter

            // Row clicks come back to this fragment's onClick with the row position.
            adapter.setOnClickListener(this)

            if (::viewAdapter.isInitialized) {
                recyclerView = binding.recyclerViewFidelityCard

                recyclerView.setHasFixedSize(true)
                recyclerView.layoutManager = viewManager
                recyclerView.adapter = viewAdapter
            } else {
                viewAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Answers getCard: a successful non-null body replaces listCard and rebuilds the list, and an
     * error response has its body parsed and logged.
     */
    private val callbackCard = object : Callback<List<Card>> {
        override fun onResponse(
            call: Call<List<Card>>,
            response: Response<List<Card>>
        ) {
            if (response.isSuccessful) {
                if (response.body() != null) {
                    listCard = response.body()!!
                    initRecyclerView()
                }
            } else {
                Log.d(
                    "TAGERR",
                    serviceRetriever.parseError(
                        response
                    ).message
                )
            }
            alertDialogLoading.dismiss()
        }

        override fun onFailure(call: Call<List<Card>>, t: Throwable) {
            alertDialogLoading.dismiss()
            // Only connectivity failures are shown to the user, and only while the fragment is
            // attached.
            if (t is NoConnectivityException)
                mContext?.let { Util(it).toastNoInternet.show() }
        }
    }

    /**
     * Shared by add and delete: on success with a non-null body it refetches the whole list
     * through callbackCard instead of editing listCard locally.
     */
    private val callbackAddDeleteCard = object : Callback<Unit> {
        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            if (response.isSuccessful) {
                if (response.body() != null)
                    serviceRetriever.getCard(callbackCard)
            } else {
                Log.d(
                    "TAGERR",
                    serviceRetriever.parseError(
                        response
                    ).message
                )
            }
            alertDialogLoading.dismiss()

        }

        override fun onFailure(call: Call<Unit>, t: Throwable) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException)
                mContext?.let { Util(it).toastNoInternet.show() }
        }
    }
}
