/*
 * An RxJava Observer that hands each emitted value to onSuccess unchanged and turns any failure
 * into a short user-facing message passed to onError(String); subscription and completion are
 * ignored.
 */
package com.lanlaria.http.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 不经 BaseEntity 的返回体（如 Alice 的 ResponseModel）：结果原样交给 onSuccess，由调用方判断；
 * 请求失败时把原因交给 onError。
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String error;
        // Timeouts are checked first; unknown hosts and failed connections share one message, and
        // everything else, ServerException included, gets the generic one.
        if (e instanceof SocketTimeoutException) {
            error = "网络连接超时";
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            error = "网络连接失败";
        } else {
            error = "请求失败";
        }
        onError(error);
    }

    @Override
    public void onComplete() {
    }

    /** 请求成功回调 */
    protected abstract void onSuccess(T data);

    /** 请求失败回调 */
    protected abstract void onError(String message);
}
