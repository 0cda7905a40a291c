/*
 * Shows a list of booked services as rows with name, price, duration, status, date and image,
 * styled by which page the list is on. onCreateViewHolder inflates a row and wraps it in
 * ViewHolderBookedService, and onBindViewHolder fills it from the service at that position. On
 * page 1 every status is grey and the options button is hidden. On other pages the colour and the
 * options button depend on the status text. Tapping options goes to the listener given through
 * setOnClickListener, which must be set before the first tap.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.BookedService
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class BookedServicesAdapter(
    private val mContext: Context,
    private val bookedServices: List<BookedService>,
    private val page: Int
) : RecyclerView.Adapter<BookedServicesAdapter.ViewHolderBookedService>() {

    /**
     * This is lateinit, so tapping an options button before setOnClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterOnClickListener: AdapterOnClickListener
    /**
     * This only keeps the last row inflated; each onCreateViewHolder call overwrites it.
     */
    private var view: View? = null

    /**
     * The child views are found once per inflated row, so binding a recycled row does no lookups.
     */
    class ViewHolderBookedService(val view: View): RecyclerView.ViewHolder(view) {
        val tvName = view.findViewById<TextView>(R.id.tv_name_list_item_booked_services)
        val tvPrice = view.findViewById<TextView>(R.id.tv_price_list_item_booked_services)
        val tvDuration = view.findViewById<TextView>(R.id.tv_duration_list_item_booked_services)
        val img = view.findViewById<ImageView>(R.id.img_list_item_booked_services)
        val tvStatus = view.findViewById<TextView>(R.id.tv_status_list_item_booked_services)
        val tvDate = view.findViewById<TextView>(R.id.tv_date_booked_services)
        val btnOptions = view.findViewById<TextView>(R.id.tv_options_booked_services)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBookedService {
        view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_booked_services, parent, false)
        return ViewHolderBookedService(view!!)
    }

    override fun onBindViewHolder(holderBookedService: ViewHolderBookedService, position: Int) {
        val service = bookedServices[position]

        holderBookedService.tvName.text = service.serviceName
        // A total of exactly 0.0 shows the free label; any other total, such as 12.5, is put into
        // the price format string.
        holderBookedService.tvPrice.text = if(service.total == 0.0) mContext.getString(R.string.free) else mContext.getString(R.string.price, service.total)
        // A null duration becomes an empty string, so the minutes label is still formatted rather
        // than showing null.
        holderBookedService.tvDuration.text = mContext.getString(R.string.duration_minutes, (service.duration ?: "").toString())
        holderBookedService.tvStatus.text = service.status

        // On page 1 the status value is ignored: the colours are always grey and options are
        // always hidden.
        if (page == 1) {
            holderBookedService.btnOptions.visibility = View.GONE
            holderBookedService.tvStatus.setTextColor(ContextCompat.getColorStateList(mContext, R.color.greyBorder))
            holderBookedService.tvStatus.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.greyBorder36)
        } else {
            // Check booking status and apply design
            when (service.status) {
                // Statuses are matched against localized resource strings, so a status only gets
                // the orange style and a visible options button if it equals the translated
                // forwarded text exactly. Every branch sets the button's visibility because rows
                // are recycled and may still hold the last row's state.
                mContext.getString(R.string.forwarded_) -> {
                    holderBookedService.tvStatus.setTextColor(ContextCompat.getColorStateList(mContext, R.color.orange))
                    holderBookedService.tvStatus.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.orange36)

                    holderBookedService.btnOptions.visibility = View.VISIBLE
                }
                mContext.getString(R.string.canceled_) -> {
                    holderBookedService.tvStatus.setTextColor(ContextCompat.getColorStateList(mContext, R.color.redText))
                    holderBookedService.tvStatus.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.redText36)
                    holderBookedService.btnOptions.visibility = View.GONE
                }
                else -> {
                    holderBookedService.tvStatus.setTextColor(ContextCompat.getColorStateList(mContext, R.color.colorPrimary))
                    holderBookedService.tvStatus.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.colorPrimary36)
                    holderBookedService.btnOptions.visibility = View.GONE
                }
            }
        }
        // Every "T" is removed from the timestamp before the converter reads it.
        holderBookedService.tvDate.text = Util(mContext).convertFromYYYMMDDToDDMMYYYHHMM(service.date.replace("T", ""))
        GlideUtil.setProductImage(mContext, service.urlImg ?: "", holderBookedService.img)

        holderBookedService.btnOptions.setOnClickListener {
            // The click sends the position captured at bind time and the booking id as extra.
            adapterOnClickListener.onClick(it, position, extra = service.idBookedService)
        }
    }

    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener
    }

    override fun getItemCount(): Int {
        return bookedServices.size
    }
}
