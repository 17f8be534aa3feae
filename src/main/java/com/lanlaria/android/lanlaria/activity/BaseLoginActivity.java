/*
 * Turns a token into a logged-in session for subclasses. loginWithToken switches the HTTP client
 * to the token, then posts a signed get_user_info request under a fixed tag. On success it saves
 * the session, updates the global state, notifies listeners, logs in to IM and finally calls the
 * subclass hook. onDestroy cancels the request by the same tag. Subclasses can turn off swipe-back
 * by overriding isSwipeBackEnabled.
 */
package com.lanlaria.android.lanlaria.activity;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.callback.BaseEntityCallback;
import com.lanlaria.common.AppConfig;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.HttpClient2;
import com.lanlaria.utils.LoginSession;
import com.lanlaria.utils.SignUtils;

import com.lanlaria.imcenter.viewmodel.ImLoginViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录相关页面的基类：拿到 token 后拉取用户信息，保存登录状态，再交给子类的 onUserInfoLoaded
 */
public abstract class BaseLoginActivity extends BaseActivity {

    /**
     * The request and the cancel in onDestroy both use this tag, so the two must stay the same.
     */
    private String userInfoTag = "tag_login_user_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This only ever disables swipe-back; when the hook returns true, the base class's setting
        // is left as it is.
        if (!isSwipeBackEnabled()) {
            setSwipeBackEnable(false);
        }
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * 用 token 登录：请求头换成新 token，拉取用户信息；成功后保存 token 和用户，全局置为已登录，
     * 发出 LoginSuccess 事件，登录网易IM，再调用 onUserInfoLoaded。
     */
    protected void loginWithToken(final String token) {
        // The token is set on the client before the request, so the user-info call already carries
        // it.
        HttpClient2.getInstance().updateToken(token);
        showLoading();
        BaseEntityCallback<BaseEntity<UserEntity>> callback = new BaseEntityCallback<BaseEntity<UserEntity>>(
                new TypeToken<BaseEntity<UserEntity>>() {
                }.getType()) {
            @Override
            public void onSuccess(Response<BaseEntity<UserEntity>> response) {
                dismissLoading();
                // The success steps are passed to the base class's handleResponse as a block, and
                // that method decides whether they run.
                handleResponse(response.body(), () -> {
                    UserEntity user = response.body().getData();
                    // Storage and AppConfig are updated before the LoginSuccess event is posted,
                    // so subscribers already see the new user.
                    LoginSession.putObject(token, "User_Token");
                    LoginSession.putObject(user, LoginSession.SP_USER_INFO_EXT);
                    AppConfig.isNetworkReady = true;
                    AppConfig.currentUser = user;
                    EventBus.getDefault().post(new EventMessage(EventMessage.EventType.LoginSuccess));
                    new ImLoginViewModel().login(user.im);
                    onUserInfoLoaded(response.body());
                });
            }

            @Override
            public void onError(Response<BaseEntity<UserEntity>> response) {
                // super.onError is kept so the callback's own error handling runs before the
                // failure message is shown.
                super.onError(response);
                dismissLoading();
                showRequestFailed();
            }
        };
        Map<String, String> params = new HashMap<>();
        // The sign is computed while the map is still empty and is only added afterwards, so it is
        // not part of its own input.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));
        HttpClient2.post(userInfoTag, "", "/get_user_info", params, callback);
    }

    /**
     * 用户信息已拉取并保存后调用
     */
    protected abstract void onUserInfoLoaded(BaseEntity<UserEntity> entity);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any user-info request still running under this tag, so its callback does not run
        // against a destroyed screen.
        OkGo.getInstance().cancelTag(userInfoTag);
    }
}
