// Stand-in for the Facebook SDK (a sign-in service that can't be had here): Graph "/me" answers
// with the configured identity (see LoginManager), limited to the requested fields.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answered from LoginManager's configured identity and posted to the main looper instead of going
 * over the network; the HTTP method is ignored, and failures give a null JSON object rather than
 * an error.
 */
public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters,
            HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.callback = callback;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(execute()));
    }

    private GraphResponse execute() {
        JSONObject identity = LoginManager.identity();
        if (accessToken == null || identity == null || !"/me".equals(graphPath)
                || !accessToken.getUserId().equals(identity.optString("id"))) {
            return new GraphResponse(null);
        }
        String fields = parameters == null ? null : parameters.getString("fields");
        if (fields == null) {
            return new GraphResponse(identity);
        }
        JSONObject answer = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (identity.has(name)) {
                    answer.put(name, identity.get(name));
                }
            }
        } catch (JSONException e) {
            return new GraphResponse(null);
        }
        return new GraphResponse(answer);
    }
}
