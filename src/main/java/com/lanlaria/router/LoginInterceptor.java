/*
 * Router interceptor that holds requests until the user is logged in. A request continues at once
 * if the user is logged in or its NEED_LOGIN field is false. Otherwise a one-shot observer is
 * registered with the account service and login is started. The login outcome then either lets the
 * request continue or completes it with a result code. Each callback unregisters its observer
 * first, so one login result settles only this request.
 */
package com.lanlaria.router;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.lanlaria.common.AppConfig;
import com.lanlaria.router.account.IAccountService;
import com.lanlaria.router.service.FakeAccountService;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

/**
 * 拦截器
 */
public class LoginInterceptor implements UriInterceptor {

    private static final String TAG = LoginInterceptor.class.getName();

    @Override
    public void intercept(@NonNull final UriRequest request, @NonNull final UriCallback callback) {
        final FakeAccountService accountService = FakeAccountService.getInstance();
        // Defaults to true, so every page needs login unless the request sets the field to false,
        // as JgH5OpenActivity does for the web path.
        boolean needLogin = request.getBooleanField(RouterPaths.NEED_LOGIN, true);
        if (!accountService.isLogin() && needLogin) {
            accountService.registerObserver(new IAccountService.Observer() {
                @Override
                public void onLoginSuccess() {
                    accountService.unregisterObserver(this);
                    XLog.d(TAG + "path>>>" + request.getUri().getPath());
                    // After login, a request for the real-name page continues only when
                    // currentUser is set and its namestate is 0.
                    if (TextUtils.equals(request.getUri().getPath(), RouterPaths.ID_CARD_FIRST)) {//当跳转到实名认证时，默认登录有可能已实名
                        if (AppConfig.currentUser != null && AppConfig.currentUser.namestate == 0) {
                            callback.onNext();
                        }
                    } else {
                        callback.onNext();
                    }

                }

                @Override
                public void onLoginCancel() {
                    accountService.unregisterObserver(this);
                    // The custom codes -100 and -101 let a completion listener tell a cancel from
                    // a failure; logout uses the router's generic error code.
                    callback.onComplete(CustomUriResult.CODE_LOGIN_CANCEL);
                }

                @Override
                public void onLoginFailure() {
                    accountService.unregisterObserver(this);
                    callback.onComplete(CustomUriResult.CODE_LOGIN_FAILURE);
                }

                @Override
                public void onLogout() {
                    accountService.unregisterObserver(this);
                    callback.onComplete(UriResult.CODE_ERROR);
                }
            });
            // The observer is registered before login starts, so it still receives a result that
            // is notified during startLogin.
            accountService.startLogin(request.getContext().getApplicationContext());
        } else {
            callback.onNext();
        }
    }

}
