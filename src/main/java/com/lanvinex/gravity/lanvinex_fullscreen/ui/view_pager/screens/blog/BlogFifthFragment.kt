/*
 * Shows the static fragment_blog_fifth layout as one page. The view is inflated on the first
 * onCreateView and kept, so later calls on the same instance return it instead of inflating again.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.blog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanvinex.gravity.lanvinex_fullscreen.R

class BlogFifthFragment : Fragment() {
    private var savedViewInstance: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = savedViewInstance ?: inflater.inflate(R.layout.fragment_blog_fifth, container, false)
        savedViewInstance = view

        return savedViewInstance
    }

}
