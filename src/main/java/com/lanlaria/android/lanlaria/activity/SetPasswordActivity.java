/*
 * Lets the user set a new password for the phone number passed in. onCreate reads the "where" mode
 * and the "phone" extra and labels the confirm button by mode. onClick checks the trimmed length
 * and that both fields match, and in mode 2 resetPassword posts a signed request to
 * "/user_reset_password". A successful reply shows a toast and closes the screen. onDestroy
 * cancels pending requests by tag, and the inherited onUserInfoLoaded hook shows a
 * register-success toast and finishes.
 */
package com.lanlaria.android.lanlaria.activity;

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
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.callback.LoadingCallback;
import com.lanlaria.http.HttpClient2;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class SetPasswordActivity extends BaseLoginActivity {

    @BindView(R.id.etPassword)
    PasswordEditText etPassword;
    @BindView(R.id.etPasswordAgain)
    PasswordEditText etPasswordAgain;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;

    /**
     * 1 and 2 choose the button label; any other value keeps the label from the layout. Only 2
     * leads to a request on confirm.
     */
    private int whereFrom;

    private String phone;

    /**
     * Request tags that onDestroy cancels; setPasswordTag also keys the loading dialog in
     * resetPassword.
     */
    private String registerTag = "register";
    private String setPasswordTag = "set_password";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);

        // With no "where" extra the mode is 2, so the screen behaves as a reset.
        whereFrom = getIntent().getIntExtra("where", 2);
        phone = getIntent().getStringExtra("phone");
        if (whereFrom == 1) {
            btnConfirm.setText(getString(R.string.set_password_register_and_login));
        } else if (whereFrom == 2) {
            btnConfirm.setText(getString(R.string.set_password_reset_password));
        }
        etPassword.requestFocus();
    }

    @OnClick
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.ivClose) {
            finish();
        } else if (id == R.id.btnConfirm) {
            // The allowed length is 6 to 16 after trimming, inclusive: "  abc123  " trims to 6
            // characters and passes, while "abcde" (5) or a 17-character entry shows the error
            // toast.
            if (etPassword.getText().toString().trim().length() < 6 || etPassword.getText().toString().trim().length() > 16) {
                ToastUtils.show(getString(R.string.login_input_right_pwd), SetPasswordActivity.this, false, 0);
            } else if (!etPassword.getText().toString().trim().equals(etPasswordAgain.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.register_not_same), SetPasswordActivity.this, false, 0);
            } else {
                if (whereFrom == 2) {
                    // Both values are sent trimmed; the checks above already made them equal.
                    resetPassword(etPassword.getText().toString().trim(), etPasswordAgain.getText().toString().trim());
                }
            }
        }
    }

    /**
     * Builds the callback first, then the parameter map, whose sign is computed over phone,
     * password and once_password. The LoadingCallback gets the fragment manager and setPasswordTag
     * for its loading display; the lambda passed to handleResponse shows the success toast and
     * closes the screen.
     */
    private void resetPassword(String password, String oncePassword) {
        LoadingCallback<BaseEntity<Object>> callback = new LoadingCallback<BaseEntity<Object>>(new TypeToken<BaseEntity<Object>>() {
        }.getType(), getSupportFragmentManager(), setPasswordTag) {
            @Override
            public void onSuccess(Response<BaseEntity<Object>> response) {
                handleResponse(response.body(), () -> {
                    ToastUtils.show(getString(R.string.find_pwd_success), SetPasswordActivity.this, true, 0);
                    finish();
                });
            }

            @Override
            public void onError(Response<BaseEntity<Object>> response) {
                // LoadingCallback's own error handling runs before the failure message is shown.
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
        // Tagging with setPasswordTag lets onDestroy cancel this request if the screen closes
        // before the reply arrives.
        HttpClient2.post(setPasswordTag, "", "/user_reset_password", map, callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both tags are cancelled so no request started from this screen is left pending after it
        // is destroyed.
        OkGo.getInstance().cancelTag(registerTag);
        OkGo.getInstance().cancelTag(setPasswordTag);
    }

    @Override
    protected void onUserInfoLoaded(BaseEntity<UserEntity> baseEntity) {
        ToastUtils.show(getString(R.string.register_success), SetPasswordActivity.this, true, 0);
        finish();
    }
}
