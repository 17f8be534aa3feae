/* Stand-in for OkGo 3.x's Request (library not served): tag and params, then execute() runs the call
 * over OkHttp, converts on the OkHttp thread and delivers to the callback on the main thread.
 * REQUEST_FAILED_READ_CACHE keeps each successful body under its cache key (in memory, for the
 * process) and answers a failed call from it through onCacheSuccess. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<>();
    protected CacheMode cacheMode = OkGo.getInstance().getCacheMode();
    protected String cacheKey;
    private static final Map<String, Object[]> CACHE = new ConcurrentHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request.Builder build(okhttp3.Request.Builder builder);

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode mode) {
        this.cacheMode = mode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheKey(String key) {
        this.cacheKey = key;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> map, boolean isReplace) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (e.getKey() == null || e.getValue() == null) {
                    continue;
                }
                if (isReplace || !params.containsKey(e.getKey())) {
                    params.put(e.getKey(), new ArrayList<>());
                }
                params.get(e.getKey()).add(e.getValue());
            }
        }
        return (R) this;
    }

    public void execute(Callback<T> callback) {
        callback.onStart(this);
        OkGo okGo = OkGo.getInstance();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        okGo.getCommonHeaders().headersMap.forEach(builder::header);
        Call call = okGo.getOkHttpClient().newCall(build(builder).build());
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(c, callback, new Response<>(null, -1, e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                int code = raw.code();
                try {
                    if (!raw.isSuccessful()) {
                        throw new IOException("HTTP " + code + " " + raw.message());
                    }
                    ResponseBody copy = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? raw.peekBody(Long.MAX_VALUE) : null;
                    T body = callback.convertResponse(raw);
                    if (copy != null) {
                        CACHE.put(cacheKey(), new Object[]{copy.contentType(), copy.bytes()});
                    }
                    deliver(c, callback, new Response<>(body, code, null), true);
                } catch (Throwable t) {
                    fail(c, callback, new Response<>(null, code, t));
                } finally {
                    raw.close();
                }
            }
        });
    }

    private String cacheKey() {
        return cacheKey != null ? cacheKey : url;
    }

    /* A failed call under REQUEST_FAILED_READ_CACHE with a kept body answers with it instead. */
    private void fail(Call call, Callback<T> callback, Response<T> error) {
        Object[] kept = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? CACHE.get(cacheKey()) : null;
        if (kept != null) {
            okhttp3.Response raw = new okhttp3.Response.Builder().request(call.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body(ResponseBody.create((MediaType) kept[0], (byte[]) kept[1])).build();
            try {
                T body = callback.convertResponse(raw);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (call.isCanceled()) {
                        return;
                    }
                    callback.onCacheSuccess(new Response<>(body, 200, null));
                    callback.onFinish();
                });
                return;
            } catch (Throwable ignored) {
                // an unreadable kept body: the call fails as it came
            }
        }
        deliver(call, callback, error, false);
    }

    private static <T> void deliver(Call call, Callback<T> callback, Response<T> response, boolean success) {
        if (call.isCanceled()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (call.isCanceled()) {
                return;
            }
            if (success) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
