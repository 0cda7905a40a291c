/*
 * Robolectric tests of Util, built on the test application, and of RetrofitAPIClient.parseError,
 * each feeding fixed inputs and asserting the results. The Util tests cover password and e-mail
 * checks, conversions between dd/MM/yyyy and yyyy-MM-dd strings with "-" or null for input of the
 * wrong form, and the banner window check against the current clock. The error test calls
 * AppRun.prepare before building the client.
 */
package com.lanvinex.gravity.lanvinex_fullscreen

import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UtilTest {
    private val util = Util(RuntimeEnvironment.getApplication())

    @Test
    fun passwordNeedsSixCharactersWithLowerUpperAndDigitStartingAlphanumeric() {
        // Each rejected case breaks one rule that the accepted "Abc123" keeps: only five
        // characters, no capital, no lowercase, no digit, and a leading underscore.
        assertTrue(util.isPasswordValid("Abc123"))
        assertFalse(util.isPasswordValid("Abc12"))
        assertFalse(util.isPasswordValid("abc123"))
        assertFalse(util.isPasswordValid("ABC123"))
        assertFalse(util.isPasswordValid("Abcdef"))
        assertFalse(util.isPasswordValid("_Abc123"))
    }

    @Test
    fun emailMustHaveAddressForm() {
        assertTrue(util.checkEmail("mario.rossi@example.it"))
        assertFalse(util.checkEmail("mario.rossi@"))
        assertFalse(util.checkEmail("mario rossi@example.it"))
    }

    @Test
    fun datesConvertBetweenDisplayAndApiFormsAndGiveDashWhenMalformed() {
        assertEquals("1990-03-25", util.convertFromDDMMYYYToYYYMMDD("25/03/1990"))
        assertEquals("25/03/1990", util.convertFromYYYMMDDToDDMMYYY("1990-03-25"))
        // This expects the input to be a date followed directly by HH:mm with no separator, and a
        // " - " between the two parts of the output.
        assertEquals("25/03/1990 - 14:30", util.convertFromYYYMMDDToDDMMYYYHHMM("1990-03-2514:30"))
        assertEquals("-", util.convertFromDDMMYYYToYYYMMDD("1990-03-25"))
        assertNull(util.stringToDate("25/03/1990"))
        assertNull(util.stringToDate(null))
    }

    @Test
    fun bannerShowsOnlyStrictlyInsideItsWindow() {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ITALIAN)
        // One day is 24 × 3600 × 1000 = 86,400,000 ms. The first window runs from yesterday to
        // tomorrow and must contain now; the other two lie wholly after now or wholly before it.
        val day = 24L * 3600 * 1000
        val now = System.currentTimeMillis()
        fun at(millis: Long) = format.format(Date(millis))
        assertTrue(util.checkIfTodayIsBetweenBannerDate(at(now - day), at(now + day)))
        assertFalse(util.checkIfTodayIsBetweenBannerDate(at(now + day), at(now + 2 * day)))
        assertFalse(util.checkIfTodayIsBetweenBannerDate(at(now - 2 * day), at(now - day)))
    }

    @Test
    fun errorBodyOfAnotherShapeGivesTheGenericError() {
        AppRun.prepare()
        val app = RuntimeEnvironment.getApplication()
        // The 500 body "[]" is valid JSON but an array. parseError must still return the app's
        // generic error text with code -1.
        val error = RetrofitAPIClient(app).parseError(Response.error<Unit>(500, "[]".toResponseBody("application/json".toMediaType())))
        assertEquals(app.getString(R.string.an_error_occurred_please_try_again_later), error.message)
        assertEquals(-1, error.code)
    }
}
