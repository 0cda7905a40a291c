/*
 * Item-click callback carrying the view, its position and an optional type, selection flag and
 * payload.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.interfaces

import android.view.View

interface AdapterOnClickListener {
    fun onClick(view: View, position: Int, type: String? = null, isSelected: Boolean? = null, extra: Any? = null)
}
