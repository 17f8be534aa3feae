/*
 * Gson-parsing callback that adds one behaviour: printing a failed request's exception stack
 * trace.
 */
package com.lanlaria.callback;

import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;

/**
 * OkGo 回调：按给定类型解析返回体，失败时打印异常
 */
public abstract class EntityCallBack<T> extends BaseEntityCallback<T> {

    public EntityCallBack(Type type) {
        super(type);
    }

    @Override
    public void onError(Response<T> response) {
        // An error response with no exception attached passes silently.
        if (response.getException() != null) {
            response.getException().printStackTrace();
        }
    }
}
