/*
 * Shows the fragment_signup_fourth layout, inflating it once per fragment instance and returning
 * the same cached View from every later onCreateView call.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.view_pager.screens.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lanvinex.gravity.lanvinex_fullscreen.R

class SignupFourthFragment : Fragment() {
    private var savedViewInstance: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is used only for layout parameters here (attachToRoot is false); a cached
        // View skips inflation entirely.
        val view = savedViewInstance ?: inflater.inflate(R.layout.fragment_signup_fourth, container, false)
        savedViewInstance = view

        return savedViewInstance
    }
}
