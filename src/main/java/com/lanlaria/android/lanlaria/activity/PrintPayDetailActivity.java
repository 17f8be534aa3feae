/*
 * Shows a print order for confirmation, picks the paying account and coupon, and submits the
 * order. The print job arrives as JSON in the "data" extra and is parsed into mData, which feeds
 * every request. requestData fetches the team and personal accounts and chooses one (payType "3"
 * for team, "1" for personal); setPayType, the coupon screen result and requestOrder(true)
 * pre-submits then recompute the payable money. The confirm button becomes active only once the
 * accounts have loaded; requestOrder(false) then creates the order and hands off to a web page.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.ABindPrintPayDetail;
import com.lanlaria.android.lanlaria.dialog.BottomDialogFragment;
import com.lanlaria.android.lanlaria.entity.AccountInfoEntity;
import com.lanlaria.android.lanlaria.entity.CouponEntity;
import com.lanlaria.android.lanlaria.entity.CustomAccount;
import com.lanlaria.android.lanlaria.entity.PrintOrderDetailEntity;
import com.lanlaria.android.lanlaria.entity.PrintResultEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.callback.DialogEntityCallBack;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.callback.CommonCallback;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.LogUtils;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付页面详情
 *
 */
public class PrintPayDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "PrintPayDetailActivity";

    private static final String TAG_CUSTOM_ACCOUNT = "tag_create_order";
    private static final String TAG_CREATE_ORDER = "tag_create_order";

    /**
     * 金额
     */
    private int money;
    /**
     * 支付方式
     */
    private String payType = "3";
    /**
     * 选择的优惠券
     */
    CouponEntity mCouponEntity;
    /**
     * 自定义账户
     */
    private CustomAccount mAccount;
    /**
     * 帐号信息
     */
    private AccountInfoEntity mAccountInfo;
    /**
     * Parsed print job from the launching intent; every request reads its size, colour, price,
     * pages, type, amount and redirect address.
     */
    private PrintResultEntity mData;

    /**
     * Request code for the coupon picker; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int REQUEST_CODE = 100;
    ABindPrintPayDetail bind;

    /**
     * 是否使用团队账户
     */
    private boolean isTeamHas = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's binding object; the data, money and account it shows are pushed into it
        // through the setters below.
        bind = DataBindingUtil.setContentView(this, R.layout.activity_printe_pay_detail);
        bind.topView.setTitle(getString(R.string.confirm_order));
        String obj = getIntent().getStringExtra("data");
        LogUtils.i(TAG, obj);
        // With no "data" extra, mData stays null and no request is made, so the screen stays empty
        // and the confirm button never gets a listener.
        if (!TextUtils.isEmpty(obj)) {
            LogUtils.Log("=======", obj);
            mData = new Gson().fromJson(obj, PrintResultEntity.class);
            bind.setData(mData);
            // Starts as the full print amount; a pre-submit later replaces it with the discounted
            // payAmount.
            money = mData.printAmount;
            bind.setMoney(money);
            requestData();
        }
    }

    /**
     * Loads the accounts that can pay for this print job and picks the default one, preferring the
     * team account.
     */
    private void requestData() {
        DialogEntityCallBack<BaseEntity<CustomAccount>> callBack = new DialogEntityCallBack<BaseEntity<CustomAccount>>(new TypeToken<BaseEntity<CustomAccount>>() {
        }.getType(), getSupportFragmentManager(), TAG_CREATE_ORDER) {
            @Override
            public void onSuccess(final Response<BaseEntity<CustomAccount>> response) {
                loadSuccess(response.body(), new CommonCallback() {
                    @Override
                    public void onSuccess() {
                        // Attaching the confirm listener only here means the order can't be
                        // submitted before the account data exists.
                        mAccount = response.body().getData();
                        bind.btnConfirm.setOnClickListener(PrintPayDetailActivity.this);
                        if (mAccount != null) {
                            // An account counts as usable only if it is present and has a
                            // non-empty accountId; the team account is tried first.
                            if (mAccount.teamAccountEntity != null && !TextUtils.isEmpty(mAccount.teamAccountEntity.accountId)) {
                                LogUtils.i(TAG, "team");
                                payType = "3";
                                mAccountInfo = mAccount.teamAccountEntity;
                                bind.tvPayType.setText(R.string.team_pay);
                                bind.setAccount(mAccountInfo);
                                // The pay-type row is shown and clickable only when the team
                                // account is chosen, so the user can switch away from it.
                                bind.rlPayType.setVisibility(View.VISIBLE);
                                bind.rlPayType.setOnClickListener(PrintPayDetailActivity.this);
                            } else if (mAccount.personAccountEntity != null && !TextUtils.isEmpty(mAccount.personAccountEntity.accountId)) {
                                LogUtils.i(TAG, "person");
                                payType = "1";
                                mAccountInfo = mAccount.personAccountEntity;
                                bind.tvPayType.setText(R.string.person_pay);
                                bind.setAccount(mAccountInfo);
                                // When only the personal account is usable, the pay-type row is
                                // hidden and made inert, leaving no choice to make.
                                bind.rlPayType.setVisibility(View.GONE);
                                bind.rlPayType.setOnClickListener(null);
                            }
                            // If neither account has an accountId, mAccountInfo stays null and
                            // this shows "no coupons"; confirm then always reports low balance.
                            setAvailCoupon();
                        }
                    }
                });
            }

            @Override
            public void onError(Response<BaseEntity<CustomAccount>> response) {
                super.onError(response);
                loadError();
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("scene", String.valueOf(1));
        params.put("print_size", String.valueOf(mData.printSize));
        params.put("print_color", String.valueOf(mData.printColor));
        params.put("print_price", String.valueOf(mData.printPrice));
        params.put("total", String.valueOf(mData.printPages));
        // The signature is computed over the map as filled so far, so every parameter must be put
        // before this line to be covered by it.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));
        NetUtils.requestNet(TAG_CREATE_ORDER, "/ucenter", "/getPrintOrderAccountInfo", params, callBack);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btnConfirm:
                // Compares the balance with the current money, which may already reflect a coupon:
                // balance 500, print amount 800, pre-submit payAmount 450 lets the order through.
                if (mAccountInfo == null || mAccountInfo.accountTotal < money) {
                    ToastUtils.showFreeToast("您的余额不足，请充值", this, false, 1000);
                } else {
                    requestOrder(false);
                }
                break;
            case R.id.rlPayType:
                // Opens the pay-type picker seeded with the current payType.
                BottomDialogFragment.showDialog(this, payType);
                break;
            case R.id.rlcoupe:
                // Coupons depend on the loaded account, so the tap does nothing until requestData
                // has succeeded.
                if (mAccount == null) {
                    return;
                }
                // Re-derives the account and team flag from payType so the picker lists coupons
                // for the account actually selected.
                if ("1".equals(payType)) {
                    mAccountInfo = mAccount.personAccountEntity;
                    isTeamHas = false;
                } else if ("3".equals(payType)) {
                    mAccountInfo = mAccount.teamAccountEntity;
                    isTeamHas = true;
                }

                // Passes the current coupon's id so the picker can show it as chosen, or an empty
                // id when none is chosen.
                Intent intentSelectCoupon = mCouponEntity != null ?
                        SelectCouponNewActivity.getSelectCouponIntent(this, mAccountInfo, mCouponEntity.getCu_id(), isTeamHas)
                        : SelectCouponNewActivity.getSelectCouponIntent(this, mAccountInfo, "", isTeamHas);

                startActivityForResult(intentSelectCoupon, REQUEST_CODE);
                break;
        }
    }

    /**
     * 下单
     *
     * @param isPre 是否为预提交
     */
    private void requestOrder(final boolean isPre) {
        // Both a pre-submit (isPre true) that only prices the order and the real submission go
        // through this callback; the flag decides what success does.
        DialogEntityCallBack<BaseEntity<PrintOrderDetailEntity>> callBack = new DialogEntityCallBack<BaseEntity<PrintOrderDetailEntity>>(new TypeToken<BaseEntity<PrintOrderDetailEntity>>() {
        }.getType(), getSupportFragmentManager(), TAG_CREATE_ORDER) {
            @Override
            public void onSuccess(final Response<BaseEntity<PrintOrderDetailEntity>> response) {
                loadSuccess(response.body(), new CommonCallback() {
                    @Override
                    public void onSuccess() {
                        if (isPre) {
                            // A pre-submit only refreshes the displayed money, which the balance
                            // check in onClick then uses.
                            money = response.body().getData().payAmount;
                            bind.setMoney(money);
                        } else {
                            // A real order opens the returned redirectUri in the web activity and
                            // closes this screen.
                            Intent in = new Intent(PrintPayDetailActivity.this, Html5Activity.class);
                            in.putExtra("url", response.body().getData().redirectUri);
                            startActivity(in);
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onError(Response<BaseEntity<PrintOrderDetailEntity>> response) {
                super.onError(response);
                loadError();
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(mData.printType));
        // The original printAmount is sent here, not the discounted money.
        params.put("amount", String.valueOf(mData.printAmount));
        params.put("redirect_uri", mData.redirectUri);
        params.put("papers", String.valueOf(mData.printPages));
        if (mAccountInfo != null) {
            params.put("account_id", mAccountInfo.accountId);
        }
        // Coupon id and unit price are added only when a coupon is chosen, so an order without a
        // coupon carries neither.
        if (mCouponEntity != null){
            params.put("cu_id", mCouponEntity.getCu_id());
            // 增加unit_price价格参数
            params.put("unit_price", String.valueOf(mData.printPrice));
        }
        // Adds is_pre as the string "true" only for pre-submits; the real order omits the key
        // entirely.
        if (isPre)
            params.put("is_pre", String.valueOf(true));
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));
        NetUtils.requestNet(TAG_CREATE_ORDER, "/connect", "/service/ordercreate", params, callBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // A result with data but no "coupon" extra leaves the current coupon and price
                // untouched.
                mCouponEntity = (CouponEntity) data.getSerializableExtra("coupon");
                if (mCouponEntity != null) {
                    bind.tvCoupon.setText(mCouponEntity.getCoupon_name());
                    requestOrder(true);
                }
            } else {
                // A result without data means "no coupon": the coupon is dropped, the coupon label
                // is restored and the price is recomputed.
                mCouponEntity = null;
                setAvailCoupon();
                requestOrder(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(TAG_CREATE_ORDER);
        OkGo.getInstance().cancelTag(TAG_CREATE_ORDER);
    }

    /**
     * Switches the paying account. It expects requestData to have already filled mAccount, and
     * nothing in this class calls it.
     */
    public void setPayType(boolean isPerson) {
        // Any chosen coupon belongs to the previous account, so it is discarded before the new
        // price is requested.
        mCouponEntity = null;
        if (isPerson) {
            payType = "1";
            bind.tvPayType.setText(R.string.person_pay);
            mAccountInfo = mAccount.personAccountEntity;
            bind.setAccount(mAccountInfo);
        } else {
            payType = "3";
            bind.tvPayType.setText(R.string.team_pay);
            mAccountInfo = mAccount.teamAccountEntity;
            bind.setAccount(mAccountInfo);
        }
        //重新下单预提交下 更新金额
        setAvailCoupon();
        requestOrder(true);
    }


    /**
     * Shows the coupon count for the current account and enables the coupon row only when that
     * count is above zero; otherwise the row is disabled.
     */
    private void setAvailCoupon() {
        if (mAccountInfo != null && mAccountInfo.couponSum > 0) {
            bind.tvCoupon.setText(mAccountInfo.couponSum + "张可使用优惠劵");
            bind.tvCoupon.setTextColor(getResources().getColor(R.color.theme_gold));
            bind.tvCoupon.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.room_right_arrow), null);
            // With couponSum 0 or no account, the else branch clears the listener so the picker
            // can't be opened.
            bind.rlcoupe.setOnClickListener(this);
        } else {
            bind.tvCoupon.setText("无可用优惠劵");
            bind.tvCoupon.setTextColor(getResources().getColor(R.color.text_gray));
            bind.tvCoupon.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            bind.rlcoupe.setOnClickListener(null);
        }
    }
}
