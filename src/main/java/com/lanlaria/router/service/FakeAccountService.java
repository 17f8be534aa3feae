/*
 * Account service that reads login state from LoginManager and forwards its login result to
 * registered observers. startLogin adds a one-shot callback before opening the login page. The
 * callback removes itself and calls notifyLoginSuccess on success or notifyLoginCancel on failure,
 * so observers see a failed login as a cancel.
 */
package com.lanlaria.router.service;

import android.content.Context;

import com.lanlaria.router.account.IAccountService;
import com.lanlaria.router.callback.LoginCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧版拦截器使用的账户服务：登录状态和登录页都交给 LoginManager，登录结果转发给观察者
 */
public class FakeAccountService implements IAccountService {
    private static FakeAccountService instance;
    private final List<Observer> observers = new ArrayList<>();

    /**
     * Synchronized so that every caller shares one instance and its observer list.
     */
    public static synchronized FakeAccountService getInstance() {
        if (instance == null) {
            instance = new FakeAccountService();
        }
        return instance;
    }

    @Override
    public boolean isLogin() {
        return LoginManager.getInstance().isLoggedIn();
    }

    @Override
    public void startLogin(Context context) {
        final LoginManager loginManager = LoginManager.getInstance();
        // Each startLogin call adds its own callback, so two calls made before a result notify the
        // observers twice.
        loginManager.addCallback(new LoginCallbacks.LoginCallback() {
            @Override
            public void onLoginSuccess() {
                loginManager.removeCallback(this);
                notifyLoginSuccess();
            }

            @Override
            public void onLoginFailed() {
                loginManager.removeCallback(this);
                notifyLoginCancel();
            }
        });
        loginManager.openLogin(context);
    }

    @Override
    public void notifyLoginSuccess() {
        // The loop runs over an array copy, so an observer can unregister itself while being
        // notified without disturbing the iteration.
        for (Observer observer : copyObservers()) {
            observer.onLoginSuccess();
        }
    }

    @Override
    public void notifyLoginCancel() {
        for (Observer observer : copyObservers()) {
            observer.onLoginCancel();
        }
    }

    @Override
    public void notifyLoginFailure() {
        for (Observer observer : copyObservers()) {
            observer.onLoginFailure();
        }
    }

    @Override
    public void notifyLogout() {
        for (Observer observer : copyObservers()) {
            observer.onLogout();
        }
    }

    @Override
    public void registerObserver(Observer observer) {
        // Null and any observer already present (by equals) are ignored, so each observer is
        // notified once per event.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void unregisterObserver(Observer observer) {
        observers.remove(observer);
    }

    private Observer[] copyObservers() {
        return observers.toArray(new Observer[0]);
    }
}
