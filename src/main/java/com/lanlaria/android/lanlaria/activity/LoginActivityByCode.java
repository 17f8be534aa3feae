/*
 * Login screen where the user enters a phone number and a verification code, with links to
 * password login and WeChat login. Requesting a code sends a signed request and starts a 60-second
 * countdown on the code button. Logging in sends the phone, the code and the same request_id, then
 * either opens SetPasswordActivityNew or continues with loginWithToken in the base class. Closing
 * the screen or pressing back cancels the login, notifies LoginManager and posts LoginFail;
 * onUserInfoLoaded ends the flow with a success notice. onDestroy disposes the countdown and
 * cancels pending requests by tag.
 */
package com.lanlaria.android.lanlaria.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.databinding.ABindLoginNew;
import com.lanlaria.android.lanlaria.entity.LoginModel;
import com.lanlaria.android.lanlaria.utils.DimenUtil;
import com.lanlaria.base.ActivityStack;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.callback.LoadingCallback;
import com.lanlaria.common.AppConfig;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.HttpClient2;
import com.lanlaria.router.service.LoginManager;
import com.lanlaria.utils.SchedulerTransformer;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;
import com.sankuai.waimai.router.Router;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginActivityByCode extends BaseLoginActivity implements View.OnClickListener {

    /**
     * Set in onCreate and used by every handler in this class.
     */
    ABindLoginNew binding;

    /**
     * Request tags used by HttpClient2.post and by OkGo.cancelTag in onDestroy. sendCodeTag is
     * also passed, together with the fragment manager, to both LoadingCallbacks, including the
     * login one.
     */
    private String sendCodeTag = "tag_send_code";
    private String loginTag = "tag_login";
    /**
     * Held so onDestroy can stop a running countdown.
     */
    private Disposable countdownDisposable;
    /**
     * A new value is created on each code request and sent again with the login, so both requests
     * carry the same id. It stays null until the first code request made from this activity.
     */
    private String requestId;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivityByCode.class));
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginActivityByCode.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the dialog_enter opening animation; finish sets the matching dialog_exit.
        overridePendingTransition(R.anim.dialog_enter, 0);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_code);
        binding.getCode.setOnClickListener(this);
        binding.loginOrReg.setOnClickListener(this);
        binding.loginByPassword.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        // WeChat login taps are throttled to one per 400 ms.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.ivWxLogin).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe((Consumer<Object>) o -> requestWechatLogin());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result is used. Its login_phone extra, when non-empty, replaces the
        // phone field, with the cursor placed after the last character.
        if (resultCode == RESULT_OK) {
            String phone = data.getStringExtra("login_phone");
            if (!TextUtils.isEmpty(phone) && null != binding && null != binding.phone) {
                binding.phone.setText(phone);
                binding.phone.setSelection(phone.length());
            }
        }
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the VdsAgent before the switch handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.get_code:
                // Only the length is checked: the trimmed phone must be exactly 11 characters. The
                // countdown starts as soon as the request is sent, without waiting for the reply.
                if (binding.phone.getText().toString().trim().length() != 11) {
                    ToastUtils.showResult(getString(R.string.login_input_right_phone), this, false, 0);
                } else {
                    requestVerifyCode(binding.phone.getText().toString().trim());
                    startCountdown();
                }
                break;
            case R.id.ivClose:
                cancelLogin();
                break;
            case R.id.login_by_password:
                // Hands the current trimmed phone text and the value 1 to the password login
                // screen.
                LoginActivityByPwd.start(this, binding.phone.getText().toString().trim(), 1);
                break;
            case R.id.login_or_reg:
                if (binding.phone.getText().toString().trim().length() != 11) {
                    ToastUtils.showResult(getString(R.string.login_input_right_phone), this, false, 0);
                } else if (binding.checkCode.getText().toString().trim().length() <= 4) {
                    ToastUtils.showResult(getString(R.string.register_input_right_phone), this, false, 0);
                } else {
                    loginWithCode(binding.phone.getText().toString().trim(), binding.checkCode.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    //wx login
    public void requestWechatLogin() {
        // Set before the install check, so it is true even when no request is sent.
        AppConfig.isFirstLaunch = true;
        if (!LanlariaApplication.wxApi.isWXAppInstalled()) {
            ToastUtils.show("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks WeChat for user-info authorization, and the state string is
        // returned unchanged in the auth response.
        req.scope = "snsapi_userinfo";
        req.state = "lanlaria_wx_login";
        LanlariaApplication.wxApi.sendReq(req);
    }

    /**
     * intervalRange(0, 60, 0, 1s) emits 0 through 59, the first immediately and then one per
     * second. Completion follows the last tick and restores the button. The button is disabled on
     * subscribe, which keeps a second countdown from starting while one is running.
     */
    private void startCountdown() {
        countdownDisposable = Observable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS)
                .doOnSubscribe((Consumer<Disposable>) disposable -> binding.getCode.setEnabled(false))
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(new SchedulerTransformer())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        binding.getCode.setEnabled(true);
                        binding.getCode.setTextColor(getResources().getColor(R.color.white));
                        binding.getCode.setText(getString(R.string.verify_code_get_code));
                    }
                })
                .subscribe((Consumer<Long>) tick -> {
                    // The label shows 60 minus the tick: tick 0 reads 60s and tick 59 reads 1s.
                    binding.getCode.setText((60L - tick) + "s重新获取");
                    binding.getCode.setTextColor(getResources().getColor(R.color.text_gray));
                });
    }

    private void requestVerifyCode(String phone) {
        LoadingCallback<BaseEntity<Object>> baseCallback = new LoadingCallback<BaseEntity<Object>>(new TypeToken<BaseEntity<Object>>() {
        }.getType(), getSupportFragmentManager(), sendCodeTag) {
            @Override
            public void onSuccess(Response<BaseEntity<Object>> response) {
                // The success toast is passed to handleResponse as the action for a successful
                // body.
                handleResponse(response.body(),
                        () -> ToastUtils.showResult(getString(R.string.register_get_code_success), LoginActivityByCode.this, true, 0));
            }

            @Override
            public void onError(Response<BaseEntity<Object>> response) {
                super.onError(response);
                showRequestFailed();
            }
        };


        // A fresh id from DimenUtil.randomString replaces the previous one; loginWithCode sends
        // this same value.
        requestId = DimenUtil.randomString(false, 6);
        Map<String, String> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("type", "1");
        params.put("phone", phone);
        params.put("registration_id", JPushInterface.getRegistrationID(this));
        // Signs request_id, type, phone and registration_id, so sign has to be put in last.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));
        // Posted under sendCodeTag so onDestroy can cancel it.
        HttpClient2.post(sendCodeTag, "", "/send_verify_code", params, baseCallback);
    }

    private void loginWithCode(String phone, String code) {
        LoadingCallback<BaseEntity<LoginModel>> baseCallback =
                new LoadingCallback<BaseEntity<LoginModel>>(new TypeToken<BaseEntity<LoginModel>>() {
                }.getType(), getSupportFragmentManager(), sendCodeTag) {
                    @Override
                    public void onSuccess(Response<BaseEntity<LoginModel>> response) {
                        // The new token is stored with HttpClient2 before branching, so both
                        // following paths run with it in place. Status 0 opens
                        // SetPasswordActivityNew with the returned phone; any other status
                        // continues with loginWithToken.
                        handleResponse(response.body(), () -> {
                            LoginModel loginModel = response.body().getData();
                            HttpClient2.getInstance().updateToken(loginModel.token);
                            if (loginModel.status == 0) {
                                SetPasswordActivityNew.launch(LoginActivityByCode.this, loginModel.phone);
                            } else {
                                loginWithToken(response.body().getData().token);
                            }
                        });
                    }

                    @Override
                    public void onError(Response<BaseEntity<LoginModel>> response) {
                        super.onError(response);
                        showRequestFailed();
                    }
                };

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("registration_id", JPushInterface.getRegistrationID(this));
        params.put("request_id", requestId);
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));
        // Posted under loginTag, which onDestroy cancels.
        HttpClient2.post(loginTag, "", "/user_login_and_register", params, baseCallback);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer touch the binding after destruction; both
        // request tags are cancelled so no callback arrives for a destroyed screen.
        if (null != countdownDisposable) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        OkGo.getInstance().cancelTag(sendCodeTag);
        OkGo.getInstance().cancelTag(loginTag);
    }

    public void cancelLogin() {
        // When this is the only activity in ActivityStack, /home is opened first, so closing the
        // login still leaves a screen behind.
        if (ActivityStack.getInstance().getCount() == 1) {
            Router.startUri(this, "/home");
        }
        finish();
        // Runs after finish. LoginManager and EventBus subscribers both learn that the login did
        // not complete.
        LoginManager.getInstance().notifyLoginFailed();
        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.LoginFail));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and handled exactly like the close button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelLogin();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Every finish, including the ones from cancelLogin and onUserInfoLoaded, resets
        // AppConfig.isRefreshing and plays dialog_exit after super.finish.
        super.finish();
        AppConfig.isRefreshing = false;
        overridePendingTransition(0, R.anim.dialog_exit);
    }

    @Override
    protected void onUserInfoLoaded(BaseEntity<UserEntity> baseEntity) {
        ToastUtils.showResult(getString(R.string.login_success), this, true, 0);
        finish();
        LoginManager.getInstance().notifyLoginSuccess();
    }

}
