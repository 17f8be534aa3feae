/*
 * Turns an OkGo response body into T by streaming its characters through a new Gson instance,
 * using the Type given at construction.
 */
package com.lanlaria.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.Type;

/**
 * OkGo 回调：把返回体按给定类型（通常是 BaseEntity<X>）用 Gson 解析
 */
public abstract class BaseEntityCallback<T> extends AbsCallback<T> {
    private final Type type;

    public BaseEntityCallback(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        return new Gson().fromJson(response.body().charStream(), type);
    }
}
