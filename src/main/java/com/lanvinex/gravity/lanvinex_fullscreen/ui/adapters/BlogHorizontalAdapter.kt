/*
 * Shows blog posts as a horizontal strip of title, reading time and image, without a date. It
 * binds each row the same way as the vertical blog list. The reading time and the image URL are
 * again found by regex in yoast_head. A tap reports the post as JSON tagged "Blog", and
 * setOnClickListener must run before any tap.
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

class BlogHorizontalAdapter(private val mContext: Context,
                            private var listPostBlog: List<PostBlog>
) : RecyclerView.Adapter<BlogHorizontalAdapter.ViewHolderBlog>() {

    private lateinit var view: View

    //Interface on click
    private lateinit var adapterOnClickListener: AdapterOnClickListener

    class ViewHolderBlog(val view: View): RecyclerView.ViewHolder(view) {
        val tvTitle = view.findViewById<TextView>(R.id.tv_title_blog_horizontal)
        val tvRead = view.findViewById<TextView>(R.id.tv_read_blog_horizontal)
        val img = view.findViewById<ImageView>(R.id.img_blog_horizontal)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBlog {
        view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_blog_horizontal, parent, false)
        return ViewHolderBlog(view)
    }

    override fun onBindViewHolder(holderBlog: ViewHolderBlog, position: Int) {
        // Flags 0 parses the title HTML in the default mode, so encoded characters show as text.
        holderBlog.tvTitle.text = HtmlCompat.fromHtml(listPostBlog[position].title.rendered, 0)
        // If the reading-time regex finds nothing, null becomes the format argument.
        holderBlog.tvRead.text = mContext.getString(R.string.of_reading,  Util.regexReadBlog.find(listPostBlog[position].yoast_head)?.value)
        // Removes the `content="` prefix from the matched attribute; with no match Glide is given
        // an empty string.
        GlideUtil.setProductImage(mContext, (Util.regexUrlBlog.find(listPostBlog[position].yoast_head)
            ?.value ?: "").replace("content=\"", "")
            , holderBlog.img
        )

        holderBlog.view.setOnClickListener{
            // The "Blog" tag lets a shared listener tell these taps from other adapters'; the post
            // is sent as Gson JSON.
            adapterOnClickListener.onClick(it, position, "Blog", null, Gson().toJson(listPostBlog[position]))
        }
    }

    //Interface on click
    fun setOnClickListener(adapterOnClickListener: AdapterOnClickListener) {
        this.adapterOnClickListener = adapterOnClickListener
    }

    override fun getItemCount(): Int {
        // The list is non-null, so its size is used directly.
        return listPostBlog.size
    }
}
