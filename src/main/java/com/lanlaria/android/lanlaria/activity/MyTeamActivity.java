/*
 * Shows the signed-in user's team screen for one team id taken from the launch extras. On start it
 * sends two independent signed requests, team info and team account, and wires throttled clicks to
 * the rice and coupon pages. The team-info reply fills the data binding, sets `isLeader` and
 * builds the tab pager. The account reply fills the rice and coupon text views. Either request's
 * error calls `loadError`, and the replies may arrive in any order.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.ActivityMyTeamBinding;
import com.lanlaria.android.lanlaria.entity.AccountEntity;
import com.lanlaria.android.lanlaria.entity.MyTeamEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.callback.DialogEntityCallBack;
import com.lanlaria.android.lanlaria.ui.adapter.TeamVpAdapter;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseBindingActivity;
import com.lanlaria.callback.EntityCallBack;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.SignUtils;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MyTeamActivity extends BaseBindingActivity<ActivityMyTeamBinding> {


    /**
     * Read from the "teamId" extra in `initView`. It stays null when the intent has no extras, and
     * that value is what both requests and both click handlers then use.
     */
    public String teamId;
    private static final String TAG = MyTeamActivity.class.getName();
    public boolean isLeader;

    /**
     * Routes to "/myTeam" and puts the id under the same "teamId" key that `initView` reads back.
     */
    public static void startActivity(Context context, String teamId) {
        new DefaultUriRequest(context, "/myTeam").putExtra("teamId", teamId).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            teamId = bundle.getString("teamId");
        }
        // Both requests are sent here, before the title and click listeners are set. Each one only
        // touches its own views, so neither depends on the other finishing first.
        requestTeamInfo();
        requestAccountData();
        binding.title.setTitle(getString(R.string.mine_my_team));
        // `throttleFirst` keeps the first click and drops any further click within 400 ms of it,
        // so a fast double tap opens one page rather than two.
        RxView.clicks(binding.llTeamRice)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    TeamRiceActivity.startActivity(MyTeamActivity.this, teamId);
                });
        RxView.clicks(binding.llTeamCoupon)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    TeamCouponActivity.startActivity(MyTeamActivity.this, teamId);
                });
    }

    protected void requestTeamInfo() {
        Type type = new TypeToken<BaseEntity<MyTeamEntity>>() {
        }.getType();
        DialogEntityCallBack<BaseEntity<MyTeamEntity>> callBack =
                new DialogEntityCallBack<BaseEntity<MyTeamEntity>>(type, getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseEntity<MyTeamEntity>> response) {
                        if (response.body().isSuccess(MyTeamActivity.this)) {
                            binding.setEntity(response.body().getData());
                            int isLeaderInt = response.body().getData().is_leader;
                            // Only the exact value 1 counts as leader. For example, 0 or 2 both
                            // give false, while the pager adapter below is given the raw int
                            // unchanged.
                            MyTeamActivity.this.isLeader = isLeaderInt == 1;
                            binding.viewpager.setAdapter(new TeamVpAdapter(getSupportFragmentManager(), isLeaderInt));
                            binding.tabLayout.setupWithViewPager(binding.viewpager);
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity<MyTeamEntity>> response) {
                        super.onError(response);
                        loadError();
                    }
                };
        Map<String, String> params = new HashMap<>();
        params.put("team_id", teamId);
        // The signature is computed over the params before "sign" is added, so it covers only
        // "team_id". It is then MD5-hashed and sent alongside them.
        String sign = SignUtils.buildSignedParams(params);
        sign = SignUtils.md5(sign);
        params.put("sign", sign);
        NetUtils.requestNet(this, "/team", "/getTeamInfo", params,
                callBack);

    }

    protected void requestAccountData() {
        Type type = new TypeToken<BaseEntity<AccountEntity>>() {
        }.getType();
        EntityCallBack<BaseEntity<AccountEntity>> callBack =
                new EntityCallBack<BaseEntity<AccountEntity>>(type) {
                    @Override
                    public void onSuccess(Response<BaseEntity<AccountEntity>>
                                                  response) {
                        // The view updates are handed to `loadSuccess` together with the body,
                        // rather than being applied directly here.
                        loadSuccess(response.body(), () -> {
                            binding.tvRice.setText(response.body().getData().getAccount());
                            binding.tvCoupon.setText(response.body().getData().getCoupon_sum() + "张");
                        });
                    }

                    @Override
                    public void onError(Response<BaseEntity<AccountEntity>> response) {
                        super.onError(response);
                        loadError();
                    }
                };
        Map<String, String> params = new HashMap<>();
        params.put("team_id", teamId);
        String sign = SignUtils.buildSignedParams(params);
        sign = SignUtils.md5(sign);
        params.put("sign", sign);
        NetUtils.requestNet(this, "/ucenter", "/getTeamAccount", params,
                callBack);

    }
}
