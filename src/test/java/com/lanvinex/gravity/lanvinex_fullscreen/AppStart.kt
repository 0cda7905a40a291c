package com.lanvinex.gravity.lanvinex_fullscreen

import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): launches MainActivity, writes target/screenshots/start.png and
 * prints the texts on screen. It is not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    @Test
    fun start() {
        AppRun.prepare()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppRun.waitFor(3000) { false }
        val file = AppRun.screenshot(activity, "start")
        println("Screenshot: ${file.absolutePath}")
        println("On screen:")
        AppRun.texts(activity.window.decorView).forEach { println("  $it") }
    }
}
