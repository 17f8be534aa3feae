/*
 * Shows the account's rice balance and links to the top-up screen and the exchange record. start
 * passes the account id as an extra. onCreate reads it, binds the views, registers with EventBus
 * and loads the user info, whose balance goes into tvMoney. A PaySuccess event repeats that load,
 * so the balance shown follows a completed payment. onDestroy cancels OkGo requests tagged with
 * the activity and unregisters from EventBus.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;
import android.content.Intent;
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

/**
 * 我的米粒
 */
public class MyRiceActivity extends BaseActivity {

    @BindView(R.id.topView)
    TitleView topView;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.rlPay)
    RelativeLayout rlPay;
    @BindView(R.id.rlPayRecord)
    RelativeLayout rlPayRecord;

    /**
     * Read from the intent and only passed on to the pay and record screens; the user-info request
     * does not use it.
     */
    private String accountId;

    public static void start(Context context, String accountId) {
        Intent intent = new Intent(context, MyRiceActivity.class);
        intent.putExtra("accountId", accountId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks views up in it. bind
        // must also come before topView.setTitle, since topView is null until then.
        setContentView(R.layout.activity_my_rice);
        accountId = getIntent().getStringExtra("accountId");
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        topView.setTitle(getString(R.string.my_rice_title));

        loadUserInfo();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyRiceEvent(EventMessage message) {
        if (message.getType() == EventMessage.EventType.PaySuccess) {
            loadUserInfo();
        }
    }

    /**
     * Posts to /get_user_info with sign as the only parameter, an MD5 of buildSignedParams(null).
     * The response's personAccount.accountBalance becomes the text of tvMoney.
     */
    private void loadUserInfo() {
        BaseEntityCallback callback = new BaseEntityCallback<BaseEntity<UserEntity>>(new
                TypeToken<BaseEntity<UserEntity>>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<BaseEntity<UserEntity>> response) {
                // The update runs inside handleResponse, so whether tvMoney changes depends on
                // that base-class handling of the body.
                handleResponse(response.body(), () -> {
                    tvMoney.setText(response.body().getData().personAccount.accountBalance);
                });
            }

            @Override
            public void onError(Response<BaseEntity<UserEntity>> response) {
                // Keeps the callback's own error handling, then shows the request-failed state.
                super.onError(response);
                showRequestFailed();
            }
        };


        Map<String, String> params = new HashMap<>();
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(null)));

        HttpClient2.post(this, "", "/get_user_info", params, callback);

    }


    @OnClick({R.id.rlPay, R.id.rlPayRecord})
    @Instrumented
    public void onClick(View view) {
        // VdsAgent is told of the click before the switch, so every click is reported, whichever
        // branch runs.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rlPay:
                // MY_RICE is stored in AppConfig before the pay screen opens, so code that reads
                // the pay-where status afterwards finds this origin.
                AppConfig.setPayWhereStatus(PayWhereStatus.MY_RICE);
                PayRiceActivity.launch(this, accountId, false, false);
                break;
            case R.id.rlPayRecord:
                ExchangeRecordActivity.launch(this, accountId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending OkGo request tagged with this activity before unregistering from
        // EventBus.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
