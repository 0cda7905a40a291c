/*
 * Shows the full detail of one past order. On view creation it reads the stored user, shows a
 * loading dialog and requests the order detail for the "idOrder" argument. When the callback
 * returns, it fills the status, customer, payment, pharmacy, delivery, discount and total fields
 * and hands the products to a RecyclerView. The inflated root is kept in savedViewInstance, so the
 * binding is built once and reused. mContext is set in onAttach and cleared in onDetach, and both
 * the callback and initRecyclerView check it, so a response that arrives after detach writes
 * nothing.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.OrderDetail
import com.lanvinex.gravity.lanvinex_fullscreen.data.Products
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.databinding.FragmentDetailsDeliveryHistoryBinding
import com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters.ProductsAdapter
import com.lanvinex.gravity.lanvinex_fullscreen.utils.AlertDialogUtility
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NoConnectivityException
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailsDeliveryHistoryFragment : Fragment() {

    private lateinit var binding: FragmentDetailsDeliveryHistoryBinding

    /**
     * Holds the root from the first inflation. While it is non-null, onCreateView returns it
     * instead of inflating again, so binding keeps pointing at the same views.
     */
    private var savedViewInstance: View? = null

    /**
     * Its null state decides whether a late network callback may still touch the views.
     */
    private var mContext: Context? = null

    private var mTokenUser: String? = null
    private var mView: View? = null
    private lateinit var mSharedPreferences: Prefs
    private lateinit var serviceRetriever: RetrofitAPIClient
    private lateinit var alertDialogLoading: Dialog

    /**
     * Built in the callback from the order's product details. initRecyclerView must run after it
     * is set, because reading an unset lateinit throws.
     */
    private lateinit var listProduct: Products
    private lateinit var viewManagerProducts: RecyclerView.LayoutManager
    private var viewAdapterProducts: RecyclerView.Adapter<ProductsAdapter.ViewHolder>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates. A later onCreateView, such as one after coming back from
        // the back stack, reuses the same root.
        if (savedViewInstance == null) {
            binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_details_delivery_history, container, false
            )
            savedViewInstance = binding.root
        }
        return savedViewInstance
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }

    override fun onAttach(context: Context) {
        super.onAttach(requireContext())
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
    }

    private fun init(view: View) {
        // The prefs, the API client and the dialog are all built from mContext, so init only works
        // after onAttach has set it.
        mSharedPreferences = Util(mContext!!).initEncryptedPrefs()
        serviceRetriever = RetrofitAPIClient(mContext!!)
        alertDialogLoading = AlertDialogUtility.alertDialogLoading(mContext!!)
        // Shown before the request is sent. Either onResponse or onFailure in the callback
        // dismisses it.
        alertDialogLoading.show()
        mView = view

        val gson = GsonBuilder().create()
        // The "user" preference holds the user as JSON. Gson maps it to User, and the token is
        // taken from the result.
        mTokenUser =
            gson.fromJson(mSharedPreferences.prefs.getString("user", null), User::class.java)!!.token_user!!

        // The order id comes from the "idOrder" argument and is 0 when the argument is absent. The
        // result arrives later in callbackDeliveryDetailHistory.
        serviceRetriever.getDeliveryDetailHistory(
            callbackDeliveryDetailHistory, requireArguments().getLong("idOrder", 0)
        )

        binding.btnBack.setOnClickListener {
            // popBackStack returns false when there is nothing to pop, and in that case the
            // hosting activity is closed instead.
            if (findNavController().popBackStack().not()) {
                activity?.finish()
            }
        }
    }

    /**
     * Turns a successful order detail into text on the screen fields, logs the parsed error for an
     * unsuccessful response, and closes the loading dialog in every case.
     */
    private val callbackDeliveryDetailHistory = object : Callback<OrderDetail> {
        override fun onResponse(call: Call<OrderDetail>?, response: Response<OrderDetail>) {
            if (response.isSuccessful) {
                // Nothing is shown once the fragment is detached and mContext is cleared.
                if (response.body() != null && mContext != null) {
                    val orderDetail = response.body()!!

                    // Keeps the first 16 characters of the date and removes every "T" before
                    // converting it. A date shorter than 16 characters makes substring throw.
                    binding.statusDetailsHistory.text = HtmlCompat.fromHtml(mContext!!.getString(
                            R.string.string_semi_bold,
                            orderDetail.status,
                            Util(mContext!!).convertFromYYYMMDDToDDMMYYYHHMM(
                                orderDetail.date.substring(
                                    0, 16
                                ).replace("T", "")
                            )
                        ), 0)
                    // Without a nonce, the row is hidden rather than left empty.
                    if (orderDetail.nOnce != null) {
                        binding.nonceInfoDetailsHistory.text = orderDetail.nOnce
                    } else {
                        binding.nonceInfoDetailsHistory.visibility = View.GONE
                    }

                    // Pickup at the pharmacy: no delivery details to show
                    if (orderDetail.deliveryType == 3) {
                        binding.tvDeliveryInformation.text =
                            mContext!!.getString(R.string.pickup_info_pharmacy)
                        binding.buzzerDetailsHistory.visibility = View.GONE
                        binding.tvDeliveryTypeDetailsHistory.visibility = View.GONE

                        binding.customerInfoDetailsHistory.text = orderDetail.customerName

                        binding.deliveryTypeDetailsHistory.visibility = View.GONE
                    } else {
                        // Any other delivery type shows the customer name and address on two
                        // lines.
                        binding.customerInfoDetailsHistory.text =
                            HtmlCompat.fromHtml(mContext!!.getString(R.string.string_2_lines,
                                    orderDetail.customerName,
                                    (orderDetail.address)
                                ), 0)
                    }


                    binding.paymentInfoDetailsHistory.text = orderDetail.paymentTypeString

                    // A null address falls back to an empty string for the second line.
                    binding.customerInfoDetailsHistory.text = HtmlCompat.fromHtml(mContext!!.getString(
                            R.string.string_2_lines,
                            orderDetail.customerName,
                            (orderDetail.address ?: "")
                        ), 0)

                    binding.healthcodeDetailsHistory.text = HtmlCompat.fromHtml(mContext!!.getString(
                                R.string.string_health_code, (orderDetail.healthCode)
                            ), 0)

                    binding.buzzerDetailsHistory.text = HtmlCompat.fromHtml(mContext!!.getString(R.string.string_buzzer, (orderDetail.buzzer)),
                            0)

                    binding.phoneDetailsHistory.text = HtmlCompat.fromHtml(mContext!!.getString(R.string.string_phone, (orderDetail.phone)),
                            0)

                    // An empty note hides its row.
                    if (orderDetail.note.isNotEmpty()) {
                        binding.noteDetailsHistory.text = HtmlCompat.fromHtml(mContext!!.getString(R.string.string_note, (orderDetail.note)),
                                0)
                    } else {
                        binding.noteDetailsHistory.visibility = View.GONE
                    }

                    // The pharmacy address gets a leading newline inside the second line of the
                    // two-line format.
                    binding.pharmacyInfoDetailsHistory.text = HtmlCompat.fromHtml(mContext!!.getString(
                                R.string.string_2_lines,
                                orderDetail.pharmacy.name,
                                ("\n" + orderDetail.pharmacy.address)
                            ), 0)

                    // When a delivery time is present, the type string is followed by that time,
                    // cut and converted the same way as the status date. Otherwise only the type
                    // string is shown.
                    if (orderDetail.deliveryTime != null && orderDetail.deliveryTime.isNotEmpty()) {
                        binding.deliveryTypeDetailsHistory.text = HtmlCompat.fromHtml(mContext!!.getString(
                                R.string.double_word,
                                (orderDetail.deliveryTypeString),
                                Util(mContext!!).convertFromYYYMMDDToDDMMYYYHHMM(
                                    orderDetail.deliveryTime.substring(
                                        0, 16
                                    ).replace("T", "")
                                )
                            ), 0)
                    } else {
                        binding.deliveryTypeDetailsHistory.text = (orderDetail.deliveryTypeString)

                    }

                    // A null or empty discount code leaves the field as the layout defines it.
                    if (!orderDetail.discountCode.isNullOrEmpty()) {
                        binding.discountCodeDetailsHistory.text = mContext!!.getString(R.string.string_discount_code, orderDetail.discountCode)
                    }

                    binding.totalDetailsHistory.text = mContext!!.getString(R.string.total_price,
                            orderDetail.orderTotal
                        )

                    // A new Products instance is filled with the order's items, and the adapter
                    // receives this new instance.
                    listProduct = Products()
                    listProduct.addAll(orderDetail.productDetails)

                    initRecyclerView()
                }
            } else {
                // An unsuccessful response only logs the parsed error message, and the fields keep
                // their layout contents.
                Log.d("TAGERR", serviceRetriever.parseError(response).message)
            }
            // Runs after both branches, so the dialog closes whether or not the body could be
            // used.
            alertDialogLoading.dismiss()
        }

        // Only a NoConnectivityException produces feedback, a toast shown while still attached.
        // Any other failure just closes the dialog.
        override fun onFailure(call: Call<OrderDetail>?, t: Throwable?) {
            alertDialogLoading.dismiss()
            if (t is NoConnectivityException) {
                mContext?.let { Util(it).toastNoInternet.show() }
            }
        }
    }

    /**
     * Called after listProduct is filled. It is skipped when detached, because the layout manager
     * needs a context.
     */
    private fun initRecyclerView() {
        if (mContext != null) {
            viewManagerProducts = LinearLayoutManager(mContext)

            viewAdapterProducts = ProductsAdapter(listProduct, null, true)

            val recyclerViewProducts = binding.recyclerViewDetailsHistory

            // Tells RecyclerView that changes to the items do not change its own size, so it can
            // skip measuring itself again.
            recyclerViewProducts.setHasFixedSize(true)
            recyclerViewProducts.layoutManager = viewManagerProducts
            recyclerViewProducts.adapter = viewAdapterProducts
        }
    }
}
