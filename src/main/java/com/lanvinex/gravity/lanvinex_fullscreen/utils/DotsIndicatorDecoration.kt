/*
 * getItemOffsets gives every item a bottom offset of indicatorHeight. After the items are drawn,
 * onDrawOver centres the dots on that bottom strip of the parent and asks the LinearLayoutManager
 * which one is active.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * One dot per item under a horizontal RecyclerView, padding apart, in a strip indicatorHeight
 * high; the dot of the first visible item is filled, the others are outlined.
 */
class DotsIndicatorDecoration(
    private val radius: Int,
    private val padding: Int,
    private val indicatorHeight: Int,
    @ColorInt colorInactive: Int,
    @ColorInt colorActive: Int
) : RecyclerView.ItemDecoration() {
    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2f; color = colorInactive }
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = colorActive }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no adapter, nothing is drawn.
        val count = parent.adapter?.itemCount ?: return
        // The cast throws for any other layout manager. NO_POSITION matches no index, so all the
        // dots are then outlined.
        val active = (parent.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // The dots span (count - 1) * padding. For example, a width of 300, a count of 3 and a
        // padding of 20 put them at x = 130, 150 and 170.
        var x = (parent.width - (count - 1) * padding) / 2f
        val y = parent.height - indicatorHeight / 2f
        for (i in 0 until count) {
            c.drawCircle(x, y, radius.toFloat(), if (i == active) activePaint else inactivePaint)
            x += padding
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = indicatorHeight
    }
}
