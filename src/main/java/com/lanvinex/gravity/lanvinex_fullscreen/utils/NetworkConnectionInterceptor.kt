package com.lanvinex.gravity.lanvinex_fullscreen.utils

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request with NoConnectivityException before it is sent when the device has no network.
 */
class NetworkConnectionInterceptor(context: Context) : Interceptor {
    private val mContext: Context = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.activeNetworkInfo?.isConnected != true) {
            throw NoConnectivityException()
        }
        return chain.proceed(chain.request())
    }
}
