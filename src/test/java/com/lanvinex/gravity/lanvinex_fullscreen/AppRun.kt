package com.lanvinex.gravity.lanvinex_fullscreen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.StubBackend
import keystore.AndroidKeyStoreProvider
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Runs the app as its start does here: the stub backend started and the app pointed at it, the
 * key store stand-in installed, then the main looper idled until the screen settles and the
 * network has answered.
 */
object AppRun {
    val backend: StubBackend by lazy { StubBackend.start().apply { pointApp() } }

    fun prepare() {
        backend
        AndroidKeyStoreProvider.install()
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles the main looper until condition holds, letting network callbacks arrive. */
    fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        idle()
        return condition()
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(activity: AppCompatActivity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
