/*
 * Wraps a Gson-parsing request in a LoadingDialog: onStart creates and shows it under the tag,
 * onError prints the exception, and onFinish dismisses it.
 */
package com.lanlaria.callback;

import android.support.v4.app.FragmentManager;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lanlaria.base.dialog.LoadingDialog;

import java.lang.reflect.Type;

/**
 * OkGo 回调：请求期间显示加载框（关闭加载框会按 tag 取消请求），结束后关闭
 */
public abstract class LoadingCallback<T> extends BaseEntityCallback<T> {
    private final FragmentManager fragmentManager;
    private final String tag;
    /**
     * Null outside a request's lifetime: set in onStart and cleared in onFinish, so a repeated
     * onFinish does nothing.
     */
    private LoadingDialog loadingDialog;

    public LoadingCallback(Type type, FragmentManager fragmentManager, String tag) {
        super(type);
        this.fragmentManager = fragmentManager;
        this.tag = tag;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        loadingDialog = new LoadingDialog();
        loadingDialog.setRequestTag(tag);
        loadingDialog.show(fragmentManager, tag);
    }

    @Override
    public void onError(Response<T> response) {
        if (response.getException() != null) {
            response.getException().printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        if (loadingDialog != null) {
            // Allowing state loss lets the dialog close even if the request ends after the host
            // has saved its state.
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }
}
