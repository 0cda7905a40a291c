package com.lanvinex.gravity.lanvinex_fullscreen.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView

/**
 * An ExpandableListView as tall as all its rows, for use inside a scrolling parent.
 */
class NonScrollExpandableListView(context: Context, attrs: AttributeSet?) : ExpandableListView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val expandedHeight = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandedHeight)
        layoutParams.height = measuredHeight
    }
}
