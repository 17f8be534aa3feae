/*
 * Base for fragments. It reports visibility changes to the GrowingIO agent and page start and end
 * to MobclickAgent, and it keeps the attached Context. Like BaseActivity, it offers lazy
 * RxPermissions and a reusable loading dialog. getBaseActivity casts the host, so it throws
 * ClassCastException when the host is not a BaseActivity; getRxPermissions goes through it.
 */
package com.lanlaria.base.ui;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlaria.base.dialog.LoadingDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

@Instrumented
public class BaseFragment extends Fragment {

    protected Context context;
    private LoadingDialog loadingDialog;
    private RxPermissions rxPermissions;

    @Override
    public void onResume() {
        // The agent is told before super.onResume, and before super.onPause on pause. Page timing
        // uses the fragment's class name as the page name.
        VdsAgent.onFragmentResume(this);
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for subclasses; nothing clears it on detach, so afterwards it still points at the
        // old host.
        this.context = context;
    }


    protected BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public synchronized RxPermissions getRxPermissions(){
        if (rxPermissions ==null){
            // Built on the host activity, yet kept apart from the activity's own RxPermissions
            // field: fragment and activity each hold an instance.
            rxPermissions = new RxPermissions(getBaseActivity());
        }
        return rxPermissions;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        // getFragmentManager is the manager this fragment lives in, so the dialog is added beside
        // it, tagged with the fragment's class name.
        FragmentManager fragmentManager = getFragmentManager();
        String tag = this.getClass().getName();
        loadingDialog.show(fragmentManager, tag);
        // 通知 GrowingIO 弹窗已展示
        if (VdsAgent.isRightClass("com/lanlaria/base/dialog/LoadingDialog", "show",
                "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                "android/support/v4/app/DialogFragment")) {
            VdsAgent.showDialogFragment((DialogFragment) loadingDialog, fragmentManager, tag);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog.dismiss();
            // Same teardown as in BaseActivity: the next showLoading builds a new dialog.
            loadingDialog = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide/show and pager visibility changes do not always go through onResume, so they are
        // forwarded to the agent separately.
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
