/*
 * Logs in to the NetEase IM SDK with an account's accid and token, and handles the asynchronous
 * result. On success it records the account in ImCenterContext and persists account and token in
 * SessionStore. It then applies the saved notification settings to the SDK and posts an
 * IMLoginSuccess event. On failure it only shows a toast with the error code or exception message.
 */
package com.lanlaria.imcenter.viewmodel;

import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.imcenter.ImCenterContext;
import com.lanlaria.imcenter.data.prefs.ImNotificationHelper;
import com.lanlaria.imcenter.data.prefs.SessionStore;
import com.lanlaria.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 网易IM登录逻辑
 */
public class ImLoginViewModel {

    public void login(UserEntity.ImAccount account) {
        // Returns silently when the account, token or accid is missing. No request is made and no
        // toast or event is produced, so callers get no signal that nothing happened.
        if (account == null || TextUtils.isEmpty(account.token) || TextUtils.isEmpty(account.accid)) {
            return;
        }

        LoginInfo loginInfo = new LoginInfo(account.accid, account.token);

        RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                onLoginSuccess(loginInfo);
            }

            // Not an SDK override; onSuccess delegates here. The event is posted last, after the
            // account, stored credentials and notification settings are already in place.
            public void onLoginSuccess(LoginInfo loginInfo) {
                XLog.d("网易IM登录成功>>>>" + loginInfo.getAccount());
                ImCenterContext.setAccount(loginInfo.getAccount());
                saveCredentials(loginInfo.getAccount(), loginInfo.getToken());
                configureNotifications();
                EventBus.getDefault().post(new EventMessage(EventMessage.EventType.IMLoginSuccess));
            }

            @Override
            public void onFailed(int code) {
                ToastUtils.show("网易IM登录失败" + code);
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.show("网易IM登录失败" + exception.getMessage());
            }
        };
        // The login call only starts the request. The result arrives later through one of the
        // three callback methods.
        NIMClient.getService(AuthService.class).login(loginInfo)
                .setCallback(callback);
    }

    /**
     * save LoginInfo
     */
    private void saveCredentials(String account, String token) {
        SessionStore.setAccount(account);
        SessionStore.setToken(token);
    }

    private void configureNotifications() {
        // 按保存的设置开关SDK的通知栏提醒
        NIMClient.toggleNotification(ImNotificationHelper.isNotificationEnabled());
        StatusBarNotificationConfig config = ImNotificationHelper.getStatusBarNotificationConfig();
        // With no saved status bar config, the default from ImCenterContext is saved. Later logins
        // then read the saved one.
        if (config == null) {
            config = ImCenterContext.getNotificationConfig();
            ImNotificationHelper.setStatusBarNotificationConfig(config);
        }
        NIMClient.updateStatusBarNotificationConfig(config);
    }
}
