/*
 * Shows a list of tutorial rows, each pairing a Lottie animation resource with an HTML-formatted
 * caption taken from the same index of the two constructor lists. The row count comes from the
 * animation list, so the caption list must be at least as long or binding throws an index error.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.lanvinex.gravity.lanvinex_fullscreen.R

import java.util.ArrayList

class TutorialAdapter(
    private var listTutorial: ArrayList<Int>,
    private var listString: List<String>
    ) : RecyclerView.Adapter<TutorialAdapter.ViewHolderTutorial>() {
        /**
         * Overwritten on every onCreateViewHolder call; each holder keeps its own reference to its
         * row.
         */
        private lateinit var  view: View

        class ViewHolderTutorial(val view: View): RecyclerView.ViewHolder(view) {
            val lottie: LottieAnimationView = view.findViewById(R.id.lottie_list_item_tutorial)
            val text: TextView = view.findViewById(R.id.tv_list_item_tutorial)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderTutorial {
            view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_tutorial, parent, false)
            return ViewHolderTutorial(view)
        }

        override fun onBindViewHolder(holderTutorial: ViewHolderTutorial, position: Int) {
            // The Int is an animation resource id, and the same index picks the caption below.
            holderTutorial.lottie.setAnimation(listTutorial[position])
            holderTutorial.text.text =  HtmlCompat.fromHtml(listString[position], HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        override fun getItemCount() = listTutorial.size
}
