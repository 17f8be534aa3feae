/*
 * Builds an activity's share picture. initView inflates view_activity_share into this layout and
 * looks up its image and text views, and setData fills them from a NewsEntity. setData must be
 * given a non-null entity, since every field is read directly. The bitmaps are set as the entity
 * holds them.
 */
package com.lanlaria.android.lanlaria.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.entity.NewsEntity;

public class ShareActivityPicView extends LinearLayout {
    private TextView timeView, addressView, titleView, statusView,infoView;
    private ImageView picView,ewmView;
    private Context context;
    public ShareActivityPicView(Context context) {
        super(context);
        // This must be assigned before initView, which inflates from this field.
        this.context=context;
        initView();
    }

    public ShareActivityPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    public void setData(NewsEntity entity){
        picView.setImageBitmap(entity.img);
        ewmView.setImageBitmap(entity.ewm);
        titleView.setText(entity.title);
        // Start and end times are joined by a hyphen, so "10:00" and "12:00" show as
        // "10:00-12:00".
        timeView.setText(entity.start_time+"-"+entity.end_time);
        addressView.setText(entity.address);
        statusView.setText(entity.status_name);
        // status 3 selects theme_626262, and any other value selects theme_gold.
        statusView.setBackgroundColor(ContextCompat.getColor(context,entity.status==3?R.color.theme_626262:R.color.theme_gold));
        infoView.setText(entity.info_text);
    }

    private void initView() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The layout is inflated without a parent, so the added MATCH_PARENT params decide its
        // size in both directions.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_activity_share, null);
        addView(rootView, params);

        picView= (ImageView) rootView.findViewById(R.id.ivPic);
        ewmView= (ImageView) rootView.findViewById(R.id.ivEwm);
        titleView = (TextView) rootView.findViewById(R.id.tvTitle);
        timeView = (TextView) rootView.findViewById(R.id.tvTime);
        addressView = (TextView) rootView.findViewById(R.id.tvAddress);
        statusView = (TextView) rootView.findViewById(R.id.btnTip);
        infoView = (TextView) rootView.findViewById(R.id.tvDec);
    }

}
