/*
 * Shows a list of Services in a RecyclerView, with a case-insensitive filter on service names and
 * click callbacks that pass the tapped item as JSON. The constructor list is both the full source
 * and the first displayed list. getFilter builds a narrowed list, and publishResults swaps it into
 * listServicesFiltered, which getItemCount and onBindViewHolder read. serviceListType picks how
 * rows are bound. setOnClickListener must be called before any row is tapped, because the listener
 * is lateinit.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.Services
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil
import java.util.Locale

class ServicesAdapter constructor(
    private val mContext: Context,
    private var listServicesFiltered: ArrayList<Services>,
    private val serviceListType: String
) : RecyclerView.Adapter<ServicesAdapter.ViewHolderServicesPharmacy>(), Filterable {
    /**
     * Holds the unfiltered source for every filter pass. It starts as the same list object as
     * listServicesFiltered, and since publishResults only reassigns listServicesFiltered, this
     * stays the full list.
     */
    private var listServices: ArrayList<Services> = listServicesFiltered
    /**
     * Reading this before setOnClickListener has run throws UninitializedPropertyAccessException,
     * which happens on the first tap if no listener was set.
     */
    private lateinit var adapterOnClickListener: AdapterOnClickListener
    private var view: View? = null

    override fun getItemCount(): Int {
        return listServicesFiltered.size
    }

    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this off the main thread and hands the result to publishResults on it.
             * Matching is a lowercase substring test, so the query "tea" keeps a serviceName of
             * "Green Tea".
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val results = FilterResults()
                val list = ArrayList<Services>()
                // An empty query returns the full source list itself, not a copy, which brings
                // back every item.
                if (constraint.isEmpty()) {
                    results.count = listServices.size
                    results.values = listServices
                } else {
                    for (services in listServices) {
                        if (services.serviceName.lowercase(Locale.ROOT)
                                .contains(constraint.toString().lowercase(Locale.getDefault()))
                        ) {
                            list.add(services)
                        }
                    }
                    results.count = list.size
                    results.values = list
                }
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // The cast holds because performFiltering only ever stores an ArrayList<Services>
                // in values. notifyDataSetChanged redraws every row, since the new list can differ
                // anywhere.
                listServicesFiltered = results.values as ArrayList<Services>
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolderServicesPharmacy(val view: View) :
        RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tv_name_list_item_services)
        val tvPrice: TextView = view.findViewById(R.id.tv_price_list_item_services)
        val tvDiscountedPrice: TextView =
            view.findViewById(R.id.tv_discounted_price_list_item_services)
        val tvDuration: TextView = view.findViewById(R.id.tv_duration_list_item_services)
        val img: ImageView = view.findViewById(R.id.img_list_item_services)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderServicesPharmacy {
        view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_services, parent, false)
        return ViewHolderServicesPharmacy(view!!)
    }

    override fun onBindViewHolder(
        holderServicesPharmacy: ViewHolderServicesPharmacy,
        position: Int
    ) {
        holderServicesPharmacy.tvName.text = listServicesFiltered[position].serviceName

        GlideUtil.setProductImage(
            mContext,
            listServicesFiltered[position].urlImg ?: "",
            holderServicesPharmacy.img
        )
        // Only pharmacy lists fill in price, discount and duration. Other list types bind just the
        // name, image and click handler.
        if (serviceListType == "SERVICE_PHARMACY") {
            // Comparing with true makes a null isFree count as a paid service.
            if (listServicesFiltered[position].isFree == true) {
                // 무료 서비스
                holderServicesPharmacy.tvPrice.text = mContext.getString(R.string.free)
                // 할인가는 안보이게
                holderServicesPharmacy.tvDiscountedPrice.visibility = View.INVISIBLE
                // 원래가도 정상적으로 출력
                holderServicesPharmacy.tvPrice.paintFlags = 0
            } else {
                // 유료 서비스
                if (listServicesFiltered[position].discountedPrice != null) {
                    // 할인가가 존재
                    holderServicesPharmacy.tvDiscountedPrice.visibility = View.VISIBLE
                    holderServicesPharmacy.tvDiscountedPrice.text = mContext.getString(
                        R.string.price,
                        listServicesFiltered[position].discountedPrice
                    )
                    // With a discount, the original price is struck through and the discounted one
                    // is shown. For example, price 100 with discountedPrice 80 shows both, with
                    // 100 crossed out.
                    holderServicesPharmacy.tvPrice.paintFlags =
                        holderServicesPharmacy.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    holderServicesPharmacy.tvPrice.text = mContext.getString(
                        R.string.price,
                        listServicesFiltered[position].price
                    )
                } else {
                    // 할인가 존재 X
                    holderServicesPharmacy.tvDiscountedPrice.visibility = View.INVISIBLE
                    // Holders are recycled, so without this reset a row last bound to a discounted
                    // item would keep the strike-through.
                    holderServicesPharmacy.tvPrice.paintFlags = 0
                    holderServicesPharmacy.tvPrice.text = mContext.getString(
                        R.string.price,
                        listServicesFiltered[position].price
                    )
                }
            }
            // A null duration becomes an empty string, so the text is formatted with nothing in
            // place of the minutes.
            holderServicesPharmacy.tvDuration.text = mContext.getString(
                R.string.duration_minutes,
                (listServicesFiltered[position].duration ?: "").toString()
            )
            // Sends the row's position from bind time and the item as Gson JSON, so the receiver
            // parses it back into Services.
            holderServicesPharmacy.view.setOnClickListener {
                adapterOnClickListener.onClick(
                    it,
                    position,
                    "SERVICE_PHARMACY",
                    null,
                    Gson().toJson(listServicesFiltered[position])
                )
            }
        } else {
            // Whatever serviceListType holds, these rows report "SERVICE_CITY" with the same JSON
            // payload.
            holderServicesPharmacy.view.setOnClickListener {
                adapterOnClickListener.onClick(
                    it,
                    position,
                    "SERVICE_CITY",
                    null,
                    Gson().toJson(listServicesFiltered[position])
                )
            }
        }
    }

}
