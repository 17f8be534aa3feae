/*
 * Adds a loading dialog to an EntityCallBack. onStart shows a new dialog under the string form of
 * the tag, and onFinish dismisses it and drops the reference. Subclasses supply the rest of the
 * callback.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.callback;

import android.support.v4.app.FragmentManager;

import com.lanlaria.base.dialog.LoadingDialog;
import com.lanlaria.callback.EntityCallBack;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.Type;

/**
 * An EntityCallBack that shows the loading dialog, added under the given tag, while its request
 * runs.
 */
public abstract class DialogEntityCallBack<T> extends EntityCallBack<T> {
    private final FragmentManager fragmentManager;
    private final Object tag;
    private LoadingDialog dialog;

    public DialogEntityCallBack(Type type, FragmentManager fragmentManager, Object tag) {
        super(type);
        this.fragmentManager = fragmentManager;
        this.tag = tag;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        dialog = new LoadingDialog();
        // String.valueOf turns a null tag into the text "null" rather than failing.
        dialog.show(fragmentManager, String.valueOf(tag));
    }

    @Override
    public void onFinish() {
        if (dialog != null) {
            // dismissAllowingStateLoss does not throw if the host's state is already saved when
            // the request ends. Clearing the field makes a second onFinish do nothing.
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }
}
