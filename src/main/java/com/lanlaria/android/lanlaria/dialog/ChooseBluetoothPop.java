/*
 * Builds a popup window over the Bluetooth list layout. The constructor fills the list from the
 * given adapter, or shows an empty state when the adapter is null. All setup happens in the
 * constructor, so the content is fixed at creation, and the caller positions and shows the window.
 */
package com.lanlaria.android.lanlaria.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.adapter.BluetoothListAdapter;
import com.lanlaria.common.AppConfig;

public class ChooseBluetoothPop extends PopupWindow {

    public ChooseBluetoothPop(Activity context, BluetoothListAdapter adapter) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popupwindow_show_bluetooth, null);

        RecyclerView lvDownList = (RecyclerView) popupView.findViewById(R.id.lvDownList);
        TextView tvTips = (TextView) popupView.findViewById(R.id.tvTips);
        ImageView ivNoContent = (ImageView) popupView.findViewById(R.id.ivNoContent);

        // With a null adapter, the list is hidden and the no-content image is shown with the
        // pop_no_open_door text. Otherwise the list gets a vertical layout, an animator and a
        // divider, and then the adapter.
        if (adapter == null) {
            tvTips.setText(context.getString(R.string.pop_no_open_door));
            lvDownList.setVisibility(View.GONE);
            ivNoContent.setVisibility(View.VISIBLE);
        } else {
            tvTips.setText(context.getString(R.string.pop_choose_door));
            lvDownList.setVisibility(View.VISIBLE);
            ivNoContent.setVisibility(View.GONE);
            lvDownList.setLayoutManager(new LinearLayoutManager(context));
            lvDownList.setItemAnimator(new DefaultItemAnimator());
            lvDownList.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            lvDownList.setAdapter(adapter);
        }

        setContentView(popupView);
        // Sized to half the screen width and a third of the screen height from AppConfig; for
        // example, 540 by 640 on a 1080 by 1920 screen.
        setWidth(AppConfig.screenWidth / 2);
        setHeight(AppConfig.screenHeight / 3);
        // Focusable, so the popup takes key and touch focus while it is shown.
        setFocusable(true);
        setAnimationStyle(R.style.PopupWindowBottomAnimation);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));

    }
}
