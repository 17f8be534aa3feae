/* Stand-in for okhttputils' RequestCall (com.zhy, library not served): runs the form POST on the shared client;
   onBefore, then onResponse (with the callback's parsed result) or onError, then onAfter, on the main thread. */
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;

    public RequestCall(String url, Map<String, String> params, Object tag) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
        request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
    }

    public <T> void execute(Callback<T> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        callback.onBefore(request, 0);
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    callback.onError(call, e, 0);
                    callback.onAfter(0);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    T result = callback.parseNetworkResponse(response, 0);
                    main.post(() -> {
                        callback.onResponse(result, 0);
                        callback.onAfter(0);
                    });
                } catch (Exception e) {
                    main.post(() -> {
                        callback.onError(call, e, 0);
                        callback.onAfter(0);
                    });
                }
            }
        });
    }
}
