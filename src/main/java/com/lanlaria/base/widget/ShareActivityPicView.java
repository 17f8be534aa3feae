/*
 * A LinearLayout holding an inflated share layout for an activity entry, with pictures, title,
 * time range, address, status and description. initViews runs from both constructors, inflates the
 * layout and caches its views. setData then copies one NewsEntity into those views.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.base.entity.NewsEntity;

/**
 * Description 分享活动图片布局
 */

public class ShareActivityPicView extends LinearLayout {

    private Context context;
    private ImageView picView, qrView;
    private TextView titleView, timeView, addressView, statusView, infoView;

    public ShareActivityPicView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ShareActivityPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * data must not be null; each field goes straight into its view.
     */
    public void setData(final NewsEntity data) {
        picView.setImageBitmap(data.img);
        qrView.setImageBitmap(data.ewm);
        titleView.setText(data.title);
        timeView.setText(data.start_time + "-" + data.end_time);
        addressView.setText(data.address);

        statusView.setText(data.status_name);
        // Status 3 gets the theme_626262 colour, and every other status gets the gold one.
        statusView.setBackgroundColor(ContextCompat.getColor(context, data.status == 3 ? R.color.theme_626262 : R.color.theme_gold));
        infoView.setText(data.info_text);
    }

    private void initViews() {
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflating with a null root drops the layout's root layout params, so MATCH_PARENT params
        // are supplied when the view is added.
        View view = LayoutInflater.from(context).inflate(R.layout.view_activity_share, null);
        addView(view, ll);

        picView = view.findViewById(R.id.ivPic);
        qrView = view.findViewById(R.id.ivEwm);
        titleView = view.findViewById(R.id.tvTitle);
        timeView = view.findViewById(R.id.tvTime);
        addressView = view.findViewById(R.id.tvAddress);
        statusView = view.findViewById(R.id.btnTip);
        infoView = view.findViewById(R.id.tvDec);
    }
}
