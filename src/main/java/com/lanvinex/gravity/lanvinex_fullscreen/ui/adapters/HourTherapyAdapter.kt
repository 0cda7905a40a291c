/*
 * Lists time strings in a RecyclerView and lets the caller change that list through add and
 * remove. Each row shows one string from listHours, and tapping it reports the position with the
 * "DeleteHour" tag to the listener, which has to be set first through setOnClickListener.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener

class HourTherapyAdapter(private var listHours: ArrayList<String>) :
    RecyclerView.Adapter<HourTherapyAdapter.ViewHolderHours>() {

    private lateinit var adapterOnClickListener: AdapterOnClickListener

    class ViewHolderHours(val view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tv_hour_list_item)
    }

    /**
     * Holds the view from the most recent onCreateViewHolder call, and this is the view passed to
     * the listener on every tap.
     */
    private lateinit var view: View

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderHours {
        view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_hours, parent, false)
        return ViewHolderHours(view)
    }

    override fun onBindViewHolder(holderHours: ViewHolderHours, position: Int) {

        holderHours.tvName.text = listHours[position]
        holderHours.tvName.setOnClickListener {
            adapterOnClickListener.onClick(view, position, "DeleteHour", it.isSelected)
        }
    }

    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener
    }

    /**
     * Only changes the list, so the caller has to notify the adapter to refresh the rows and the
     * positions captured at bind time; removeAt throws IndexOutOfBoundsException for a position
     * outside the list.
     */
    fun remove(pos: Int) {
        listHours.removeAt(pos)
    }

    fun add(hour: String) {
        listHours.add(hour)
    }

    /**
     * Returns the same list the adapter shows, so changing it changes the rows as well.
     */
    fun getListHour() = listHours

    override fun getItemCount(): Int = listHours.size
}
