/*
 * Lets the user choose a rice amount from four preset tiles or by typing, then hands a priced
 * order to the pay center. riceAmount holds the choice. The tiles set it and the field's text
 * watcher overwrites it. Picking a tile empties the field, and touching the field unticks the
 * tiles. On pay, the amount is range-checked and priced with the user's rice rate. The RICE origin
 * is then pushed onto payWhereHistory for the success screen to read and pop.
 */
package com.lanlaria.ordercenter.ui.activity;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.OkGo;
import com.lanlaria.base.entity.NetSettingEum;
import com.lanlaria.base.ui.BaseBindingActivity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.common.PayWhereStatus;
import com.lanlaria.ordercenter.R;
import com.lanlaria.ordercenter.binding.RicePayBinding;
import com.lanlaria.ordercenter.entity.OrderInfoEntity;
import com.lanlaria.ordercenter.entity.OrderPayEntity;
import com.lanlaria.ordercenter.entity.OrderPayWayEntity;
import com.lanlaria.ordercenter.entity.PayType;
import com.lanlaria.ordercenter.entity.PayWayEntity;
import com.lanlaria.utils.KeyboardUtils;
import com.lanlaria.utils.LogUtils;
import com.lanlaria.utils.ToastUtils;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PayRiceActivity extends BaseBindingActivity<RicePayBinding> {

    /**
     * Opens this screen via the "/payRice" route; initView reads the extras back, both flags
     * defaulting to false when absent.
     */
    public static void launch(Context context, String accountId, boolean teamMode, boolean formPay) {
        new DefaultUriRequest(context, "/payRice")
                .putExtra("accountId", accountId)
                .putExtra("team", teamMode)
                .putExtra("formPay", formPay)
                .start();
    }

    /**
     * Amount in rice; 0 means nothing is chosen and fails either lower bound on pay.
     */
    private long riceAmount = 0;
    private String accountId;
    private boolean teamMode;
    private boolean formPay;

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_rice_pay;
    }

    @Override
    protected void initView() {
        accountId = getIntent().getStringExtra("accountId");
        formPay = getIntent().getBooleanExtra("formPay", false);
        teamMode = getIntent().getBooleanExtra("team", false);

        ButterKnife.bind(this);
        binding.topView.setTitle("\u7c73\u7c92\u5145\u503c");
        setInputHint(binding.etRiceAmount, 16);
        // Returning false lets the field still handle the touch, so it takes focus as usual after
        // the tiles are unticked.
        binding.etRiceAmount.setOnTouchListener((v, event) -> {
            clearRiceSelection();
            return false;
        });
        binding.etRiceAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // matches needs the whole text to match, so only a lone 0 is cleared; typing 0
               // first is undone, while 10 stays.
               if (binding.etRiceAmount.getText().toString().matches("^0")) {
                   binding.etRiceAmount.setText("");
               }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires on the setText calls from selectOption and onTextChanged: empty text
                // zeroes riceAmount, other text is parsed as a whole number.
                if (TextUtils.isEmpty(binding.etRiceAmount.getText().toString()))
                    riceAmount = 0;
                else riceAmount = Long.valueOf(s.toString());
            }
        });
        onClick();
    }

    public void onClick() {
        Observable.fromArray(new View[]{binding.rlOne, binding.rlTwo, binding.rlThree, binding.rlFour})
                .subscribe((Consumer<View>) view -> RxView.clicks(view)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe((Consumer<Object>) o -> {
                            // selectOption must run first: its setText("") fires the watcher and
                            // zeroes riceAmount, so the preset is assigned after it. Tapping the
                            // third tile leaves 500.
                            if (view == binding.rlOne) {
                                selectOption(R.id.rbOne);
                                riceAmount = 100;
                            } else if (view == binding.rlTwo) {
                                selectOption(R.id.rbTwo);
                                riceAmount = 200;
                            } else if (view == binding.rlThree) {
                                selectOption(R.id.rbThree);
                                riceAmount = 500;
                            } else if (view == binding.rlFour) {
                                selectOption(R.id.rbFour);
                                riceAmount = 1000;
                            }
                        }));

        RxView.clicks(binding.btnPay)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe((Consumer<Object>) o -> {
                    LogUtils.logError("PayRiceActivity", "\u5145\u503c\u7c73\u7c92\uff1a" + riceAmount);
                    // Lower bound is 50 when the build environment equals the production setting,
                    // else 1; upper bound is 100000. So 30 is refused in production and accepted
                    // elsewhere.
                    if (riceAmount < (TextUtils.equals(AppConfig.buildEnv, NetSettingEum.pro.status) ? 50 : 1) || riceAmount > 100000)
                        ToastUtils.showToast(getString(R.string.order_input_right), this, false, 0);
                    else {
                        // Price is the rice amount divided by the user's rice rate; 100 rice at a
                        // rate of 10 gives "10".
                        String priceBD = String.format("%s", new BigDecimal(riceAmount).divide(new BigDecimal(AppConfig.currentUser.rice_rate)));
                        OrderInfoEntity orderInfoEntity = new OrderInfoEntity("", "\u7c73\u7c92\u5145\u503c", String.format("%s\u7c73\u7c92", riceAmount), priceBD, "", riceAmount + "");
                        List<PayWayEntity> payWayEntityList = new ArrayList<>();
                        payWayEntityList.add(new PayWayEntity("\u5fae\u4fe1", PayType.WECHAT.getType()));
                        payWayEntityList.add(new PayWayEntity("\u652f\u4ed8\u5b9d", PayType.ALIPAY.getType()));
                        OrderPayWayEntity orderPayWayEntity = new OrderPayWayEntity(accountId, "", null, 0, payWayEntityList);
                        // teamMode picks which OrderPayEntity slot gets the pay-way record; the
                        // other slot stays null.
                        OrderPayEntity orderPayEntity = new OrderPayEntity(orderInfoEntity, teamMode ? null : orderPayWayEntity, teamMode ? orderPayWayEntity : null);
                        // The success screen reads this entry with getLast and pops it in its
                        // finish.
                        AppConfig.payWhereHistory.add(PayWhereStatus.RICE);
                        PayCenterActivity.Companion.startWithOrder(PayRiceActivity.this, orderPayEntity, formPay);
                    }
                });
    }

    /**
     * Clearing the field zeroes riceAmount via the watcher; all four backgrounds are reset before
     * the chosen one is marked.
     */
    private void selectOption(int id) {
        KeyboardUtils.hideSoftInput(binding.etRiceAmount);
        binding.etRiceAmount.setText("");
        binding.etRiceAmount.clearFocus();
        binding.rbOne.setBackground(null);
        binding.rbTwo.setBackground(null);
        binding.rbThree.setBackground(null);
        binding.rbFour.setBackground(null);
        binding.rg.check(id);
        findViewById(id).setBackgroundResource(R.drawable.success);
    }

    private void clearRiceSelection() {
        // Only an empty field zeroes the amount, so a typed value survives the touch while a
        // preset is dropped along with its tick.
        if (TextUtils.isEmpty(binding.etRiceAmount.getText().toString()))
            riceAmount = 0;
        binding.rbOne.setBackground(null);
        binding.rbTwo.setBackground(null);
        binding.rbThree.setBackground(null);
        binding.rbFour.setBackground(null);
        binding.rg.clearCheck();
    }

    public static void setInputHint(EditText editText, int ts) {
        SpannableString ss = new SpannableString("\u8bf7\u8f93\u5165\u5145\u503c\u91d1\u989d");
        // The true flag makes ts a dp size; the span covers the whole hint text.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(ts, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }
}
