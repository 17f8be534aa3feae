/*
 * Shows a confirm dialog with a message and two buttons. Callers set the message, optional button
 * texts and the confirm listener through setData before show. onCreateView reads those fields once
 * when it builds the view. show adds the fragment only when it is not already added and no add is
 * pending, and onAttach clears the pending mark. Cancel dismisses the dialog, but confirm only
 * calls the listener, so the caller must dismiss it if wanted.
 */
package com.lanlaria.android.lanlaria.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;

/**
 * 通用确认弹窗：一段提示文字，取消和确定两个按钮；确定时调用传入的监听（由调用方决定是否关闭）
 */
public class GeneralFragmentDialog extends AppCompatDialogFragment {
    /**
     * These are plain fields, not fragment arguments, so a dialog that the system recreates comes
     * back with them null and with no confirm listener.
     */
    private String content;
    private String cancelText;
    private String confirmText;
    private View.OnClickListener confirmListener;
    /**
     * Covers the gap between committing the add and onAttach, when isAdded is still false; without
     * it two quick show calls would add the fragment twice.
     */
    private boolean pendingAdd;

    public void setData(String content, View.OnClickListener confirmListener) {
        // Null button texts leave the layout's own cancel and confirm labels in place.
        setData(content, null, null, confirmListener);
    }

    public void setData(String content, String cancelText, String confirmText, View.OnClickListener confirmListener) {
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
    }

    public void setContent(String content, View.OnClickListener confirmListener) {
        // Same as the two-argument setData, under another name.
        setData(content, confirmListener);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // 已显示或正在添加时不重复添加
        if (!isAdded() && !pendingAdd) {
            pendingAdd = true;
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // Allows show after the host has saved its state instead of throwing
            // IllegalStateException, at the cost that the add can be lost if that state is
            // restored.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        pendingAdd = false;
    }

    @Override
    public void dismiss() {
        // Every dismiss, including the cancel button's, goes through the state-loss variant, so it
        // does not throw after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_general, container, false);
        ((TextView) view.findViewById(R.id.tvContent)).setText(content);
        TextView cancel = view.findViewById(R.id.tvCancel);
        TextView confirm = view.findViewById(R.id.tvConfirm);
        // Only non-null texts replace the labels from dialog_general.
        if (cancelText != null) {
            cancel.setText(cancelText);
        }
        if (confirmText != null) {
            confirm.setText(confirmText);
        }
        cancel.setOnClickListener(v -> dismiss());
        // A null listener makes confirm do nothing, and the dialog stays open.
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
        return view;
    }
}
