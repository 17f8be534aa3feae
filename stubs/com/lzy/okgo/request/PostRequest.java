/* Stand-in for OkGo 3.x's PostRequest (library not served): POST with a form-encoded body. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build(okhttp3.Request.Builder builder) {
        FormBody.Builder form = new FormBody.Builder();
        params.forEach((key, values) -> values.forEach(value -> form.add(key, value)));
        RequestBody body = form.build();
        return builder.post(body);
    }
}
