/*
 * Shows a delivery history list in a RecyclerView, where each DeliveryHistory row is either an
 * order, a section header or a "no delivery" placeholder. getItemViewType picks the kind from the
 * row itself, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills that holder from the same list position. Rows with a negative idOrder are not orders:
 * their idOrder picks the status text, with -1 for in progress, -2 for delivered and any other
 * negative value for canceled. Taps on order rows go to the listener given through
 * setOnClickListener, which has to be set before the user can tap.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.DeliveryHistory
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

/**
 * The list is only read here and its order is the display order; the adapter adds no rows of its
 * own.
 */
class DeliveryHistoryAdapter(private val mContext: Context, private val listDeliveryHistory: List<DeliveryHistory>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * lateinit, so a tap on an order row before setOnClickListener is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterOnClickListener: AdapterOnClickListener

    class ViewHolderDeliveryHistory(val view: View) : RecyclerView.ViewHolder(view) {
        val tvDate: TextView = view.findViewById(R.id.tv_date_list_item_delivery_history)
        val tvIdOrder: TextView = view.findViewById(R.id.tv_id_order_list_item_delivery_history)
    }

    class ViewHolderHeader(val view: View) : RecyclerView.ViewHolder(view) {
        val tvStatus: TextView = view.findViewById(R.id.tv_status_list_item_delivery_history)
    }

    class ViewHolderNoDelivery(val view: View) : RecyclerView.ViewHolder(view) {
        val tvNoDelivery: TextView = view.findViewById(R.id.tv_no_delivery)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Starts as null but is assigned in every branch of the when; any viewType that is not
        // header or placeholder gets the order layout.
        var viewHolder: RecyclerView.ViewHolder? = null
        when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_header,
                        parent,
                        false
                    )
                viewHolder = ViewHolderHeader(view)
            }
            VIEW_TYPE_NO_DELIVERY -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_no_delivery, parent, false)
                viewHolder = ViewHolderNoDelivery(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_delivery_history, parent, false)
                viewHolder = ViewHolderDeliveryHistory(view)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The type is worked out again from the row rather than read from the holder, so it
        // matches the holder built in onCreateViewHolder only while the row at this position stays
        // the same.
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> {
                when (listDeliveryHistory[position].idOrder) {
                    -1L -> {
                        (holder as ViewHolderHeader).tvStatus.setText(R.string.in_progress)
                    }
                    -2L -> {
                        (holder as ViewHolderHeader).tvStatus.setText(R.string.delivered)
                    }
                    else -> {
                        (holder as ViewHolderHeader).tvStatus.setText(R.string.canceled)
                    }
                }
            }
            VIEW_TYPE_NO_DELIVERY -> {
                when (listDeliveryHistory[position].idOrder) {
                    -1L -> {
                        (holder as ViewHolderNoDelivery).tvNoDelivery.setText(R.string.no_delivery_request_in_progress)
                    }
                    -2L -> {
                        (holder as ViewHolderNoDelivery).tvNoDelivery.setText(R.string.no_delivery_request_delivered)
                    }
                    else -> {
                        (holder as ViewHolderNoDelivery).tvNoDelivery.setText(R.string.no_delivery_request_canceled)
                    }
                }
            }
            else -> {
                if (listDeliveryHistory[position].idOrder >= 0) {
                    (holder as ViewHolderDeliveryHistory).let {
                        // The first ten characters of date are handed to Util for reordering; a
                        // date string shorter than ten characters throws
                        // StringIndexOutOfBoundsException.
                        it.tvDate.text = Util(mContext).convertFromYYYMMDDToDDMMYYY(listDeliveryHistory[position].date.substring(0, 10))
                        // The order id is put into the delivery_history_string format as text.
                        it.tvIdOrder.text = mContext.getString(R.string.delivery_history_string, listDeliveryHistory[position].idOrder.toString())
                        it.view.setOnClickListener {
                            // Reports the clicked view, the position captured at bind time and the
                            // row's idStatus as a string, so the listener gets the status code
                            // rather than the order id.
                            adapterOnClickListener.onClick(it, position, listDeliveryHistory[position].idStatus.toString())
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = listDeliveryHistory.size

    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // idOrder is checked first, so a row with a non-negative idOrder is an order even when
            // its type is "HEADER".
            listDeliveryHistory[position].idOrder >= 0 -> {
                VIEW_TYPE_DELIVERY
            }
            // Only reached for a negative idOrder, and such a row must have a non-null type or the
            // !! throws NullPointerException; any type other than "HEADER" makes a placeholder.
            listDeliveryHistory[position].type!! == "HEADER" -> {
                VIEW_TYPE_HEADER
            }
            else -> {
                VIEW_TYPE_NO_DELIVERY
            }
        }
    }

    companion object {
        /**
         * These values only need to differ from one another, since they pass between
         * getItemViewType and onCreateViewHolder.
         */
        private const val VIEW_TYPE_DELIVERY = 1
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_NO_DELIVERY = 2
    }
}
