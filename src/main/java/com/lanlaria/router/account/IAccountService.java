/*
 * Account service contract: a login-state query, a way to start login, and notify methods that
 * match the Observer callbacks one to one.
 */
package com.lanlaria.router.account;

import android.content.Context;

/**
 * 封装一个简单的账户服务接口
 */
public interface IAccountService {
    /**
     * 是否已登录
     */
    boolean isLogin();

    /**
     * 执行登录操作
     */
    void startLogin(Context context);

    /**
     * 登录成功通知
     */
    void notifyLoginSuccess();

    /**
     * 取消登录通知
     */
    void notifyLoginCancel();

    /**
     * 登录失败通知
     */
    void notifyLoginFailure();

    /**
     * 注销通知
     */
    void notifyLogout();

    /**
     * 注册登录结果观察者
     */
    void registerObserver(Observer observer);

    /**
     * 注销登录结果观察者
     */
    void unregisterObserver(Observer observer);

    /**
     * Receives login outcomes. LoginInterceptor registers one observer per held request and
     * removes it inside each callback.
     */
    interface Observer {
        /**
         * 登录成功回调
         */
        void onLoginSuccess();

        /**
         * 取消登录回调
         */
        void onLoginCancel();

        /**
         * 登录失败回调
         */
        void onLoginFailure();

        /**
         * 注销回调
         */
        void onLogout();
    }

}
