/*
 * Shows the payment result and picks extra content from the last entry in payWhereHistory, which
 * the paying screen pushed. For a coffee payment with isLoggedInFlag set, it shows a tip once. For
 * an activity payment, it fetches the result by order code and may turn the OK button into a
 * ticket link. The OK button, the top bar's right text and the ticket link all end in finish,
 * which pops that history entry.
 */
package com.lanlaria.ordercenter.ui.activity;

import android.view.View;

import com.elvishew.xlog.XLog;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseBindingActivity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.common.PayWhereStatus;
import com.lanlaria.http.rx.HttpObserver;
import com.lanlaria.http.rx.RxSchedulers;
import com.lanlaria.ordercenter.R;
import com.lanlaria.ordercenter.api.OrderApiHolder;
import com.lanlaria.ordercenter.binding.OrderStatusBinding;
import com.lanlaria.ordercenter.entity.ActivityPayResultEntity;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * 支付成功显示
 */
public class PaySuccessActivity extends BaseBindingActivity<OrderStatusBinding> {

    /**
     * Order code from the "order_code" extra; used only to fetch an activity payment result.
     */
    private String orderCode;

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_pay_success;
    }

    @Override
    protected void initView() {
        orderCode = getIntent().getStringExtra("order_code");
        binding.topView.setTitleMode(6);
        // The listener routes the right-hand text tap to onBackClick, which finishes this screen.
        binding.topView.setRightTextAndListener(getString(R.string.order_complete), new PaySuccessBackListener(this));
        binding.topView.setTitle(getString(R.string.order_result));
        RxView.clicks(binding.btnOk)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe((Consumer<Object>) o -> finish());
        // Tips stay hidden unless one of the branches below shows them.
        binding.tvTips.setVisibility(View.GONE);
        // isLoggedInFlag is cleared here, so the tip shows only on the first success screen after
        // the flag was set.
        if (AppConfig.payWhereHistory.getLast() == PayWhereStatus.COFFEE && AppConfig.isLoggedInFlag) {
            AppConfig.isLoggedInFlag = false;
            binding.tvTips.setVisibility(View.VISIBLE);
        } else if (AppConfig.payWhereHistory.getLast() == PayWhereStatus.ACTIVITY) {
            loadPayResult(orderCode);
        }
    }

    final void onBackClick(View view) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Pops the origin pushed by the paying screen, so the next getLast sees the one before it,
        // then logs what remains.
        AppConfig.payWhereHistory.removeLast();
        Iterator iterator = AppConfig.payWhereHistory.iterator();
        while (iterator.hasNext()) XLog.d(">>>>>where>>>>>>" + iterator.next());
    }

    /**
     * 加载活动支付结果
     */
    private void loadPayResult(String code) {
        // The loading indicator is dismissed in both callbacks; on failure nothing else changes,
        // so the default view and the finishing OK button stay.
        showLoading();
        OrderApiHolder.getService().fetchActivityPayResult(code)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpObserver<BaseEntity<ActivityPayResultEntity>>() {

                    @Override
                    protected void onSuccess(BaseEntity<ActivityPayResultEntity> entity) {
                        dismissLoading();
                        if (entity.isSuccess(PaySuccessActivity.this)) {
                            binding.tvStatus.setText(entity.getData().getResult_text());
                            // has_ticket 0 shows the tip text instead of a ticket link; any other
                            // value turns the OK button into a link to the returned url.
                            if (entity.getData().getHas_ticket() == 0) {
                                binding.tvTips.setText("\u62a5\u540d\u7ed3\u679c\u7a0d\u540e\u5c06\u7531\u77ed\u4fe1\u901a\u77e5\u5230\u60a8\n\u60a8\u4e5f\u53ef\u4ee5\u81ea\u52a9\u5728App\u4e2d\u67e5\u8be2");
                                binding.topView.setTitle("\u63d0\u4ea4\u7ed3\u679c");
                                binding.tvTips.setVisibility(View.VISIBLE);
                            } else {
                                binding.btnOk.setText("\u67e5\u770b\u6d3b\u52a8\u7968\u636e");
                                binding.topView.setTitle("\u63d0\u4ea4\u7ed3\u679c");
                                // RxView.clicks sets the button's one click listener, so this
                                // handler replaces the finish handler bound in initView.
                                RxView.clicks(binding.btnOk)
                                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                                        .subscribe((Consumer<Object>) o -> {
                                            // Opens the returned url through the "/web" route,
                                            // then closes this screen so its history entry is
                                            // popped.
                                            DefaultUriRequest request = new DefaultUriRequest(PaySuccessActivity.this, "/web");
                                            request.putExtra("url", entity.getData().getUrl());
                                            request.start();
                                            PaySuccessActivity.this.finish();
                                        });
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String codeStr) {
                        dismissLoading();
                    }
                });
    }
}
