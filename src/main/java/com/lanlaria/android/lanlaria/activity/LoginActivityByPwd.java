/*
 * Signs a user in with a phone number and password, or hands off to WeChat sign-in. onCreate
 * pre-fills the phone field from the "login_phone" extra, onClick validates the input and calls
 * loginByPassword, and that method posts a signed form under requestTag. A successful reply's
 * token goes to the base class's loginWithToken, and onUserInfoLoaded then reports success and
 * closes the screen. finish always returns RESULT_OK with the current phone text, so the launching
 * screen can reuse the number.
 */
package com.lanlaria.android.lanlaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.entity.LoginModel;
import com.lanlaria.base.widget.ClearEditText;
import com.lanlaria.base.ActivityStack;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.callback.LoadingCallback;
import com.lanlaria.common.AppConfig;
import com.lanlaria.http.HttpClient2;
import com.lanlaria.router.service.LoginManager;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginActivityByPwd extends BaseLoginActivity {

    @BindView(R.id.ivWxLogin) ImageView ivWxLogin;
    @BindView(R.id.ivClose) ImageView ivClose;
    @BindView(R.id.etMobile) ClearEditText etMobile;
    @BindView(R.id.etPassword) AppCompatEditText etPassword;
    @BindView(R.id.login_by_code) TextView loginByCode;
    @BindView(R.id.btnLogin) Button btnLogin;
    /**
     * Shared by the POST and its LoadingCallback, and onDestroy cancels by this same tag, so all
     * three uses must stay equal.
     */
    private String requestTag = "user_login";

    /**
     * Opens this screen for a result and passes the phone in "login_phone", the key onCreate reads
     * and finish writes back, so the caller receives the possibly edited number under the same
     * key.
     */
    public static void start(Activity activity, String phone, int requestCode) {
        Intent intent = new Intent(activity, LoginActivityByPwd.class);
        intent.putExtra("login_phone", phone);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_pwd);
        ButterKnife.bind(this);
        String phone = getIntent().getStringExtra("login_phone");
        // A null or empty extra leaves the field blank; otherwise the cursor goes after the last
        // character, e.g. an 11-character number sets selection 11.
        if (!TextUtils.isEmpty(phone)) {
            etMobile.setText(phone);
            etMobile.setSelection(phone.length());
        }
        // throttleFirst passes the first tap and drops the others for 400 ms, so taps at 0, 150
        // and 450 ms start WeChat sign-in twice, at 0 and 450.
        RxView.clicks(ivWxLogin).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe((Consumer<Object>) ignored -> loginWithWeChat());
    }

    @OnClick({R.id.btnLogin, R.id.login_by_code, R.id.ivClose, R.id.tv_forget_password})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btnLogin:
                // Checks run in order and stop at the first failure: the trimmed phone must be
                // exactly 11 characters (digits are not checked), then the trimmed password must
                // be 6 to 16 characters inclusive; the trimmed values are what loginByPassword
                // sends.
                if (etMobile.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(getString(R.string.login_input_right_phone), this, false, 0);
                } else if (etPassword.getText().toString().trim().length() < 6
                        || etPassword.getText().toString().trim().length() > 16) {
                    ToastUtils.showToast(getString(R.string.login_input_right_pwd), this, false, 0);
                } else {
                    // 执行登录操作
                    loginByPassword(etMobile.getText().toString().trim(),
                            etPassword.getText().toString().trim());
                }
                break;
            case R.id.ivClose:
            // Closing and switching to code login share this branch: finish() hands the phone back
            // to the caller, then LoginManager is told the login failed.
            case R.id.login_by_code:
                finish();
                LoginManager.getInstance().notifyLoginFailed();
                break;
            case R.id.tv_forget_password:
                // 忘记密码
                GetVerifyCodeActivity.launch(this, 2);
                break;
        }
    }

    /**
     * Sets the shared AppConfig.isFirstLaunch flag to true before the install check, so it changes
     * even when WeChat is missing; otherwise sends a WeChat OpenSDK SendAuth request with scope
     * snsapi_userinfo and a fixed state, and this class does not handle the reply.
     */
    public void loginWithWeChat() {
        AppConfig.isFirstLaunch = true;
        if (!LanlariaApplication.wxApi.isWXAppInstalled()) {
            ToastUtils.showMessage("您还未安装微信客户端");
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "lanlaria_wx_login";
        LanlariaApplication.wxApi.sendReq(req);
    }

    @Override
    public void finish() {
        // Every close path, including the one after a successful login, reports RESULT_OK with the
        // trimmed phone text under "login_phone".
        Intent data = new Intent();
        data.putExtra("login_phone", etMobile.getText().toString().trim());
        setResult(Activity.RESULT_OK, data);
        super.finish();
    }

    /**
     * Builds a LoadingCallback bound to requestTag and the fragment manager, then posts the phone,
     * password and JPush registration id to /user_password_login.
     */
    private void loginByPassword(String phone, String password) {
        LoadingCallback<BaseEntity<LoginModel>> loginCallback
                = new LoadingCallback<BaseEntity<LoginModel>>(new TypeToken<BaseEntity<LoginModel>>() {
        }.getType(), getSupportFragmentManager(), requestTag) {
            @Override
            public void onSuccess(Response<BaseEntity<LoginModel>> response) {
                // The token in the reply's data reaches loginWithToken through the action passed
                // to the base class's handleResponse.
                handleResponse(response.body(),
                        () -> loginWithToken(response.body().getData().token));
            }

            @Override
            public void onError(Response<BaseEntity<LoginModel>> response) {
                super.onError(response);
                // Runs the parent error handling first, then the base screen's request-failed
                // message.
                showRequestFailed();
            }
        };

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("registration_id", JPushInterface.getRegistrationID(this));
        // The signature is computed over the three fields before "sign" itself is inserted, so it
        // never covers itself; a field added after this line would go out unsigned.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));
        HttpClient2.post(requestTag, "", "/user_password_login", params, loginCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged requestTag once the screen is gone, so the login callback
        // does not act on a destroyed screen.
        OkGo.getInstance().cancelTag(requestTag);
    }

    /**
     * Receives the loaded user: shows the success toast, closes any LoginActivityByCode on the
     * ActivityStack, notifies LoginManager, then leaves through the overridden finish, which also
     * sets the result.
     */
    @Override
    protected void onUserInfoLoaded(BaseEntity<UserEntity> entity) {
        ToastUtils.showToast(getString(R.string.login_success), this, true, 0);
        ActivityStack.getInstance().finishByClass(LoginActivityByCode.class);
        LoginManager.getInstance().notifyLoginSuccess();
        finish();
    }
}
