/*
 * Lists the signed-in user's health cards from a remote service and lets the user add one, by
 * naming it and scanning a CODE_39 barcode, or delete one from a row's popup menu. onViewCreated
 * runs init, which reads the stored user, creates the API client, shows a loading dialog and
 * requests the list; callbackHealthCard stores the reply and rebuilds the recycler view. Add and
 * delete requests share callbackAddDeleteHealthCard, which fetches the list again on success. The
 * name typed in the bottom sheet is kept in a field until the scan result arrives in
 * onActivityResult. init must have run before onClick or onActivityResult, since both use
 * serviceRetriever and listCard.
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
import com.google.zxing.BarcodeFormat
import com.google.zxing.integration.android.IntentIntegrator
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.HealthCard
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentCardFirstBinding
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.CardAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

import java.util.ArrayList

import kotlin.Unit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CardFirstFragment : Fragment(), AdapterOnClickListener{

    /**
     * Root view kept across view recreation so the layout and binding are built only once per
     * fragment instance.
     */
    private var savedViewInstance: View? = null

    /**
     * Set in onAttach and cleared in onDetach; the network callbacks use mContext?.let so late
     * replies after detach skip the toast.
     */
    private var mContext : Context? = null

    private var recyclerView: RecyclerView? = null
    private var viewAdapter: RecyclerView.Adapter<CardAdapter.ViewHolderCard>? = null
    private var viewManager: RecyclerView.LayoutManager? = null

    /**
     * Assigned only on the first onCreateView, so it always points at the views inside
     * savedViewInstance.
     */
    private lateinit var binding : FragmentCardFirstBinding
    private lateinit var mSharedPreferences: Prefs

    private lateinit var serviceRetriever : RetrofitAPIClient
    /**
     * Replaced whole by each successful fetch; onClick indexes it by adapter position, so it must
     * match what the adapter shows.
     */
    private lateinit var listCard : List<HealthCard>
    /**
     * Precondition: a user JSON with a non-null token_user must be stored under "user", otherwise
     * init throws.
     */
    private lateinit var mTokenUser: String
    private lateinit var alertDialogLoading : Dialog
    private lateinit var dialog: BottomSheetDialog
    /**
     * Set by the save button just before the scanner starts, and the scanner is only started
     * there, so it is filled when onActivityResult reads it.
     */
    private lateinit var name: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  {
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card_first, container, false)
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

        // Returns null for results that did not come from the scanner; those go on to super.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            // A cancelled scan has null contents and is ignored without a message.
            if(result.contents != null) {
                // The scanner accepts every 1D format, so only CODE_39 codes are sent; any other
                // format shows a toast.
                if (result.formatName == BarcodeFormat.CODE_39.toString())
                    // The new card carries the scanned code and the name from the dialog;
                    // callbackAddDeleteHealthCard reloads the list afterwards.
                    serviceRetriever.addHealthCard(callbackAddDeleteHealthCard, HealthCard(null, result.contents, name))
                else
                    Toast.makeText(mContext!!, mContext!!.getString(R.string.insert_a_valid_health_code), Toast.LENGTH_SHORT).show()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(view: View,
                              position: Int,
                              type: String?,
                              isSelected: Boolean?,
                              extra: Any?
    ) {
        // The popup is anchored to the tapped row's view.
        val popupMenu =  PopupMenu(mContext!!, view)
        popupMenu.menuInflater.inflate(R.menu.popup_menu_card, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.delete -> {
                    // Deletion needs a confirmation; the request carries only the health code of
                    // listCard[position], taken from the list in place when Yes is pressed.
                    AlertDialogUtility.customAlertDialog(
                            mContext!!,
                            mContext!!.getString(R.string.delete_card),
                            mContext!!.getString(R.string.delete_the_card)
                    ).setPositiveButton(R.string.yes) { _, _ ->
                        serviceRetriever.deleteHealthCard(
                            callbackAddDeleteHealthCard,
                            HealthCard(null, listCard[position].healthCode, null)
                        ) }.setNegativeButton(R.string.no) { dialog, _ ->
                        run {
                            dialog.dismiss()
                        }
                    }.show()
                }
            }
            // Reports every menu item as handled, whether or not it matched a branch.
            true
        }
        popupMenu.show()
    }

    private fun init(){
        //loading
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)
        // Shown first and dismissed by callbackHealthCard on both success and failure.
        alertDialogLoading.show()

        //inizializzi le sharedPreferences
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()
        val gson = GsonBuilder().create()
        val user = gson.fromJson(mSharedPreferences.prefs.getString("user", null), User::class.java)
        mTokenUser = user.token_user!!

        //inizializza il retriever
        serviceRetriever= RetrofitAPIClient(mContext!!)

        //inizializza la lista
        listCard = ArrayList()

        //api call
        serviceRetriever.getHealthCard(callbackHealthCard)

        // The bottom sheet is built once per init; Cancel also clears and unfocuses the name field
        // so it opens empty next time.
        dialog = BottomSheetDialog(mContext!!)
        dialog.setContentView(R.layout.bottom_sheet_dialog_add_card)
        dialog.findViewById<EditText>(R.id.et_name_card_dialog)!!.let { nameCard ->
            dialog.findViewById<ImageView>(R.id.btn_cancel_card_dialog)!!.setOnClickListener{
                dialog.dismiss()
                nameCard.setText("")
                nameCard.clearFocus()
            }
            dialog.findViewById<ImageView>(R.id.btn_save_card_dialog)!!.setOnClickListener{
                // Only an empty name is refused; a name of spaces passes this check.
                if(nameCard.text.toString().isNotEmpty()){
                    name = nameCard.text.toString()
                    nameCard.setText("")
                    nameCard.clearFocus()
                    dialog.dismiss()
                    // forSupportFragment routes the scan result to this fragment's
                    // onActivityResult, not the activity's.
                    IntentIntegrator.forSupportFragment(this).run {
                        setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES)
                        setPrompt(getString(R.string.scan_your_health_card))
                        setCameraId(0)
                        setBeepEnabled(false)
                        initiateScan()
                    }
                } else {
                    Toast.makeText(mContext!!, mContext!!.getString(R.string.insert_a_name), Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.btnAddHealthCard.setOnClickListener {
            dialog.show()
        }
    }

    private fun initRecyclerView(){
        // Skipped while detached, so a reply arriving after onDetach builds nothing.
        if(mContext != null){
            viewManager = LinearLayoutManager(mContext)

            // A fresh adapter is made from the current listCard on each fetch, and registering
            // this fragment sends row taps to onClick.
            viewAdapter = CardAdapter(mContext!!, listCard).apply {
                setOnClickListener(this@CardFirstFragment)
            }

            if (viewAdapter != null){
                recyclerView = binding.recyclerViewHealthCard.apply {
                    // The list size is treated as fixed, so item changes do not trigger a
                    // remeasure of the RecyclerView.
                    setHasFixedSize(true)
                    layoutManager = viewManager
                    adapter = viewAdapter
                }
            }else{
                (viewAdapter as CardAdapter).notifyDataSetChanged()
            }
        }
    }

    private val callbackHealthCard = object : Callback<List<HealthCard>> {
        override fun onFailure(call: Call<List<HealthCard>>?, t: Throwable?) {
            alertDialogLoading.dismiss()
            // Only a lost connection gets a message; other failures just close the loader.
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }

        override fun onResponse(call: Call<List<HealthCard>>?, response: Response<List<HealthCard>>) {
            if (response.isSuccessful) {
                // A null body leaves the previous list and adapter in place.
                if (response?.body() != null) {
                    listCard = response.body()!!
                    initRecyclerView()
                }
            } else {
                // The error body is parsed and logged; the user sees nothing.
                val error = serviceRetriever.parseError(response)
                Log.d("TAGERR", error.message)
            }
            alertDialogLoading.dismiss()
        }
    }

    private val callbackAddDeleteHealthCard = object : Callback<Unit> {
        override fun onFailure(call: Call<Unit>?, t: Throwable?) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }

        override fun onResponse(call: Call<Unit>?, response: Response<Unit>) {
            if (response.isSuccessful) {
                if (response?.body() != null) {
                    // Refetches the list after add or delete, so the recycler view is rebuilt with
                    // the server's current cards.
                    serviceRetriever.getHealthCard(callbackHealthCard)
                }
            } else {
                val error = serviceRetriever.parseError(response)
                Log.d("TAGERR", error.message)
            }
            alertDialogLoading.dismiss()
        }
    }
}
