// Stand-in for Google Maps (a map renderer that needs Play services): the map fragment. Its view
// draws no tiles, only a plain ground with the markers as dots around the camera target.
package com.google.android.gms.maps

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.math.cos
import kotlin.math.pow

class SupportMapFragment : Fragment() {
    private val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = object : View(requireContext()) {
            private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

            override fun onDraw(canvas: Canvas) {
                canvas.drawColor(Color.rgb(236, 232, 222))
                val camera = map.cameraPosition
                // Pixels per degree of longitude at this zoom; latitude is stretched as on a Mercator map.
                val scale = 256 * 2.0.pow(camera.zoom.toDouble()) / 360 * resources.displayMetrics.density
                for (marker in map.markers) {
                    val x = width / 2 + (marker.position.longitude - camera.target.longitude) * scale
                    val y = height / 2 - (marker.position.latitude - camera.target.latitude) * scale /
                            cos(Math.toRadians(camera.target.latitude))
                    canvas.drawCircle(x.toFloat(), y.toFloat(), 8 * resources.displayMetrics.density, paint)
                }
            }
        }
        map.view = view
        return view
    }

    override fun onDestroyView() {
        map.view = null
        super.onDestroyView()
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }
}
