/*
 * Shows the days of the week as toggleable labels, pre-selecting those whose index appears in
 * listDayOfWeekSelected. Tapping a label flips its selected state, then reports the position, the
 * tag "DayWeek" and the new state through the listener. setOnClickListener must be called before
 * the first tap, or the lateinit access throws.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener

/**
 * listDayOfWeekSelected holds positions as Short, so index 0 matches the first entry of
 * listDayOfWeek.
 */
class DayWeekTherapyAdapter(private val listDayOfWeek: List<String>, private val listDayOfWeekSelected: List<Short>) :
    RecyclerView.Adapter<DayWeekTherapyAdapter.ViewHolderDayWeek>() {

    private lateinit var adapterOnClickListener: AdapterOnClickListener
    private lateinit var view: View

    class ViewHolderDayWeek(val view: View) : RecyclerView.ViewHolder(view) {
        val tvDayName: TextView = view.findViewById(R.id.tv_day_week_list_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderDayWeek {
        val inflater = LayoutInflater.from(parent.context)
        view = inflater.inflate(R.layout.list_item_day_week, parent, false)
        return ViewHolderDayWeek(view)
    }

    override fun onBindViewHolder(holderDayWeek: ViewHolderDayWeek, position: Int) {
        holderDayWeek.tvDayName.text = listDayOfWeek[position]
        holderDayWeek.tvDayName.setOnClickListener {
            it.isSelected = !it.isSelected
            // The state is flipped before the call, so the listener receives the value after the
            // toggle. The view argument is the last row this adapter inflated, not the tapped one.
            adapterOnClickListener.onClick(view, position, "DayWeek", it.isSelected)
        }
        // Binding only ever sets selection to true, never clears it.
        if (listDayOfWeekSelected.contains(position.toShort()))
            holderDayWeek.tvDayName.isSelected = true
    }

    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener
    }

    override fun getItemCount(): Int = listDayOfWeek.size
}
