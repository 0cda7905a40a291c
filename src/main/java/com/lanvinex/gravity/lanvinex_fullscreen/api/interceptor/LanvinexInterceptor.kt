/*
 * OkHttp interceptor that sends each request with the stored user's bearer token when one exists.
 * If the server then answers 401 while a user is still stored, it calls
 * `serviceRetriever.deleteDeviceToken`. When that call gets a reply, it clears the preferences,
 * resets the login flags and reopens `MainActivity`. The response itself is always passed back
 * unchanged. The user is parsed from the "user" preference JSON once before the request and again
 * after it.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.api.interceptor

import android.content.Context
import android.content.Intent
import com.google.gson.GsonBuilder
import com.lanvinex.gravity.lanvinex_fullscreen.api.RetrofitAPIClient
import com.lanvinex.gravity.lanvinex_fullscreen.data.DeviceToken
import com.lanvinex.gravity.lanvinex_fullscreen.data.User
import com.lanvinex.gravity.lanvinex_fullscreen.ui.activities.MainActivity
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Prefs
import com.lanvinex.gravity.lanvinex_fullscreen.utils.Util
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Call
import retrofit2.Callback
import java.io.IOException

class LanvinexInterceptor(
    private val mSharedPreferences: Prefs,
    private val context: Context,
    private val serviceRetriever: RetrofitAPIClient
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = requestWithTokenIfExist(chain)
        return checkTokenAndReturnResponse(originalResponse)
    }

    /**
     * The stored user is read again here rather than reused, so the 401 check sees the preference
     * as it is after the request.
     */
    private fun checkTokenAndReturnResponse(response: Response): Response {
        val user = GsonBuilder().create().fromJson(
            mSharedPreferences.getPrefs().getString("user", null),
            User::class.java
        )
        // An unauthorized response while a user is stored ends the session
        if (response.code == 401 && user != null) {
            logout(user)
        }
        return response
    }

    private fun logout(user: User) {
        // The `DeviceToken` sent pairs the user's device token with null as its second value.
        serviceRetriever.deleteDeviceToken(callbackDeleteDeviceTokenAccount(context), DeviceToken(user.deviceToken, null))
    }

    /**
     * Returns the proceeded response; the request goes out untouched when no user is stored or the
     * user has no token.
     */
    private fun requestWithTokenIfExist(chain: Interceptor.Chain): Response {
        val user: User? = GsonBuilder().create().fromJson(
            mSharedPreferences.getPrefs().getString("user", null),
            User::class.java
        )

        val token = user?.token_user
        // This builder is built on every call but only used when the token is non-null, so "Bearer
        // null" is never sent.
        val requestHeaders =
            chain.request().newBuilder().addHeader("Authorization", "Bearer $token").build()
        return if (token == null) chain.proceed(chain.request()) else chain.proceed(requestHeaders)
    }

    private fun callbackDeleteDeviceTokenAccount(context: Context): Callback<Unit> {
        return object : Callback<Unit> {
            /**
             * Runs for any HTTP reply, including error statuses, so local logout happens whatever
             * the server answers.
             */
            override fun onResponse(call: Call<Unit>, response: retrofit2.Response<Unit>) {
                mSharedPreferences.clear()
                Util.isLogged = false
                Util.isLoggedSocial = false
                val intent = Intent(context, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
            }

            /**
             * A network failure skips all cleanup, so the user stays logged in locally.
             */
            override fun onFailure(call: Call<Unit>, t: Throwable) = Unit
        }
    }
}
