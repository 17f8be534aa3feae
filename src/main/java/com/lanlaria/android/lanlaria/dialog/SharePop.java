/*
 * Popup with two share image buttons that both send clicks to the caller's listener. The listener
 * can compare the clicked view with the public ivWxFriend and ivWxMoment fields. The popup is full
 * width, content height and focusable, and nothing in it dismisses the popup on a click.
 */
package com.lanlaria.android.lanlaria.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lanlaria.android.lanlaria.R;

public class SharePop extends PopupWindow {
    public ImageView ivWxFriend;
    public ImageView ivWxMoment;

    public SharePop(Activity context, View.OnClickListener onClickListener) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popupwindow_share, null);

        ivWxFriend = (ImageView) popupView.findViewById(R.id.ivWxFriend);
        ivWxMoment = (ImageView) popupView.findViewById(R.id.ivWxMoment);
        ivWxFriend.setOnClickListener(onClickListener);
        ivWxMoment.setOnClickListener(onClickListener);

        // Configured entirely in the constructor; the caller shows and dismisses it.
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }
}
