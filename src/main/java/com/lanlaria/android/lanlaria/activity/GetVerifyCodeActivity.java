/*
 * Runs a two-step phone check: the user requests a verification code for an 11-character number,
 * then submits a 6-character code. On a successful check it opens SetPasswordActivity with the
 * phone and the where value, then finishes. Both requests share requestId, which is regenerated
 * before every send, so a check always carries the id of the latest send. Each parameter map is
 * signed with an MD5 of SignUtils.buildSignedParams. A countdown timer disables the get-code view
 * after a successful send, and both request tags are cancelled when the activity is destroyed.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.utils.DimenUtil;
import com.lanlaria.base.widget.ClearEditText;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.callback.LoadingCallback;
import com.lanlaria.http.HttpClient2;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取验证码
 */
public class GetVerifyCodeActivity extends BaseActivity {

    @BindView(R.id.etMobile)
    ClearEditText etMobile;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.etCode)
    AppCompatEditText etCode;
    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * These tags label each request for HttpClient2 and its LoadingCallback, and onDestroy cancels
     * by the same tags.
     */
    private String checkCodeTag = "check_code";
    private String sendCodeTag = "send_code";

    /**
     * Six-character random string; set in onCreate so a check works even before any send, and
     * replaced by each sendCode call.
     */
    private String requestId;
    /**
     * Taken from the "where" extra, default 2; sent as "type" with the code request and forwarded
     * to SetPasswordActivity.
     */
    private int where;
    private CountDownButtonTimer countDownTimer;
    /**
     * Static and only ever assigned 0 within this class.
     */
    public static long countdownMillis = 0;

    public static void launch(Context context, int status) {
        Intent intent = new Intent(context, GetVerifyCodeActivity.class);
        intent.putExtra("where",status);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_verify_code);
        ButterKnife.bind(this);

        requestId = DimenUtil.randomString(false, 6);
        where = getIntent().getIntExtra("where",2);

        etMobile.requestFocus();
    }

    @OnClick({R.id.tvGetCode, R.id.btnNext, R.id.ivClose})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.ivClose:
                finish();
                break;
            case R.id.tvGetCode:
                // Only the trimmed length is checked, so any 11 characters pass, digits or not.
                if (etMobile.getText().toString().trim().length() != 11) {
                    ToastUtils.show(getString(R.string.login_input_right_phone), this, false, 0);
                    return;
                }
                sendCode(etMobile.getText().toString().trim());
                break;
            case R.id.btnNext:
                if (etMobile.getText().toString().trim().length() != 11) {
                    ToastUtils.show(getString(R.string.login_input_right_phone), this, false, 0);
                    return;
                }
                // Same length-only check for the code: exactly 6 characters after trimming.
                if (etCode.getText().toString().trim().length() != 6) {
                    ToastUtils.show(getString(R.string.register_input_right_phone), this, false, 0);
                    return;
                }
                verifyCode(etMobile.getText().toString().trim(), etCode.getText().toString().trim());
                break;
        }
    }

    private void verifyCode(final String phone, String code) {

        LoadingCallback<BaseEntity<Object>> strCallback = new LoadingCallback<BaseEntity<Object>>(new TypeToken<BaseEntity<Object>>() {
        }.getType(), getSupportFragmentManager(), checkCodeTag) {
            @Override
            public void onSuccess(Response<BaseEntity<Object>> response) {
                handleResponse(response.body(), () -> {
                    ToastUtils.show(getString(R.string.register_verify_success), GetVerifyCodeActivity.this, true, 0);
                    // finish() after startActivity removes this screen, so Back from the password
                    // screen does not return here.
                    Intent intent = new Intent(GetVerifyCodeActivity.this, SetPasswordActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("where", where);
                    startActivity(intent);
                    finish();
                });
            }

            @Override
            public void onError(Response<BaseEntity<Object>> response) {
                super.onError(response);
                showRequestFailed();
            }
        };
        Map<String, String> map = new HashMap<>();
        map.put("request_id", requestId);
        map.put("phone", phone);
        map.put("code", code);
        // The signature is computed before "sign" is added, so the map it covers holds only the
        // three fields above; moving this line earlier would change the signed input.
        map.put("sign", SignUtils.md5(SignUtils.buildSignedParams(map)));
        HttpClient2.post(checkCodeTag, "", "/check_verify_code", map, strCallback);
    }


    private void sendCode(String phone) {
        LoadingCallback<BaseEntity<Object>> strCallback = new LoadingCallback<BaseEntity<Object>>(new TypeToken<BaseEntity<Object>>() {
        }.getType(), getSupportFragmentManager(), sendCodeTag) {
            @Override
            public void onSuccess(Response<BaseEntity<Object>> response) {
                handleResponse(response.body(), () -> {
                    // 61000 ms with 1000 ms ticks; a new timer is created for each successful
                    // send.
                    countDownTimer = new CountDownButtonTimer(61000, 1000, tvGetCode);
                    countDownTimer.start();
                    ToastUtils.show(getString(R.string.register_get_code_success), GetVerifyCodeActivity.this, true, 0);
                });
            }

            @Override
            public void onError(Response<BaseEntity<Object>> response) {
                super.onError(response);
                showRequestFailed();
            }
        };
        // A fresh id per send makes the following check refer to this code request rather than an
        // earlier one.
        requestId = DimenUtil.randomString(false, 6);
        Map<String, String> map = new HashMap<>();
        map.put("request_id", requestId);
        map.put("phone", phone);
        map.put("type", String.valueOf(where));
        // The push registration id is added before the sign line, so it is covered by the
        // signature.
        map.put("registration_id", JPushInterface.getRegistrationID(this));
        map.put("sign", SignUtils.md5(SignUtils.buildSignedParams(map)));
        HttpClient2.post(sendCodeTag, "", "/send_verify_code", map, strCallback);
    }

    /**
     * Drives the get-code view during the wait: disabled on the first tick, showing remaining
     * seconds minus one, and re-enabled early once under 2005 ms remain.
     */
    public class CountDownButtonTimer extends CountDownTimer {
        private boolean firstTick = true;
        private TextView button;

        public CountDownButtonTimer(long millisInFuture, long countDownInterval, TextView button) {
            super(millisInFuture, countDownInterval);
            this.button = button;
        }

        @Override
        public void onFinish() {
            countdownMillis = 0;
            button.setEnabled(true);
            button.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The view is disabled on the first tick rather than in the constructor, so it stays
            // usable until start() begins ticking.
            if (firstTick) {
                firstTick = false;
                button.setEnabled(false);
            }
            // Example: at 10500 ms left, 10500 / 1000 - 1 = 9 gives "9s重新获取"; at 1999 ms, onFinish
            // runs here, and CountDownTimer calls it again when the time runs out.
            if (millisUntilFinished < 2005) {
                onFinish();
            } else {
                button.setText((millisUntilFinished / 1000 - 1) + "s重新获取");
            }

            countdownMillis = 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending under either tag, so no callback reaches this
        // destroyed activity.
        OkGo.getInstance().cancelTag(checkCodeTag);
        OkGo.getInstance().cancelTag(sendCodeTag);
    }
}
