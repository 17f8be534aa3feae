/* Stand-in for WMRouter's DefaultUriRequest (library not served): a request that carries Intent
   extras, flags and a request code for the activity it starts. */
package com.sankuai.waimai.router.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.core.UriRequest;

import java.io.Serializable;

public class DefaultUriRequest extends UriRequest {
    final Bundle extras = new Bundle();
    int intentFlags;
    Integer requestCode;

    public DefaultUriRequest(Context context, String uri) {
        super(context, uri);
    }

    public DefaultUriRequest putExtra(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public DefaultUriRequest putExtra(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public DefaultUriRequest putExtra(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public DefaultUriRequest putExtra(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public DefaultUriRequest putExtra(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public DefaultUriRequest putExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }

    public DefaultUriRequest setIntentFlags(int flags) {
        intentFlags = flags;
        return this;
    }

    public DefaultUriRequest activityRequestCode(int code) {
        requestCode = code;
        return this;
    }

    public void start() {
        Router.startUri(this);
    }
}
