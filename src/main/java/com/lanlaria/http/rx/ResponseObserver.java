package com.lanlaria.http.rx;

/**
 * Alice 回答的观察者：与 BaseObserver 相同，结果（ResponseModel）由调用方按 isSuccess 判断。
 */
public abstract class ResponseObserver<T> extends BaseObserver<T> {
}
