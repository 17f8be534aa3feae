/*
 * Fragment base that pairs a ViewModel with a SmartRefreshLayout and a RemindView supplied by the
 * subclass. onViewCreated runs setupViews, which creates the ViewModel, configures the refresh
 * layout from the override hooks, and routes refresh, load-more and retry gestures into
 * handleStatus with codes 1, 2 and 0. A subclass override of handleStatus starts the load, then
 * calls onLoadMore to end it as a success or onRefresh to end it as a failure; either one ends the
 * spinners and switches the remind view.
 */
package com.lanlaria.base.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanlaria.base.viewmodel.BaseViewModel;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.utils.DensityUtils;
import com.lanlaria.utils.ViewPaddingUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseMvvmFragment<VM extends BaseViewModel, VDB extends ViewDataBinding> extends BaseBindingFragment<VDB> {

    /**
     * Assigned in setupViews and null before onViewCreated.
     */
    protected VM viewModel;

    private VM createViewModel() {
        // Scoped to this fragment, so it survives configuration changes but is not shared with the
        // host activity.
        return ViewModelProviders.of(this).get(getViewModelClass());
    }

    protected abstract Class<VM> getViewModelClass();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    protected abstract RemindView getRemindView();

    protected abstract SmartRefreshLayout getRefreshLayout();

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    protected float getTopOffsetDp() {
        return 0.0f;
    }

    protected boolean isAutoRefresh() {
        return false;
    }

    @CallSuper
    protected void setupViews() {
        viewModel = createViewModel();
        // The lifecycle owner is the fragment itself, not its view lifecycle.
        viewModel.setLifecycleOwner(this);

        // Throws if the subclass returns no refresh layout.
        if (getRefreshLayout() == null) throw new IllegalStateException("\u8bf7\u770b\u770b\u7684\u4f60\u7684\u5e03\u5c40\u6587\u4ef6\u4e2d\u542b\u6709RefreshView?");

        // Unlike the activity base, load more is enabled by default here.
        getRefreshLayout().setEnableLoadmore(isLoadMoreEnabled());
        getRefreshLayout().setEnableRefresh(isRefreshEnabled());

        getRefreshLayout().setEnableLoadmoreWhenContentNotFull(true);
        getRefreshLayout().setFooterMaxDragRate(4f);
        getRefreshLayout().setReboundDuration(100);

        if (getTopOffsetDp() > 0) {
            int topOffset = DensityUtils.dp2px(getContext(), getTopOffsetDp());
            ViewPaddingUtils.setPadding(getRefreshLayout(), 0, topOffset, 0, 0);
        }
        if (isAutoRefresh()) {
            getRefreshLayout().autoRefresh();
        }

        // Refresh, load more and retry map to codes 1, 2 and 0. Only 0 and 3 get UI handling in
        // the base handleStatus.
        getRefreshLayout().setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            handleStatus(1);
        });
        getRefreshLayout().setOnLoadmoreListener((OnLoadmoreListener) refreshLayout -> {
            handleStatus(2);
        });

        if (null != getRemindView()) {
            getRemindView().setNoRefresh(() -> {
                handleStatus(0);
            });
        }
    }

    @CallSuper
    protected void handleStatus(int loadType) {
        // Code 3 shows the blocking loading indicator and code 0 puts the remind view into
        // loading; codes 1 and 2 are left to overrides.
        if (loadType == 3) {
            showLoading();
        } else if (loadType == 0) {
            if (null != getRemindView()) {
                getRemindView().showLoading(getRefreshLayout());
            }
        }
    }

    /**
     * 加载结束调用
     */
    protected void setLoadEnabled(boolean enabled) {
        // Ends both spinners with the flag, then shows the content or the no-network view.
        getRefreshLayout().finishRefresh(enabled);
        getRefreshLayout().finishLoadmore(enabled);
        if (enabled) {
            if (getRemindView() != null) {
                getRemindView().showContent(getRefreshLayout());
            }
        } else {
            if (getRemindView() != null) {
                getRemindView().showNoNet(getRefreshLayout());
            }
        }

    }

    /**
     * Ends the load as a failure: the spinners finish unsuccessfully and the no-network view is
     * shown.
     */
    protected void onRefresh() {
        dismissLoading();
        setLoadEnabled(false);
    }

    /**
     * Ends the load as a success and shows the content.
     */
    protected void onLoadMore() {
        dismissLoading();
        setLoadEnabled(true);
    }
}
