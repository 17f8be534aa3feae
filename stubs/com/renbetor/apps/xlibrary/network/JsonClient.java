/* Stand-in for the renbetor xlibrary's JsonClient (not in the tree, not served), over OkHttp: only the
   members the tree's CrashHandler calls. */
package com.renbetor.apps.xlibrary.network;

import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class JsonClient {
    private static final OkHttpClient client = new OkHttpClient();

    /** The body of a GET, or null when the request fails or answers an error. */
    public static String getRequest(String url) {
        return call(new Request.Builder().url(url).build());
    }

    /** The fields of a JSON answer as query parameters ("a=1&b=2"). */
    public static String doGetParamsEx(String json, Context context) throws JSONException {
        JSONObject obj = new JSONObject(json);
        StringBuilder params = new StringBuilder();
        for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (params.length() > 0) {
                params.append('&');
            }
            params.append(Uri.encode(key)).append('=').append(Uri.encode(obj.optString(key)));
        }
        return params.toString();
    }

    /** POSTs the JSON text; form=true sends it as one form field "data" instead. */
    public static String postRequest(String url, String json, boolean form) {
        RequestBody body = form
                ? RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "data=" + Uri.encode(json))
                : RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return call(new Request.Builder().url(url).post(body).build());
    }

    private static String call(Request request) {
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
