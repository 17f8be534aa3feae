/*
 * Shows the team account balance and opens top-up and record screens for it. onCreate registers
 * for EventBus and loads the user info with a signed request to "/get_user_info", and the reply
 * fills accountId and the balance text. A PaySuccess event reloads the data so the balance is
 * current after paying, and both click targets wait for accountId. onDestroy cancels requests
 * tagged with this activity and unregisters from EventBus.
 */
package com.lanlaria.android.lanlaria.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.callback.BaseEntityCallback;
import com.lanlaria.common.AppConfig;
import android.content.Context;
import android.content.Intent;
import com.lanlaria.common.PayWhereStatus;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.HttpClient2;
import com.lanlaria.ordercenter.ui.activity.PayRiceActivity;
import com.lanlaria.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamRiceActivity extends BaseActivity {

    /** Opens the team rice of the signed-in member's team (the team the caller shows). */
    public static void startActivity(Context context, String teamId) {
        context.startActivity(new Intent(context, TeamRiceActivity.class).putExtra("teamId", teamId));
    }

    @BindView(R.id.topView)
    TitleView topView;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.rlPay)
    RelativeLayout rlPay;
    @BindView(R.id.rlPayRecord)
    RelativeLayout rlPayRecord;

    /**
     * Stays null until the user info loads; clicks before that are ignored.
     */
    private String accountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rice);
        ButterKnife.bind(this);
        // Registration here pairs with the unregister in onDestroy; both are needed for
        // onTeamRiceEvent to receive events only while the screen exists.
        EventBus.getDefault().register(this);
        topView.setTitle(getString(R.string.team_rice_title));
        loadUserInfo();
    }

    /**
     * Runs on the main thread, so the reload and the later view updates happen on the UI thread;
     * any event type other than PaySuccess is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamRiceEvent(EventMessage message) {
        if (message.getType() == EventMessage.EventType.PaySuccess) {
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        BaseEntityCallback<BaseEntity<UserEntity>> callback = new BaseEntityCallback<BaseEntity<UserEntity>>(new TypeToken<BaseEntity<UserEntity>>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<BaseEntity<UserEntity>> response) {
                // accountId and the balance text come from the same reply's teamAccount, so both
                // are set together once the response is handled.
                handleResponse(response.body(), () -> {
                    accountId = response.body().getData().teamAccount.accountId;
                    tvMoney.setText(response.body().getData().teamAccount.accountBalance);
                });
            }

            @Override
            public void onError(Response<BaseEntity<UserEntity>> response) {
                super.onError(response);
                showRequestFailed();
            }
        };

        // The map holds only the signature, which is built with no other parameters.
        Map<String, String> map = new HashMap<>();
        // request signature without extra parameters
        map.put("sign", SignUtils.md5(SignUtils.buildSignedParams((Map<String, String>) null)));
        // The activity itself is the request tag, matching cancelTag(this) in onDestroy.
        HttpClient2.post(this, "", "/get_user_info", map, callback);
    }

    @OnClick({R.id.rlPay, R.id.rlPayRecord})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Both rows do nothing until loadUserInfo has filled accountId.
        if (accountId == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rlPay:
                // The TEAM_RICE pay origin is stored in AppConfig before PayRiceActivity starts.
                AppConfig.setPayWhereStatus(PayWhereStatus.TEAM_RICE);
                PayRiceActivity.launch(TeamRiceActivity.this, accountId, true, false);
                break;
            case R.id.rlPayRecord:
                ExchangeRecordActivity.launch(TeamRiceActivity.this, accountId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending user-info requests are cancelled before EventBus is unregistered.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
