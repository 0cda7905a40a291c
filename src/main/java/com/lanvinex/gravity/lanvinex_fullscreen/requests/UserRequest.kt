package com.lanvinex.gravity.lanvinex_fullscreen.requests

import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod

object UserRequest {
    private const val ME_ENDPOINT = "/me"

    //Method that creates a Graph API request to retrieve user data from facebook
    fun makeUserRequest (callback : GraphRequest.Callback)   {
        val parameters = Bundle()
        // The Graph API returns only the fields listed here.
        parameters.putString("fields", "id, email, last_name, first_name, gender, birthday")
        // Runs asynchronously with the current Facebook token. Results and errors arrive only
        // through callback.
        GraphRequest(AccessToken.getCurrentAccessToken(), ME_ENDPOINT, parameters, HttpMethod.GET, callback).executeAsync()

    }
}
