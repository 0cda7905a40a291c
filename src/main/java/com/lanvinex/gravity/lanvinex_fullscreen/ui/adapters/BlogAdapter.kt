/*
 * Shows blog posts as a vertical list. Each row has a title decoded from HTML, a reformatted date,
 * a reading time, and an image. The reading time and the image URL are pulled by regex from the
 * post's yoast_head. A tap passes the whole post to the listener as JSON with a null tag.
 * setOnClickListener must be called before any tap, because the listener field is lateinit.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.lanvinex.gravity.lanvinex_fullscreen.R
import com.lanvinex.gravity.lanvinex_fullscreen.data.PostBlog
import com.lanvinex.gravity.lanvinex_fullscreen.interfaces.AdapterOnClickListener
import com.lanvinex.gravity.lanvinex_fullscreen.utils.GlideUtil
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util

class BlogAdapter(private val mContext: Context,
                  private var listPostBlog: List<PostBlog>
) : RecyclerView.Adapter<BlogAdapter.ViewHolderBlog>() {

    private lateinit var view: View

    //Interface on click
    private lateinit var adapterOnClickListener: AdapterOnClickListener

    class ViewHolderBlog(val view: View): RecyclerView.ViewHolder(view) {
        val tvTitle = view.findViewById<TextView>(R.id.tv_title_blog)
        val tvDate = view.findViewById<TextView>(R.id.tv_date_blog)
        val tvRead = view.findViewById<TextView>(R.id.tv_read_blog)
        val img = view.findViewById<ImageView>(R.id.img_blog)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBlog {
        view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_blog, parent, false)
        return ViewHolderBlog(view)
    }

    override fun onBindViewHolder(holderBlog: ViewHolderBlog, position: Int) {
        // Flags 0 selects the default HTML parsing mode, so entities and tags in the title render
        // as text.
        holderBlog.tvTitle.text = HtmlCompat.fromHtml(listPostBlog[position].title.rendered, 0)
        // Keeps the first 10 characters, the date part of an ISO timestamp such as
        // "YYYY-MM-DDThh:mm:ss"; a shorter string throws.
        holderBlog.tvDate.text = Util(mContext).convertFromYYYMMDDToDDMMYYY(listPostBlog[position].date.substring(0, 10))
        // The regex match fills the format argument; with no match, null is passed instead.
        holderBlog.tvRead.text = mContext.getString(R.string.of_reading,  Util.regexReadBlog.find(listPostBlog[position].yoast_head)?.value)
        // With no URL match an empty string goes to Glide; otherwise the `content="` attribute
        // prefix is removed to leave just the URL.
        GlideUtil.setProductImage(mContext, (Util.regexUrlBlog.find(listPostBlog[position].yoast_head)
            ?.value ?: "").replace("content=\"", "")
            , holderBlog.img
        )

        holderBlog.view.setOnClickListener{
            // The post is serialized so the receiver gets it as one string; the null tag sets
            // these taps apart from the horizontal list's "Blog".
            adapterOnClickListener.onClick(it, position, null, null, Gson().toJson(listPostBlog[position]))
        }
    }

    //Interface on click
    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener
    }

    override fun getItemCount(): Int {
        return listPostBlog.size
    }
}
