/*
 * Shows the point exchange list. initData sets the title, registers PointExchangeBinder for
 * PointExchangeEntity items and requests the first load with state 1. Loading is left to
 * BaseMultiTypeListActivity, because no fetch is overridden here.
 */
package com.lanlaria.android.lanlaria.activity;

import com.lanlaria.android.lanlaria.base.databinding.ActivityBaseMultiRefreshListBinding;
import com.lanlaria.android.lanlaria.binder.PointExchangeBinder;
import com.lanlaria.android.lanlaria.entity.PointExchangeEntity;
import com.lanlaria.base.ui.BaseMultiTypeListActivity;

/**
 * @desc 积分兑换管理
 */
public class PointExchangeActivity extends BaseMultiTypeListActivity<ActivityBaseMultiRefreshListBinding> {
    @Override
    protected void initData() {
        binding.title.setTitle("积分兑换");
        getAdapter().register(PointExchangeEntity.class, new PointExchangeBinder());
        onLoadStateChanged(1);
    }
}
