package com.lanlaria.base.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;

/**
 * The binding is created in onCreate and initView runs right after, so subclasses can use binding
 * inside initView.
 */
public abstract class BaseBindingActivity<VDB extends ViewDataBinding>
    extends BaseActivity {
    protected VDB binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initBaseView();
    }

    /** The hook run once the binding is set; screens with a base of their own (the door screens) add to it. */
    protected void initBaseView() {
        initView();
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    protected abstract void initView();

    @LayoutRes
    protected abstract int getLayoutId();
}
