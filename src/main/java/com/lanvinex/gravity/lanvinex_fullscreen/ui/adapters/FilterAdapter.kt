/*
 * Shows a list of product filters in a RecyclerView, where rows whose type is "HEADER" are section
 * titles and every other row is a checkbox. getItemViewType decides the kind from each
 * ProductsFilter, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it
 * in. The isSelected flag of each ProductsFilter is the shared state: binding reads it into the
 * checkbox, and a tap writes the checkbox state back into it before telling the listener.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.ProductsFilter
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener

/**
 * A tap changes isSelected on the ProductsFilter objects held in this list, so whoever holds the
 * same objects sees the choices without a separate callback.
 */
class FilterAdapter(private val filters: List<ProductsFilter>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * lateinit, so a tap on a checkbox row before setOnClickListener is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterOnClickListener: AdapterOnClickListener

    class ViewHolderHeader(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Uses the status TextView id from list_item_header, the same header layout the delivery
         * history list inflates.
         */
        val tvTitle: TextView = view.findViewById(R.id.tv_status_list_item_delivery_history)
    }

    class ViewHolderFilter(val view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.checkbox_list_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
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
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_checkbox, parent, false)
                viewHolder = ViewHolderFilter(view)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> {
                (holder as ViewHolderHeader).tvTitle.text =
                    filters[position].text
            }
            else -> {
                (holder as ViewHolderFilter).let {
                    // Removes any checked-change listener left on a recycled checkbox before
                    // isChecked is set below, so setting it triggers no listener.
                    it.checkBox.setOnCheckedChangeListener(null)
                    // The checked state comes from the filter item, not from the recycled view.
                    it.checkBox.isChecked = filters[position].isSelected
                    it.checkBox.text = filters[position].text
                    it.view.setOnClickListener {
                        // Keeps and reports the checkbox state at click time with the "Filter"
                        // tag. The position is the one captured at bind time.
                        filters[position].isSelected = holder.checkBox.isChecked
                        adapterOnClickListener.onClick(
                            it,
                            position,
                            "Filter",
                            holder.checkBox.isChecked
                        )
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = filters.size

    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // A null type also counts as a checkbox row, because only an exact "HEADER" match
            // gives a header.
            filters[position].type != "HEADER" -> {
                VIEW_TYPE_CHECKBOX
            }
            else -> {
                VIEW_TYPE_HEADER
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_CHECKBOX = 1
        private const val VIEW_TYPE_HEADER = 0
    }
}
