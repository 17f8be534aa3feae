/*
 * Confirms a physical-item exchange. A "done" action in the title bar goes to
 * ProductExchangeSuccessClickListener, tapping tvGo opens the exchange record, and onBackClick
 * closes the screen.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;
import android.view.View;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.TitleGoBinding;
import com.lanlaria.base.ui.BaseBindingActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.sankuai.waimai.router.Router;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * @desc 实物兑换成功
 */
public class ProductExchangeSuccessActivity extends BaseBindingActivity<TitleGoBinding> {
    public static void start(Context context) {
        Router.startUri(context,
                "/productExchangeSuccess");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_success;
    }

    @Override
    protected void initView() {
        binding.titleView.setTitleMode(2);
        binding.titleView.setRightTextAndListener("完成", new ProductExchangeSuccessClickListener
                (this));
        // throttleFirst lets through only the first tap in each 400 ms window. For example, taps
        // at 0, 150 and 450 ms open the record screen twice, at 0 and 450.
        RxView.clicks(binding.tvGo).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe((Consumer<Object>) event -> {
            ProductExchangeRecordActivity.start(this);
        });
    }

    final void onBackClick(View view) {
        finish();
    }
}
