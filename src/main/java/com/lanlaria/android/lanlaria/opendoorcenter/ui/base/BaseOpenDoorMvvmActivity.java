/*
 * Adds a view model and a pull-to-refresh layout on top of the binding activity. initView, called
 * once the binding exists, gets the view model from the activity-scoped provider, configures the
 * refresh layout from the subclass hooks, then runs initContent. Pull-to-refresh and the remind
 * view's retry both call handleStatus, with codes 1 and 0. Subclasses report request outcomes
 * through onRequestStarted and showRequestFailed.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.ui.base;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;

import com.lanlaria.base.viewmodel.BaseViewModel;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.utils.DensityUtils;
import com.lanlaria.utils.ViewPaddingUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseOpenDoorMvvmActivity<VM extends BaseViewModel, VDB extends ViewDataBinding>
        extends BaseOpenDoorBindingActivity<VDB> {

    protected VM viewModel;

    private VM createViewModel() {
        return ViewModelProviders.of(this).get(getViewModelClass());
    }

    @Override
    protected void initView() {
        viewModel = createViewModel();
        viewModel.setLifecycleOwner(this);

        if (getRefreshLayout() == null) {
            // The refresh layout is required; a layout without one fails here, before any
            // configuration runs.
            throw new IllegalStateException("请看看的你的布局文件中含有RefreshView?");
        }

        getRefreshLayout().setEnableRefresh(isRefreshEnabled());
        getRefreshLayout().setEnableLoadmore(false);
        getRefreshLayout().setEnableLoadmoreWhenContentNotFull(true);
        getRefreshLayout().setFooterMaxDragRate(4f);
        getRefreshLayout().setReboundDuration(100);

        // The value is in dp and converted to pixels; the default of 0 skips the padding entirely.
        if (getRefreshPaddingTop() > 0) {
            ViewPaddingUtils.setPadding(getRefreshLayout(), 0, DensityUtils.dp2px(this, getRefreshPaddingTop()), 0, 0);
        }

        if (isAutoRefresh()) {
            getRefreshLayout().autoRefresh();
        }

        getRefreshLayout().setOnRefreshListener((OnRefreshListener) layout -> handleStatus(1));

        initContent();

        // The remind view is optional, so it is null-checked here and again in setLoadEnabled.
        if (getRemindView() != null)
            getRemindView().setNoRefresh(() -> handleStatus(0));
    }

    @CallSuper
    protected void handleStatus(int status) {
        // Only code 3 shows the loading dialog here; codes 0 and 1 from the listeners above do
        // nothing in this class, so overrides must call super to keep this behaviour.
        if (status == 3) {
            showLoading();
        }
    }

    protected void setLoadEnabled(boolean enable) {
        getRefreshLayout().finishRefresh(enable);
        getRefreshLayout().finishLoadmore(enable);

        // true shows the no-network view over the refresh layout and false shows the content;
        // either way any running refresh or load-more has already been ended.
        if (enable) {
            if (getRemindView() != null)
                getRemindView().showNoNet(getRefreshLayout());
        } else {
            if (getRemindView() != null)
                getRemindView().showContent(getRefreshLayout());
        }
    }

    protected void onRequestStarted() {
        dismissLoading();
        setLoadEnabled(false);
    }

    protected void showRequestFailed() {
        dismissLoading();
        setLoadEnabled(true);
    }

    protected abstract RemindView getRemindView();

    protected abstract Class<VM> getViewModelClass();

    protected abstract SmartRefreshLayout getRefreshLayout();

    protected abstract void initContent();

    protected float getRefreshPaddingTop() {
        return 0f;
    }

    protected boolean isAutoRefresh() {
        return false;
    }

    protected boolean isRefreshEnabled() {
        return true;
    }
}
