/*
 * Process-wide login coordinator: a lazily created singleton keeps a list of login callbacks,
 * opens the login route, and reports each login outcome to every callback registered when the
 * notify call starts. Logged-in state is read again from AppConfig.isNetworkReady on every check.
 */
package com.lanlaria.router.service;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.common.AppConfig;
import com.lanlaria.router.callback.LoginCallbacks;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录状态管理类
 */
public class LoginManager implements LoginCallbacks {
    private static final String TAG="com.lanlaria.router.service.a";
    private static LoginManager instance;
    private final List<LoginCallback> callbacks;
    private boolean loggedIn=false;

    /**
     * Created on the first call under a class lock; later calls return the cached instance.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    private LoginManager() {
        callbacks = new ArrayList<>();
    }

    public void openLogin(Context context) {
        // NEW_TASK is needed because the request starts from the application context, not from an
        // activity.
        DefaultUriRequest builder = new DefaultUriRequest(LanlariaApplication.appContext, "/login");
        builder.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.start();
    }

    public boolean isLoggedIn() {
        loggedIn=AppConfig.isNetworkReady;
        Log.i(TAG,"是否已登录: "+loggedIn);
        return loggedIn;
    }

    public void addCallback(LoginCallback callback) {
        // Null callbacks and callbacks already registered (by equals) are ignored, so each
        // callback is notified at most once per notify call.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(LoginCallback callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }

    public void notifyLoginSuccess() {
        loggedIn = true;
        LoginCallback[] callbackList = copyCallbacks();
        // Iterates a snapshot in reverse registration order, e.g. [A, B] calls B then A; callbacks
        // that remove themselves mid-loop leave the snapshot unchanged.
        for (int i = callbackList.length - 1; i >= 0; --i) {
            callbackList[i].onLoginSuccess();
        }
    }

    public void notifyLoginFailed() {
        LoginCallback[] callbackList = copyCallbacks();
        for (int i = callbackList.length - 1; i >= 0; --i) {
            callbackList[i].onLoginFailed();
        }
    }

    @NonNull
    private LoginCallback[] copyCallbacks() {
        return callbacks.toArray(new LoginCallback[callbacks.size()]);
    }
}
