/*
 * Shared base for screens. Each activity is kept in ActivityStack from onCreate until finish or
 * onDestroy, and resume and pause are reported to MobclickAgent. It offers one reusable loading
 * dialog, lazy RxPermissions, and helpers that turn a BaseEntity reply into a success callback or
 * a toast. When the last stacked activity finishes, it first opens the home route, unless
 * isNavigateHomeOnFinish is overridden to return false. Subclasses turn on the immersive status
 * bar with useImmersionBar, which then expects a TitleView with id title in the layout.
 */
package com.lanlaria.base.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.elvishew.xlog.XLog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.gyf.barlibrary.ImmersionBar;
import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.base.ActivityStack;
import com.lanlaria.base.dialog.LoadingDialog;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.callback.CommonCallback;
import com.lanlaria.callback.Dismissible;
import com.lanlaria.utils.ActivityCollector;
import com.lanlaria.utils.ToastUtils;
import com.sankuai.waimai.router.Router;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class BaseActivity<T> extends SwipeBackActivity {

    private LoadingDialog loadingDialog;
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        // The first activity on the stack has nothing beneath it to swipe back to, so swipe-back
        // is turned off for it.
        if (ActivityStack.getInstance().getCount() == 1) {
            setSwipeBackEnable(false);
        }
    }

    protected boolean isNavigateHomeOnFinish() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // ImmersionBar is set up, and then the TitleView is told the status bar height. A missing
        // TitleView throws, but the catch below only prints the stack trace, so the screen still
        // opens.
        if (useImmersionBar()) {
            ImmersionBar.with(this).init();
            try {
                TitleView titleView = findViewById(R.id.title);
                if (titleView == null) {
                    throw new IllegalStateException("请将您的TitleView 的id 设置为title");
                }
                titleView.setStatusBarHeight();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理统一Base数据的成功和失败
     */
    protected void handleResponse(BaseEntity<List<T>> entity, Dismissible dismissible) {
        // On success the caller's dismissible is closed; otherwise the reply's message is toasted
        // and the dismissible stays open.
        if (entity.isSuccess(this)) {
            dismissible.dismiss();
        } else {
            ToastUtils.show(entity.getMessage(), this, false, 0);
        }
    }

    /**
     * A single answer that came back: its callback runs when it is a success; otherwise its
     * message is shown.
     */
    protected void loadSuccess(BaseEntity<?> entity, CommonCallback callback) {
        if (entity.isSuccess(this)) {
            callback.onSuccess();
        } else {
            ToastUtils.show(entity.getMessage(), this, false, 0);
        }
    }

    /**
     * The request failed before an answer came back.
     */
    protected void loadError() {
        showRequestFailed();
    }

    /**
     * The list base overrides this to rebuild its list state as well as toast.
     */
    protected void showRequestFailed() {
        ToastUtils.show(getString(R.string.connect_request_fail), this, false, 0);
    }


    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        ActivityCollector.fixInputMethodLeak(this);
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // This removal covers activities destroyed without going through finish, such as on a
        // configuration change.
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ImmersionBar.with(this).init();
    }

    @Override
    public void finish() {
        // The count is checked before this activity is removed, so a count of 1 means it is the
        // last one, and the home route is started before it goes.
        if (isNavigateHomeOnFinish() && ActivityStack.getInstance().getCount() == 1) {
            XLog.d(">>>>>去首页了>>");
            Router.startUri(this, "/home");
        }
        ActivityStack.getInstance().remove(this);
        super.finish();
    }

    /**
     * Synchronized lazy creation: one RxPermissions per activity, built on first use.
     */
    public synchronized RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            // One LoadingDialog is kept until dismissLoading drops it. Repeated calls reuse it,
            // and its own guard ignores them while it is added or pending.
            loadingDialog = new LoadingDialog();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = this.getClass().getName();
        loadingDialog.show(fragmentManager, tag);
        // 通知 GrowingIO 弹窗已展示
        if (VdsAgent.isRightClass("com/lanlaria/base/dialog/LoadingDialog", "show",
                "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                "android/support/v4/app/DialogFragment")) {
            // The dialog is also reported to the GrowingIO agent only when the agent matches the
            // class, the JVM descriptor of show(FragmentManager, String) and the DialogFragment
            // superclass.
            VdsAgent.showDialogFragment((DialogFragment) loadingDialog, fragmentManager, tag);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog.dismiss();
            // Dropping the reference means the next showLoading builds a fresh dialog, whose
            // addPending starts false.
            loadingDialog = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any loading dialog closes whenever the screen stops, so a screen that returns to the
        // foreground must call showLoading again.
        dismissLoading();
    }

    /** The team the older team screens show. */
    protected String teamId;

    /** The older list screens' pull-to-refresh set-up. */
    protected void initXRefreshView(com.scwang.smartrefresh.layout.SmartRefreshLayout xRefreshView, boolean canRefresh, boolean canLoad) {
        // Only the enable flags are set; listeners and other settings are left to the caller.
        xRefreshView.setEnableRefresh(canRefresh);
        xRefreshView.setEnableLoadmore(canLoad);
    }
}
