/*
 * Shows each entry of tag as a row whose text, background color and image come from that entry.
 * onCreateViewHolder stores the context of the inflated view, and onBindViewHolder uses it to load
 * the image. Binding therefore needs a holder to have been created first, which RecyclerView
 * ensures.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.Tags
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil

class TagAdapter constructor(
    private val tag: Tags
) :
    RecyclerView.Adapter<TagAdapter.ViewHolder>() {
    private lateinit var mContext: Context
    private var view: View? = null

    override fun getItemCount(): Int {
        return tag.size
    }

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvTag: TextView = view.findViewById(R.id.tv_tag_list_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_tag, parent, false)
        mContext = view!!.context

        return ViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvTag.text = tag[position].tagName
        // Color.parseColor throws IllegalArgumentException if color is not a format it accepts,
        // such as "#RRGGBB".
        holder.tvTag.setBackgroundColor(Color.parseColor(tag[position].color))
        val image = tag[position].image
        // A tag with no image loads none.
        GlideUtil.setTagImage(mContext, image ?: "", holder.tvTag)
    }
}
