/* Stand-in for okhttputils (com.zhy, not served): a form POST request builder. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder {
    private String url;
    private Object tag;
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return this;
    }

    public RequestCall build() {
        FormBody.Builder body = new FormBody.Builder();
        // A null value goes out empty here; okhttputils hands it to FormBody.Builder.add, which
        // rejects null.
        for (Map.Entry<String, String> e : params.entrySet())
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        if (tag != null) request.tag(tag);
        return new RequestCall(request.build());
    }
}
