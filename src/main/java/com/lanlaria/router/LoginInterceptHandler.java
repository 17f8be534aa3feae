/*
 * Router interceptor that holds back a request until the user logs in, when the request needs
 * login. It registers a one-shot LoginManager callback and opens the login page, then resumes or
 * fails the request from that callback.
 */
package com.lanlaria.router;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.lanlaria.common.AppConfig;
import com.lanlaria.router.callback.LoginCallbacks;
import com.lanlaria.router.service.LoginManager;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

public class LoginInterceptHandler implements UriInterceptor {
    private final static String TAG="com.lanlaria.router.c";

    @Override
    public void intercept(@NonNull UriRequest request, @NonNull UriCallback callback) {
        final LoginManager loginManager = LoginManager.getInstance();
        // Requests without a need_login field require login by default; LinkRouter sets it to
        // false for /web unless a parameter overrides it.
        boolean isNeedLogin=request.getBooleanField("need_login",true);
        if(!loginManager.isLoggedIn()&&isNeedLogin){
            loginManager.addCallback(new LoginCallbacks.LoginCallback() {
                @Override
                public void onLoginSuccess() {
                    // Removing itself first keeps the callback one-shot; this works during
                    // notification because LoginManager loops over a copied array.
                    loginManager.removeCallback(this);
                    XLog.d(TAG+"path>>>"+request.getUri().getPath());
                    // After login, /idCardFirst continues only when AppConfig.currentUser is
                    // loaded with namestate 0; every other path continues.
                    if(TextUtils.equals(request.getUri().getPath(),"/idCardFirst")){
                        //进入实名认证前先判断当前用户的实名状态
                        if(AppConfig.currentUser!=null&&AppConfig.currentUser.namestate==0){
                            callback.onNext();
                        }
                    }else {
                        callback.onNext();
                    }

                }

                @Override
                public void onLoginFailed() {
                    loginManager.removeCallback(this);
                    callback.onComplete(-100);
                }
            });
            loginManager.openLogin(request.getContext().getApplicationContext());
        }else {
            callback.onNext();
        }
    }
}
