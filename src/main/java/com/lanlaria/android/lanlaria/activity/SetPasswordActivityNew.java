/*
 * Sets a new password for a phone number and then signs the user in. launch starts the screen with
 * the "phone" extra and an enter animation. onClick checks for 6 to 16 trimmed characters and
 * matching fields, resetPassword posts the signed reset, and a successful reply calls
 * loginWithToken with HttpClient2's current token. When the inherited onUserInfoLoaded hook fires,
 * it shows a toast, closes any LoginActivityByCode in the activity stack, notifies LoginManager
 * and finishes.
 */
package com.lanlaria.android.lanlaria.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.widget.PasswordEditText;
import com.lanlaria.base.ActivityStack;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.callback.LoadingCallback;
import com.lanlaria.http.HttpClient2;
import com.lanlaria.router.service.LoginManager;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class SetPasswordActivityNew extends BaseLoginActivity {

    @BindView(R.id.etPassword)
    PasswordEditText etPassword;
    @BindView(R.id.etPasswordAgain)
    PasswordEditText etPasswordAgain;
    /**
     * The field is named btnConfirm but is bound to the btnLogin id, which is also the id onClick
     * checks.
     */
    @BindView(R.id.btnLogin)
    Button btnConfirm;

    private String phone;

    /**
     * Tags the reset request and its loading dialog, and onDestroy cancels it.
     */
    private String tagSetPassword = "tag_set_password";

    /**
     * Needs an Activity rather than a plain Context because overridePendingTransition must be
     * called on the starting activity straight after startActivity; the exit animation 0 means
     * none.
     */
    public static void launch(Activity activity, String phone) {
        Intent intent = new Intent(activity, SetPasswordActivityNew.class);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.dialog_enter, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password_new);
        ButterKnife.bind(this);

        // This is null if the screen was started without launch or without the "phone" extra.
        phone = getIntent().getStringExtra("phone");

        etPassword.requestFocus();
    }

    @OnClick
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.ivClose) {
            finish();
        } else if (id == R.id.btnLogin) {
            // Same rule as on the other password screen: 6 to 16 characters after trimming, so
            // "abcde" is rejected.
            if (etPassword.getText().toString().trim().length() < 6 || etPassword.getText().toString().trim().length() > 16) {
                ToastUtils.show(getString(R.string.login_input_right_pwd), SetPasswordActivityNew.this, false, 0);
            } else if (!etPassword.getText().toString().trim().equals(etPasswordAgain.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.register_not_same), SetPasswordActivityNew.this, false, 0);
            } else {
                // Unlike SetPasswordActivity there is no mode check, so every valid confirm sends
                // a reset request.
                resetPassword(etPassword.getText().toString().trim(), etPasswordAgain.getText().toString().trim());
            }
        }
    }

    private void resetPassword(String password, String oncePassword) {
        LoadingCallback<BaseEntity<Object>> callback = new LoadingCallback<BaseEntity<Object>>(new TypeToken<BaseEntity<Object>>() {
        }.getType(), getSupportFragmentManager(), tagSetPassword) {
            @Override
            public void onSuccess(Response<BaseEntity<Object>> response) {
                handleResponse(response.body(), () -> {
                    // The token is read from the HttpClient2 singleton at the moment the reply
                    // arrives.
                    loginWithToken(HttpClient2.getInstance().getToken());
                });
            }

            @Override
            public void onError(Response<BaseEntity<Object>> response) {
                super.onError(response);
                showRequestFailed();
            }
        };

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("once_password", oncePassword);
        // request signature over the parameters above
        map.put("sign", SignUtils.md5(SignUtils.buildSignedParams(map)));
        // Posted under tagSetPassword so onDestroy can cancel it if the screen closes before the
        // reply arrives.
        HttpClient2.post(tagSetPassword, "", "/user_reset_password", map, callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(tagSetPassword);
    }

    @Override
    protected void onUserInfoLoaded(BaseEntity<UserEntity> baseEntity) {
        ToastUtils.show(getString(R.string.find_pwd_success), SetPasswordActivityNew.this, true, 0);
        // LoginActivityByCode screens are closed before login listeners are notified and before
        // this screen finishes.
        ActivityStack.getInstance().finishByClass(LoginActivityByCode.class);
        LoginManager.getInstance().notifyLoginSuccess();
        finish();
    }

    @Override
    protected boolean isNavigateHomeOnFinish() {
        return false;
    }
}
