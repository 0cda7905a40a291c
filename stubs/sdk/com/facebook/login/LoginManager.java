// Stand-in for the Facebook SDK (a sign-in service that can't be had here). Login succeeds for
// one Facebook identity, set as the JSON of its Graph "/me" fields (id, email, first_name,
// last_name, ...) in the system property "facebook.identity"; with none set, the login fails.
// The result reaches the fragment's onActivityResult, as the SDK's login activity's would.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class LoginManager {
    public static final int REQUEST_CODE = 64206;
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public static JSONObject identity() {
        String json = System.getProperty("facebook.identity");
        try {
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setLoginCallback(callback);
    }

    public void logInWithReadPermissions(Fragment fragment, CallbackManager callbackManager,
            Collection<String> permissions) {
        logInWithReadPermissions(fragment, permissions);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        JSONObject identity = identity();
        AccessToken.setCurrentAccessToken(identity == null ? null
                : new AccessToken("fb-" + identity.optString("id"), identity.optString("id")));
        new Handler(Looper.getMainLooper()).post(() ->
                fragment.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, null));
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
