/*
 * Supplies a Facebook `GraphRequest.Callback` that turns a Graph response's JSON into a
 * `FacebookUser` and passes it to the given listener. The callback is built in `init` and forwards
 * to the companion's `handleResponse`. On every non-null response, `handleResponse` calls
 * `onCompleted` exactly once. The user it passes is null when the body is missing or parsing
 * throws a `JSONException`.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.callbacks

import android.util.Log
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.lanvinex.gravity.lanvinex_fullscreen.data.FacebookUser
import org.json.JSONException
import org.json.JSONObject

class GetFacebookUserCallback(private val mGetUserResponse: IGetUserResponse) {
    interface IGetUserResponse {
        fun onCompleted(user: FacebookUser?)
    }

    val callback: GraphRequest.Callback

    init {
        callback = GraphRequest.Callback { response -> handleResponse(this, response) }
    }

    companion object {
        private fun handleResponse(owner: GetFacebookUserCallback, response: GraphResponse?) {
            var user: FacebookUser? = null
            try {
                // A response with no JSON body reaches the listener with a null user.
                val data = response!!.jsonObject
                if (data != null) user = owner.jsonToUser(data)
            } catch (e: JSONException) {
                Log.e("TAGERR", "FACEBOOK CALLBACK ERROR " + e.localizedMessage)
            }
            owner.mGetUserResponse.onCompleted(user)
        }
    }

    /**
     * Every absent key becomes an empty string, so all six constructor arguments are non-null. A
     * `JSONException` thrown by `getString` propagates to `handleResponse`, which logs it and
     * reports null.
     */
    private fun jsonToUser(user: JSONObject): FacebookUser {
        val first_name = if (user.has("first_name")) user.getString("first_name") else ""
        val last_name = if (user.has("last_name")) user.getString("last_name") else ""
        val id = if (user.has("id")) user.getString("id") else ""
        val gender = if (user.has("gender")) user.getString("gender") else ""
        val birthday = if (user.has("birthday")) user.getString("birthday") else ""
        val email = if (user.has("email")) user.getString("email") else ""
        return FacebookUser(
            first_name!!,
            last_name!!,
            id!!,
            email!!,
            gender!!,
            birthday!!
        )
    }
}
