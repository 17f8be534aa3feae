/*
 * Base activity that sets its layout through data binding and then hands off to the subclass.
 * onCreate runs the parent setup, stores the generated binding, then calls initView, so binding is
 * already set whenever initView runs.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.ui.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;

import com.lanlaria.android.lanlaria.opendoorcenter.ui.activity.BaseOpenDoorActivity;

public abstract class BaseOpenDoorBindingActivity<VDB extends ViewDataBinding>
        extends BaseOpenDoorActivity {

    protected VDB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initView();
}
