/*
 * A centred loading dialog with a GIF view and a see-through window, tied to one network request
 * through requestTag. show adds it with a guarded transaction, and onStart sizes the window from
 * AppConfig.screenWidth. When the view is torn down, the GIF is paused and every OkGo request with
 * that tag is cancelled. show sets addPending and onDetach clears it, so the same instance can be
 * shown again once it has been detached.
 */
package com.lanlaria.base.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cunoraz.gifview.library.GifView;
import com.lzy.okgo.OkGo;
import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.common.AppConfig;

public class LoadingDialog extends AppCompatDialogFragment {
    private GifView loadingView;
    private Object requestTag;
    /**
     * True from the moment the add is committed until onDetach. isAdded() stays false until the
     * commit has run, so this flag stops a second show call in that gap from adding the fragment
     * twice.
     */
    private boolean addPending;

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        if (!isAdded() && !addPending) {
            addPending = true;
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            // Allowing state loss lets the dialog be shown even after the host has saved its
            // state, but the transaction is then not restored.
            ft.commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading, null);
        loadingView = view.findViewById(R.id.ivLoading);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Back cancels the dialog, but a touch outside it does not.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    public void setRequestTag(Object requestTag) {
        this.requestTag = requestTag;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width is half the screen width and the height is 30 percent of it; with
            // screenWidth 1080 the window is 540 by 324.
            dialog.getWindow().setLayout(
                    (int) (AppConfig.screenWidth * 0.5), (int) (AppConfig.screenWidth * 0.3));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingView != null) {
            loadingView.pause();
            loadingView.clearAnimation();
        }
        // Closing the dialog this way also aborts the request tagged through setRequestTag.
        OkGo.getInstance().cancelTag(requestTag);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        addPending = false;
    }
}
