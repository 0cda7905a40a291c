/*
 * Checks under Robolectric that a freshly set-up MainActivity shows text beginning "Benvenuto!".
 * AppRun.prepare runs first, then AppRun.waitFor must return true for a search of AppRun.texts
 * over the window's decor view.
 */
package com.lanvinex.gravity.lanvinex_fullscreen

import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstStartShowsTheTutorialFirstPage() {
        AppRun.prepare()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(AppRun.waitFor { AppRun.texts(activity.window.decorView).any { it.startsWith("Benvenuto!") } })
    }
}
