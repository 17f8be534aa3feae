/*
 * Visitor registration screen built on BaseMvvmEditActivity with VisitorViewModel. initContent
 * sets the title, sets up the scroll view with an offset and starts the first load; refresh is
 * turned off.
 */
package com.lanlaria.android.lanlaria.activity;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.ActivityVisitorBinding;
import com.lanlaria.android.lanlaria.viewmodel.VisitorViewModel;
import com.lanlaria.base.ui.BaseMvvmEditActivity;
import com.lanlaria.utils.DensityUtils;

public class VisitorActivity extends BaseMvvmEditActivity<VisitorViewModel, ActivityVisitorBinding> {

    @Override
    protected Class<VisitorViewModel> getViewModelClass() {
        return VisitorViewModel.class;
    }

    @Override
    protected void initContent() {
        binding.title.setTitle("访客登记");
        // The 64 dp offset is converted to pixels for this device, for example 128 px at a density
        // of 2.
        setupScrollViewWithOffset(binding.scrollView, DensityUtils.dp2px(this, 64.0F));
        // The first load starts through onLoadMore, since isRefreshEnabled returns false below.
        onLoadMore();
    }

    @Override
    protected void handleStatus(int state) {
        super.handleStatus(state);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor;
    }

    @Override
    protected boolean isRefreshEnabled() {
        return false;
    }
}
