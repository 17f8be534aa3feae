/*
 * Builds an invitation share card: both constructors inflate the view_invitation_share layout into
 * this LinearLayout and bind five child views. setData then copies an entity's image, title, time
 * range, address and status into them. initViews must run before setData, and both constructors
 * make sure it does.
 */
package com.lanlaria.android.lanlaria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.entity.NewsEntity;

public class ShareInvitationPicView extends LinearLayout {


    private ImageView picView;
    private TextView titleView;
    private TextView timeView;
    private TextView addressView;
    private TextView statusView;
    private Context context;

    public ShareInvitationPicView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ShareInvitationPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Each value goes to whichever view initViews bound to it, so the layout id decides where it
     * appears. The time text joins the two ends with a hyphen: a start of A and an end of B give
     * "A-B".
     */
    public void setData(NewsEntity entity) {
        picView.setImageBitmap(entity.img);
        titleView.setText(entity.title);
        timeView.setText(entity.start_time + "-" + entity.end_time);
        addressView.setText(entity.address);
        statusView.setText(entity.status_name);
    }

    private void initViews() {
        // -1 is MATCH_PARENT for both sides, so the inflated layout fills this view. Because the
        // layout is inflated with a null root and added here, these params apply instead of the
        // layout's own root params.
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_invitation_share, null);
        addView(view, layoutParams);
        this.picView = view.findViewById(R.id.iv_pic);
        this.titleView = view.findViewById(R.id.tv_address);
        this.timeView = view.findViewById(R.id.tv_name);
        this.addressView = view.findViewById(R.id.tv_time);
        this.statusView = view.findViewById(R.id.tv_interviewee);
    }
}
