/* Stand-in for WMRouter's UriRequest (library not served): a context, a URI, named fields and the
   listener told how the request ended. */
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class UriRequest {
    private final Context context;
    private final Uri uri;
    private final Map<String, Object> fields = new HashMap<>();
    OnCompleteListener listener;

    public UriRequest(Context context, String uri) {
        this.context = context;
        this.uri = Uri.parse(uri);
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    public UriRequest putField(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    public boolean getBooleanField(String key, boolean defaultValue) {
        Object value = fields.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public UriRequest onComplete(OnCompleteListener listener) {
        this.listener = listener;
        return this;
    }
}
