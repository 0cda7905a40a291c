/*
 * Keeps its own Matrix and the current scale, and assigns the matrix to imageMatrix after every
 * pinch or drag. This takes effect only because init sets ScaleType.MATRIX.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.utils

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that zooms with a pinch (1x to 4x) and pans with one finger while zoomed.
 */
class ZoomClass(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val zoomMatrix = Matrix()
    private var scale = 1f
    private val last = PointF()
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The target scale is clamped, and the step is worked out from it. For example, a
            // scale of 3.5 with a scaleFactor of 1.5 targets 5.25, which is clamped to 4, giving a
            // factor of about 1.143 and a new scale of 4.
            val factor = (scale * detector.scaleFactor).coerceIn(1f, 4f) / scale
            scale *= factor
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            // Back at 1x, the matrix is reset, which also drops any pan offset.
            if (scale == 1f) zoomMatrix.reset()
            imageMatrix = zoomMatrix
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event first, so isInProgress is current when the move is
        // handled.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> last.set(event.x, event.y)
            // Dragging pans only while zoomed and not mid-pinch. last is moved on each step, so
            // each translate is only the delta since the previous event.
            MotionEvent.ACTION_MOVE -> if (scale > 1f && !scaleDetector.isInProgress) {
                zoomMatrix.postTranslate(event.x - last.x, event.y - last.y)
                imageMatrix = zoomMatrix
                last.set(event.x, event.y)
            }
        }
        // Returning true keeps the view receiving the rest of the gesture.
        return true
    }
}
