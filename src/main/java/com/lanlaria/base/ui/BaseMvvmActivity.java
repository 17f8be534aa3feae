/*
 * Base activity that pairs a data-bound layout with a ViewModel and a pull-to-refresh wrapper.
 * initView obtains the ViewModel, configures the SmartRefreshLayout from the override hooks, calls
 * initContent, and routes refresh and retry gestures into handleStatus. Subclasses report the end
 * of a load through hideLoading/onLoadMore on success or showError/showRequestFailed on failure.
 * These end the spinners and switch the remind view between content and the no-network state.
 */
package com.lanlaria.base.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.ViewDataBinding;
import android.support.annotation.CallSuper;

import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.base.viewmodel.BaseViewModel;
import com.lanlaria.base.widget.RemindView;
import com.lanlaria.utils.DensityUtils;
import com.lanlaria.utils.ViewPaddingUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseMvvmActivity<VM extends BaseViewModel, VDB extends ViewDataBinding> extends BaseBindingActivity<VDB> {

    /**
     * Assigned in initView and null before it runs.
     */
    public VM viewModel;

    protected VM createViewModel() {
        // ViewModelProviders scopes the instance to this activity, so the same ViewModel is
        // returned across configuration changes.
        return ViewModelProviders.of(this).get(getViewModelClass());
    }

    protected abstract Class<VM> getViewModelClass();

    protected abstract void initContent();

    protected boolean isRefreshEnabled() {
        return true;
    }

    protected float getTopOffsetDp() {
        return 0.0f;
    }

    protected boolean isAutoRefresh() {
        return false;
    }

    protected SmartRefreshLayout getRefreshLayout() {
        // Looks the view up in the layout from getLayoutId. A subclass that changes the layout
        // must keep this id or override the method.
        return findViewById(R.id.xRefreshView);
    }


    protected RemindView getRemindView() {
        return findViewById(R.id.viewRemind);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_mvvm_refresh;
    }

    @Override
    protected void initView() {
        viewModel = createViewModel();
        viewModel.setLifecycleOwner(this);

        // Throws if the layout has no refresh view with the expected id.
        if (getRefreshLayout() == null) throw new IllegalStateException("\u8bf7\u770b\u770b\u7684\u4f60\u7684\u5e03\u5c40\u6587\u4ef6\u4e2d\u542b\u6709RefreshView?");

        getRefreshLayout().setEnableRefresh(isRefreshEnabled());
        // Load more is always off in this class; only pull-to-refresh is offered.
        getRefreshLayout().setEnableLoadmore(false);

        getRefreshLayout().setEnableLoadmoreWhenContentNotFull(true);
        getRefreshLayout().setFooterMaxDragRate(4f);
        getRefreshLayout().setReboundDuration(100);

        if (getTopOffsetDp() > 0) {
            int topOffset = DensityUtils.dp2px(this, getTopOffsetDp());
            ViewPaddingUtils.setPadding(getRefreshLayout(), 0, topOffset, 0, 0);
        }
        if (isAutoRefresh()) {
            getRefreshLayout().autoRefresh();
        }

        // Refresh sends code 1. The base handleStatus does nothing for 1, so a subclass override,
        // which must call super, starts the actual request.
        getRefreshLayout().setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            handleStatus(1);
        });

        // initContent runs after the refresh layout is configured but before the retry listener is
        // attached.
        initContent();

        if (null != getRemindView()) {
            getRemindView().setNoRefresh(() -> {
                handleStatus(0);
            });
        }
    }


    @CallSuper
    protected void handleStatus(int loadType) {
        // Code 3 shows the blocking loading indicator and code 0 puts the remind view into its
        // loading state. Any other code changes no UI here.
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
        // true ends the spinners as successful and shows the content; false ends them as failed
        // and shows the no-network view.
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

    @Override
    protected void showRequestFailed() {
        dismissLoading();
        setLoadEnabled(false);
    }

    /**
     * Routes to the success path through onLoadMore; showError below routes to the failure path.
     */
    public void hideLoading() {
        onLoadMore();
    }

    public void showError() {
        showRequestFailed();
    }

    protected void onLoadMore() {
        dismissLoading();
        setLoadEnabled(true);
    }

}
