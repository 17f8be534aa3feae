/*
 * Popup offering camera, album and save-picture actions plus a cancel row, filling the screen
 * width. The caller's listener handles the three actions and can tell them apart by comparing the
 * clicked view with the public TextView fields. Cancel is handled here and only closes the popup.
 */
package com.lanlaria.android.lanlaria.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlaria.android.lanlaria.R;

public class ChooseHeaderPop extends PopupWindow {
    public TextView tvCamera;
    public TextView tvAlbum;
    public TextView tvSavePic;
    public TextView tvCancel;

    public ChooseHeaderPop(Activity context, View.OnClickListener onClickListener) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popupwindow_choose_pic, null);

        tvCamera = popupView.findViewById(R.id.tvCamera);
        tvAlbum = popupView.findViewById(R.id.tvAlbum);
        tvSavePic = popupView.findViewById(R.id.tvSavePic);
        tvCancel = popupView.findViewById(R.id.tvCancel);
        // Cancel reports the click to VdsAgent and then dismisses the popup. The other three rows
        // do not dismiss it, so the caller's listener must do that if needed.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        tvCamera.setOnClickListener(onClickListener);
        tvAlbum.setOnClickListener(onClickListener);
        tvSavePic.setOnClickListener(onClickListener);
        setContentView(popupView);
        // Full width and only as tall as its content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));

    }
}
