package com.lanlaria.android.lanlaria.activity;

import android.content.Context;
import android.content.Intent;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.ActivityIdCardFirstBinding;
import com.lanlaria.base.ui.BaseBindingActivity;

import java.util.concurrent.TimeUnit;

/**
 * First page of the real-name check: what it is for and what to have ready; going on opens the
 * agreement (IdCardPactActivity), from which the ID card is scanned.
 */
public class IdCardFirstActivity extends BaseBindingActivity<ActivityIdCardFirstBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, IdCardFirstActivity.class));
    }

    /**
     * Same as start; both names open this page.
     */
    public static void startActivity(Context context) {
        start(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_card_first;
    }

    @Override
    protected void initView() {
        binding.title.setTitle(getString(R.string.idcard_first_title));
        // Only the first tap in 400 ms counts, so the agreement page is not opened twice.
        RxView.clicks(binding.btnGo)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    IdCardPactActivity.launch(this, false);
                    // Finished after launching, so leaving the agreement does not return here.
                    finish();
                });
    }
}
