/*
 * Shows the product detail screen only through its layout: getLayoutId hands
 * activity_product_detail to BaseBindingActivity, and initView sets nothing up.
 */
package com.lanlaria.android.lanlaria.activity;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.ConstraintLayoutBinding;
import com.lanlaria.base.ui.BaseBindingActivity;

/**
 * 商品详情
 */
public class ProductDetailActivity extends BaseBindingActivity<ConstraintLayoutBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initView() {

    }
}
