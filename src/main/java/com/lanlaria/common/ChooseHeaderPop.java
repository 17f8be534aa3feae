/*
 * Bottom popup offering camera, album and save-picture actions: the constructor inflates the
 * layout, routes those three views to one caller-supplied listener and lets the cancel view
 * dismiss the window. The views stay public so callers can tell which one was clicked or change
 * them.
 */
package com.lanlaria.common;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.base.R;

/**
 * 头像拍照/从相册获取图标
 */

public class ChooseHeaderPop extends PopupWindow {

    public TextView tvCamera, tvAlbum, tvSavePic, tvCancel;

    public ChooseHeaderPop(Activity context, View.OnClickListener itemClickListener) {

        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popupwindow_choose_pic, null);
        tvCamera = view.findViewById(R.id.tvCamera);
        tvAlbum = view.findViewById(R.id.tvAlbum);
        tvSavePic = view.findViewById(R.id.tvSavePic);
        tvCancel = view.findViewById(R.id.tvCancel);
        // Cancel is handled here, so the caller's listener only receives clicks from the other
        // three views.
        tvCancel.setOnClickListener(v -> dismiss());
        tvCamera.setOnClickListener(itemClickListener);
        tvAlbum.setOnClickListener(itemClickListener);
        tvSavePic.setOnClickListener(itemClickListener);

        this.setContentView(view);
        // 设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.PopupWindowBottomAnimation);
        // Semi-transparent black fill; an alpha of 0xB0 is 176 of 255, about 69% opaque.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);
    }
}
