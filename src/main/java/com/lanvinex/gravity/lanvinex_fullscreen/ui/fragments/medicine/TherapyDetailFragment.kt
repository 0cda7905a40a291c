/*
 * Shows the medicines of one therapy group in a list and lets the user delete or reschedule each
 * one, or add another. The group arrives as JSON in the "therapyGroup" argument, which init and
 * initRecyclerView parse for the title, the add action and the list rows. Row option taps reach
 * onClick, which stores the chosen group and position in fields so the delete callback can remove
 * the matching row once the server confirms. When that leaves the list empty, a second request
 * deletes the group and its callback leaves the screen. The view root and adapter are kept when
 * the view is recreated, so deleted rows are not reloaded from the arguments.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.medicine

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.MedicineTherapyDELETE
import com.lanvinex.gravity.lanvinex_fullscreen.data.TherapyGroup
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentTherapyDetailBinding
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.TherapyDetailAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The adapter reports taps here through AdapterOnClickListener with a type tag, the row position
 * and an extra value; only the "OptionsTherapyDetail" type is handled.
 */
class TherapyDetailFragment : Fragment(), AdapterOnClickListener {

    /**
     * Set in onAttach and cleared in onDetach, so a server reply that arrives after detach shows
     * no toast and does no navigation.
     */
    private var mContext: Context? = null

    // Retrofit
    private lateinit var serviceRetriever: RetrofitAPIClient

    //Shared Preferences
    private lateinit var mSharedPreferences: Prefs
    private lateinit var mTokenUser: String

    /**
     * Filled from the tapped row's extra in onClick and read by both delete callbacks; a delete
     * request can only start from that popup, so it is always set before a callback reads it.
     */
    private lateinit var therapyGroup: TherapyGroup

    private lateinit var binding: FragmentTherapyDetailBinding

    /**
     * Root kept after the first inflation, so coming back from a later screen reuses the same
     * views and binding.
     */
    private var savedViewInstance: View? = null

    private var recyclerView: RecyclerView? = null
    /**
     * Written when the user confirms a deletion and read when the server replies, linking the
     * reply to the row to remove.
     */
    private var positionToDelete: Int = 0
    /**
     * Kept across view recreation, so rows removed earlier are not rebuilt from the unchanged
     * arguments.
     */
    private var viewAdapter: RecyclerView.Adapter<TherapyDetailAdapter.ViewHolderTherapyDetail>? = null
    private lateinit var viewManager: RecyclerView.LayoutManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once per fragment instance; later calls return the cached root.
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_therapy_detail, container, false
            )
            savedViewInstance = binding.root
        }
        return savedViewInstance
    }

    /**
     * This runs on every view creation, even when the cached root is reused, so listeners are set
     * again each time. The adapter is built from the arguments only the first time, so rows
     * deleted since stay deleted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initRecyclerView(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    private val callbackDeleteMedicineFromTherapy = object : Callback<Unit> {
        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            if (response.isSuccessful) {
                // The row goes only once the server has deleted its medicine
                (viewAdapter as TherapyDetailAdapter).remove(positionToDelete)
                // The group check runs only when the reply has a body; with a null body the row is
                // still removed but the group is kept.
                response.body()?.let { response ->
                    // Once the last medicine is removed, the whole therapy group is deleted
                    if (viewAdapter!!.itemCount == 0) {
                        // Only the id of the group stored by onClick is copied into the new
                        // request object.
                        val groupToDelete = TherapyGroup(
                            idTherapyGroup = therapyGroup.idTherapyGroup
                        )
                        serviceRetriever.deleteTherapyGroup(
                            callbackDeleteUpdateTherapyGroup,
                            groupToDelete
                        )
                    }
                }
            }
            else {
                // The error body is parsed into an object whose message is both logged and shown.
                val message = serviceRetriever.parseError(response).message
                Log.d("TAGERR", message)
                mContext?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
            }
        }

        override fun onFailure(call: Call<Unit>, t: Throwable) {
            // Connectivity failures get their own message, any other failure the generic one.
            when (t) {
                is NoConnectivityException -> {
                    mContext?.let { Util(it).toastNoInternet.show() }
                }
                else -> {
                    mContext?.let { Toast.makeText(it, R.string.an_error_occurred_please_try_again_later, Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }

    private val callbackDeleteUpdateTherapyGroup = object : Callback<Unit> {
        override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
            if (response.isSuccessful) {
                // Leaves the screen only while attached, using the same pop-or-finish rule as the
                // back button.
                if (mContext != null) response.body()?.let {
                    if (!findNavController().popBackStack()) activity?.finish()
                }
            } else {
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
        }

        override fun onFailure(call: Call<Unit>, t: Throwable) {
            // Only connectivity failures are reported to the user; any other failure is ignored
            // here.
            when (t) {
                is NoConnectivityException -> {
                    mContext?.let { Util(it).toastNoInternet.show() }
                }
            }
        }

    }

    private fun init() {
        // The non-null assertion on mContext relies on init running from onViewCreated, after
        // onAttach.
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()
        // The stored "user" JSON must exist and contain token_user, or the non-null assertion
        // throws.
        mTokenUser = GsonBuilder().create().fromJson(
            mSharedPreferences.prefs.getString("user", null),
            User::class.java
        ).token_user!!

        serviceRetriever = RetrofitAPIClient(mContext!!)

        binding.btnBackTherapyDetail.setOnClickListener {
            // As the host's start there is nothing to pop, so the host is closed
            if (!findNavController().popBackStack()) activity?.finish()
        }

        // requireArguments throws if the fragment has no arguments; the same "therapyGroup" string
        // is parsed again in initRecyclerView.
        val argumentTherapyGroup = Gson().fromJson(requireArguments().getString("therapyGroup"), TherapyGroup::class.java)
        binding.btnBackTherapyDetail.text = argumentTherapyGroup.therapyName
        binding.btnAddTherapy.setOnClickListener {
            // Passes this group's id and isExisting = true to the add-medicine screen.
            val bundle = bundleOf(
                "idTherapyGroup" to argumentTherapyGroup.idTherapyGroup,
                "isExisting" to true
            )
            findNavController().navigate(
                R.id.action_therapyDetailFragment_to_addMedicineToTherapyFragment,
                bundle
            )
        }

    }

    private fun initRecyclerView(view: View) {
        mContext?.let {
            viewManager = LinearLayoutManager(it)
            // A new adapter is built from the arguments only when none exists yet; otherwise the
            // one with its current rows is reattached.
            viewAdapter = viewAdapter ?:
                TherapyDetailAdapter(
                    it,
                    Gson()
                        .fromJson(
                            requireArguments().getString("therapyGroup"),
                            TherapyGroup::class.java
                        )
                )
            (viewAdapter as TherapyDetailAdapter).setOnClickListener(this)

            // The RecyclerView is looked up on each view creation and given the kept manager and
            // adapter.
            recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_therapy_detail).apply {
                // use this setting to improve performance if you know that changes
                // in content do not change the layout size of the RecyclerView
                setHasFixedSize(true)

                // use a linear layout manager
                layoutManager = viewManager

                // specify an viewAdapter
                adapter = viewAdapter
            }
        }
    }

    override fun onClick(
        v: View,
        position: Int,
        type: String?,
        isSelected: Boolean?,
        extra: Any?
    ) {
        when{
            // With a null or different type, equals returns false and the tap is ignored.
            type.equals("OptionsTherapyDetail") -> {
                val popup = PopupMenu(mContext!!, v)
                popup.menuInflater.inflate(R.menu.popup_menu_cabinet, popup.menu)
                // The extra's toString must be TherapyGroup JSON, and position indexes its
                // medicineTherapyList, so that list must be in the same order as the adapter rows.
                therapyGroup = Gson().fromJson(
                    extra!!.toString(),
                    TherapyGroup::class.java
                )
                popup.setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.delete -> {
                            AlertDialogUtility.customAlertDialog(mContext!!,
                                mContext!!.getString(R.string.delete_medicine),
                                mContext!!.getString(R.string.delete_the_medicine)
                            )
                                .setPositiveButton(R.string.yes) { _, _ ->
                                    positionToDelete = position
                                    // For example, with two medicines, confirming row 1 sends that
                                    // medicine's idTherapy and stores 1; on success the adapter
                                    // removes row 1 and one row remains, so the group stays.
                                    // Deleting row 0 next leaves zero rows, which triggers the
                                    // group delete.
                                    serviceRetriever.deleteMedicineFromTherapy(callbackDeleteMedicineFromTherapy,  MedicineTherapyDELETE(
                                        idTherapyGroup = therapyGroup.idTherapyGroup,
                                        idTherapy = therapyGroup.medicineTherapyList?.get(position)?.idTherapy!!
                                    ))
                                }
                                .setNegativeButton(R.string.no) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .show()
                        }
                        R.id.modify -> {
                            // The medicine at the tapped position is passed as JSON together with
                            // the group id and isExisting = true.
                            val bundle = bundleOf(
                                "productTherapy" to Gson().toJson(therapyGroup.medicineTherapyList?.get(position)),
                                "isExisting" to true,
                                "idTherapyGroup" to therapyGroup.idTherapyGroup
                            )
                            findNavController().navigate(
                                R.id.action_therapyDetailFragment_to_scheduleTherapyFragment,
                                bundle
                            )
                        }
                    }
                    // Returns true for every item, so each menu click counts as handled.
                    true
                }
                popup.show()
            }
        }

    }

}
