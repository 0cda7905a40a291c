/*
 * Sizes are converted from dp to pixels once, using the display density. Every item gets a bottom
 * offset of the strip height, and onDrawOver centres the dots on that strip. One shared Paint is
 * recoloured for each dot, and the inactive dots are light grey.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvinex.gravity.lanvinex_fullscreen.R

/**
 * Page dots under a horizontal, one-page-at-a-time RecyclerView; the dot of the first visible
 * page is filled with the primary colour.
 */
class PagerDecorator(context: Context) : RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    /**
     * At a density of 2 this gives a radius of 8 px, a gap of 24 px and a 48 px strip.
     */
    private val radius = 4 * density
    private val gap = 12 * density
    private val height = 24 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val colorActive = ContextCompat.getColor(context, R.color.colorPrimary)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: return
        // The first fully visible page is preferred. Mid-swipe no page is fully visible, so the
        // first partly visible page is used instead.
        val active = (parent.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            .takeIf { it != RecyclerView.NO_POSITION }
            ?: (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // The dots span (count - 1) * gap and are centred. For example, a width of 400 with 3 dots
        // and a 24 px gap puts them at 176, 200 and 224.
        var x = (parent.width - (count - 1) * gap) / 2f
        val y = parent.height - height / 2f
        for (i in 0 until count) {
            paint.color = if (i == active) colorActive else Color.LTGRAY
            c.drawCircle(x, y, radius, paint)
            x += gap
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // toInt truncates, so at a density of 1.33 the offset is 31 px while the dots are centred
        // on a 31.92 px strip.
        outRect.bottom = height.toInt()
    }
}
