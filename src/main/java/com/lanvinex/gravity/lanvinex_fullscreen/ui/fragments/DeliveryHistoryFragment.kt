/*
 * Loads the signed-in user's delivery history from the server and shows it in one RecyclerView
 * split into three sections: in progress, delivered and canceled. On view creation, init reads the
 * stored user JSON from encrypted prefs, shows a loading dialog and starts the request. The
 * Retrofit callback sorts orders by idStatus and builds one flat list with header and placeholder
 * rows, then binds the adapter. Tapping a row opens the details screen with the order id and a
 * status label chosen from the same status codes.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.DeliveryHistory
import com.lanvinex.gravity.lanvinex_fullscreen.data.ListDeliveryHistory
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentDeliveryHistoryBinding
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.DeliveryHistoryAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeliveryHistoryFragment : Fragment(), AdapterOnClickListener {
    /**
     * Root view cached after the first inflation, so later onCreateView calls return this same
     * view and binding stays tied to it.
     */
    private var savedViewInstance: View? = null
    private lateinit var binding: FragmentDeliveryHistoryBinding
    private var mContext: Context? = null
    private lateinit var mSharedPreferences: Prefs
    private lateinit var mTokenUser: String
    private lateinit var alertDialogLoading: Dialog
    private lateinit var serviceRetriever: RetrofitAPIClient
    /**
     * Flat list of header, placeholder and order rows built by the callback. onClick indexes it by
     * adapter position, so header and placeholder rows count as positions too.
     */
    private lateinit var listDeliveryHistory: ArrayList<DeliveryHistory>
    private lateinit var mView: View

    private lateinit var viewManagerInProgress: RecyclerView.LayoutManager
    private lateinit var viewAdapterInProgress: RecyclerView.Adapter<*>


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate only when no view is cached yet. Otherwise the earlier view and its binding are
        // reused as they are.
        if (savedViewInstance == null){
            val binding = DataBindingUtil.inflate<FragmentDeliveryHistoryBinding>(
                inflater,
                R.layout.fragment_delivery_history,
                container,
                false
            )
            this.binding = binding
            savedViewInstance = binding.root
        }

        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every onViewCreated, so each time the view is recreated a new dialog is shown
        // and a new request is sent.
        init(view)
    }
    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        // Kept until onDetach. init, onClick and the callback dereference it with !!, so they rely
        // on the fragment being attached.
        mContext=context
    }
    override fun onDetach() {
        super.onDetach()
        mContext = null
    }
    private fun init(view: View) {

        mSharedPreferences= Util(mContext!!).initEncryptedPrefs()
        serviceRetriever= RetrofitAPIClient(mContext!!)
        alertDialogLoading=AlertDialogUtility.alertDialogLoading(mContext!!)
        alertDialogLoading.show()
        mView=view
        // The user is stored as a JSON string under "user". If it is absent or has no token_user,
        // the !! below throws.
        val strUser=mSharedPreferences.prefs.getString("user", null)
        val gson= GsonBuilder().create()
        val user = gson.fromJson(strUser, User::class.java)
        mTokenUser=user!!.token_user!!
        // Asynchronous. The dialog shown above is dismissed by the callback in both onResponse and
        // onFailure.
        serviceRetriever.getDeliveryHistory(callbackDeliveryHistory)
        binding.btnBackDeliveryHistory.setOnClickListener {
            activity?.finish()
        }
    }
    override fun onClick(
        view: View,
        position: Int,
        type: String?,
        isSelected: Boolean?,
        extra: Any?
    ) {
        // The type string is matched against the same status codes the callback filters on: "4" is
        // delivered, "6", "9" and "10" are canceled, and anything else, including null, is treated
        // as in progress.
        when(type){
            "4"->{
                findNavController().navigate(
                    R.id.action_deliveryHistoryFragment_to_detailsDeliveryHistoryFragment,
                    bundleOf(
                        "idOrder" to listDeliveryHistory[position].idOrder,
                        "status" to mContext!!.getString(R.string.delivered),
                    )
                )
            }

            "6","9","10"-> {
                findNavController().navigate(
                    R.id.action_deliveryHistoryFragment_to_detailsDeliveryHistoryFragment,
                    bundleOf(
                        "idOrder" to listDeliveryHistory[position].idOrder,
                        "status" to mContext!!.getString(R.string.canceled),
                    )
                )


            }

            else->{

                findNavController().navigate(
                    R.id.action_deliveryHistoryFragment_to_detailsDeliveryHistoryFragment,
                    bundleOf(
                        "idOrder" to listDeliveryHistory[position].idOrder,
                        "status" to mContext!!.getString(R.string.in_progress),
                    )
                )
            }
        }
    }


    private fun initRecyclerView() {
        // If the fragment was detached before the response arrived, no adapter is set.
        if (mContext != null) {
            viewManagerInProgress = LinearLayoutManager(mContext)
            viewAdapterInProgress = DeliveryHistoryAdapter(mContext!!, listDeliveryHistory)
            (viewAdapterInProgress as DeliveryHistoryAdapter).setOnClickListener(this)
            binding.recyclerViewDeliveryInProgressHistory.apply {
                // use this setting to improve performance if you know that changes
                // in content do not change the layout size of the RecyclerView
                setHasFixedSize(true)

                // use a linear layout manager
                layoutManager = viewManagerInProgress

                // specify an adapter
                adapter = viewAdapterInProgress

            }
        }
    }

    /**
     * Hides the list content through the binding's visibility flag. Used when the body is null or
     * the response is not successful.
     */
    private fun showNoDelivery(){
        binding.setIsVisible(false)
    }

    private val callbackDeliveryHistory = object : Callback<ListDeliveryHistory> {
        override fun onResponse(call: Call<ListDeliveryHistory>, response: Response<ListDeliveryHistory>) {
            when {
                response.isSuccessful -> {
                    val deliveryHistoryResponse = response.body()
                    if (deliveryHistoryResponse != null){

                        // Template row. idOrder -1, -2 and -3 mark the first, second and third
                        // section, and type tells a "HEADER" row from a "NO_DELIVERY" placeholder.
                        val messagingHeader = DeliveryHistory(-1, 0, "", "", "", "", "", 0.0, "HEADER")
                        val deliveriesObject = deliveryHistoryResponse.copy()
                        val deliveriesInProgressList = ArrayList<DeliveryHistory>()
                        // Any status other than 4, 6, 9 or 10 lands here, so unrecognised codes
                        // count as in progress.
                        deliveriesInProgressList.addAll(
                            deliveriesObject.orders
                                .filter { (it.idStatus != 4) && (it.idStatus != 6) && (it.idStatus != 9) && (it.idStatus != 10)}
                        )
                        //add no delivery
                        if(deliveriesInProgressList.size == 0)
                            // Each empty section gets one placeholder row carrying that section's
                            // idOrder, so no section is left without rows.
                            deliveriesInProgressList.add(messagingHeader.copy(type = "NO_DELIVERY"))

                        val deliveriesDeliveredList = ArrayList<DeliveryHistory>()
                        deliveriesDeliveredList.addAll(
                            deliveriesObject.orders
                                .filter { it.idStatus == 4 }
                        )
                        //add no delivery
                        if(deliveriesDeliveredList.size == 0)
                            deliveriesDeliveredList.add(messagingHeader.copy(idOrder = -2, type = "NO_DELIVERY"))

                        val deliveriesCanceled = ArrayList<DeliveryHistory>()
                        deliveriesCanceled.addAll(
                            deliveriesObject.orders
                                .filter { (it.idStatus == 6) || (it.idStatus == 9) || (it.idStatus == 10) }
                        )
                        //add no delivery
                        if(deliveriesCanceled.size == 0)
                            deliveriesCanceled.add(messagingHeader.copy(idOrder = -3, type = "NO_DELIVERY"))

                        // Sections are always appended in the order in progress, delivered,
                        // canceled. For example, statuses [2, 4, 4] give header(-1), order 2,
                        // header(-2), two delivered orders, header(-3) and NO_DELIVERY(-3), which
                        // is six rows.
                        listDeliveryHistory = java.util.ArrayList()
                        listDeliveryHistory.add(messagingHeader)
                        listDeliveryHistory.addAll(deliveriesInProgressList)
                        listDeliveryHistory.add(messagingHeader.copy(idOrder = -2))
                        listDeliveryHistory.addAll(deliveriesDeliveredList)
                        listDeliveryHistory.add(messagingHeader.copy(idOrder = -3))
                        listDeliveryHistory.addAll(deliveriesCanceled)

                        // Content is made visible before the adapter is attached.
                        binding.setIsVisible(true)
                        initRecyclerView()
                    }else
                        showNoDelivery()

                }
                else -> {
                    showNoDelivery()
                    // Logs the message parsed from the error body. The user sees only the hidden
                    // list.
                    Log.d("TAGERR",serviceRetriever.parseError(response).message)
                }

            }
            // Reached after both the success and error branches, so the dialog never stays open
            // after a response.
            alertDialogLoading.dismiss()
        }

        override fun onFailure(call: Call<ListDeliveryHistory>, t: Throwable) {
            alertDialogLoading.dismiss()
            // Only a NoConnectivityException produces user feedback. Other failures just close the
            // dialog.
            when(t){
                is NoConnectivityException ->{
                    Util(mContext!!).toastNoInternet.show()
                }
            }
        }
    }


}
