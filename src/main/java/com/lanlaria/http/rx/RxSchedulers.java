/*
 * Supplies one ObservableTransformer that subscribes and disposes on the io scheduler and delivers
 * emissions on the Android main thread. compose, io, toMain and ioToMain all return that same
 * transformer, so choosing one over another changes nothing.
 */
package com.lanlaria.http.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    // 在io线程订阅和取消订阅，在主线程接收结果
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers
                        .io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> compose() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> io() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> toMain() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return applySchedulers();
    }


}
