/*
 * Loads remote images with Glide into product image views and tag labels. Each of the three loads
 * uses the fixed signature "last-modified", which Glide adds to its cache key. Cached images are
 * therefore reused across calls for the same URL, and changing that string would bypass all
 * earlier cache entries. The helpers differ on a missing URL: one shows a placeholder, the others
 * load nothing.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.lanvinex.gravity.lanvinex_fullscreen.R

class GlideUtil {
    companion object {
        /**
         * A null or empty URL shows the big placeholder at once; otherwise the same placeholder
         * stays until the load finishes. Callers can pass another DiskCacheStrategy, for example
         * NONE, to skip the disk cache.
         */
        fun setProductImage(context: Context, urlImg: String?, imageView: ImageView, diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.ALL){
            when{
                !urlImg.isNullOrEmpty() -> {
                    val options = RequestOptions()
                        .diskCacheStrategy(diskCacheStrategy)
                        .signature(ObjectKey("last-modified"))
                    Glide.with(context).load(urlImg).placeholder(R.drawable.placeholder_big).apply(options).into(imageView)
                }
                else -> imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.placeholder_big))
            }
        }

        /**
         * Unlike setProductImage there is no placeholder, and a null or empty URL leaves the view
         * showing whatever it had.
         */
        fun setProductImageBanner(context: Context, urlImg: String?, imageView: ImageView, diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.ALL){
            if (!urlImg.isNullOrEmpty()) {
                val options = RequestOptions()
                    .diskCacheStrategy(diskCacheStrategy)
                    .signature(ObjectKey("last-modified"))
                Glide.with(context).load(urlImg).apply(options).into(imageView)
            }
        }

        fun setTagImage(context: Context, urlImg: String, textView: TextView) {
            // An empty URL loads nothing and leaves the text view's drawables unchanged.
            if (urlImg != "") {
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .signature(ObjectKey("last-modified"))
                // Every ".svg" in the URL becomes ".png", so "tag.svg" is fetched as "tag.png".
                Glide.with(context).load(urlImg.replace(".svg", ".png"))
                    .apply(options)
                    .into(object : CustomTarget<Drawable>(80, 80) {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                        }
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }
}
