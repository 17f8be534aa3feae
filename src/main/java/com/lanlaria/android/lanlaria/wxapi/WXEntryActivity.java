/*
 * Receives the WeChat SDK callbacks. onCreate and onNewIntent pass the intent to the shared wxApi,
 * which calls back into onReq or onResp. A successful auth response gives a code. wechatLogin
 * either posts that code to /wechat_login and hands the returned token to loginWithToken from
 * BaseLoginActivity, or the code is posted on the EventBus for a binding page. onUserInfoLoaded,
 * overridden from BaseLoginActivity, closes the login screens and reports success. The login
 * request carries wechatLoginTag, so onDestroy can cancel it.
 */
package com.lanlaria.android.lanlaria.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.BaseLoginActivity;
import com.lanlaria.android.lanlaria.activity.LoginActivityByCode;
import com.lanlaria.android.lanlaria.activity.LoginActivityByPwd;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.entity.LoginModel;
import com.lanlaria.base.ActivityStack;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.callback.BaseEntityCallback;
import com.lanlaria.common.AppConfig;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.HttpClient2;
import com.lanlaria.router.service.LoginManager;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信回调页：收到授权结果后，AppConfig.isFirstLaunch 为 true 时用 code 走微信登录（/wechat_login），
 * 为 false 时把 code 以 WeChatBindEvent 交给发起绑定的页面
 */
public class WXEntryActivity extends BaseLoginActivity implements IWXAPIEventHandler {

    /**
     * The same tag marks the /wechat_login request and is passed to cancelTag in onDestroy.
     */
    private String wechatLoginTag = "tag_wechat_login";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no API, or an intent that handleIntent does not accept, neither onReq nor onResp
        // will run, so the page closes itself here.
        if (LanlariaApplication.wxApi == null || !LanlariaApplication.wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest callback instead of the intent
        // that first started the activity.
        setIntent(intent);
        if (LanlariaApplication.wxApi == null || !LanlariaApplication.wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not processed; the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an auth response (SendAuth.Resp) carries a code; any other response type closes the
        // page without action.
        if (!(resp instanceof SendAuth.Resp)) {
            finish();
            return;
        }
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            // 用户拒绝或取消授权
            ToastUtils.show(getString(R.string.wechat_auth_failed), this, false, 0);
            finish();
            return;
        }
        String code = ((SendAuth.Resp) resp).code;
        // AppConfig.isFirstLaunch chooses the branch: true logs in with the code, false treats the
        // code as a request to bind an account.
        if (AppConfig.isFirstLaunch) {
            wechatLogin(code);
        } else {
            // The page finishes right away. The code therefore reaches only subscribers registered
            // on the default EventBus at the moment of posting.
            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.WeChatBindEvent, code));
            finish();
        }
    }

    private void wechatLogin(String code) {
        BaseEntityCallback<BaseEntity<LoginModel>> callback = new BaseEntityCallback<BaseEntity<LoginModel>>(
                new TypeToken<BaseEntity<LoginModel>>() {
                }.getType()) {
            @Override
            public void onSuccess(Response<BaseEntity<LoginModel>> response) {
                // On success the page stays open while loginWithToken runs; onUserInfoLoaded
                // finishes it later. On failure the server message is shown and the page closes.
                if (response.body().isSuccess(WXEntryActivity.this)) {
                    loginWithToken(response.body().getData().token);
                } else {
                    ToastUtils.show(response.body().getMessage(), WXEntryActivity.this, false, 0);
                    finish();
                }
            }

            @Override
            public void onError(Response<BaseEntity<LoginModel>> response) {
                // super.onError runs the callback's own error handling first, then the generic
                // request-failed notice is shown.
                super.onError(response);
                showRequestFailed();
                finish();
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("registration_id", JPushInterface.getRegistrationID(this));
        // The signature is computed over the map while it holds only code and registration_id, so
        // sign is never part of its own input.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));
        HttpClient2.post(wechatLoginTag, "", "/wechat_login", params, callback);
    }

    @Override
    protected void onUserInfoLoaded(BaseEntity<UserEntity> entity) {
        ToastUtils.show(getString(R.string.login_success), this, true, 0);
        // finishByClass closes every open instance of both login screens that is recorded in
        // ActivityStack.
        ActivityStack.getInstance().finishByClass(LoginActivityByPwd.class);
        ActivityStack.getInstance().finishByClass(LoginActivityByCode.class);
        LoginManager.getInstance().notifyLoginSuccess();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any /wechat_login request still in flight under wechatLoginTag.
        OkGo.getInstance().cancelTag(wechatLoginTag);
    }
}
