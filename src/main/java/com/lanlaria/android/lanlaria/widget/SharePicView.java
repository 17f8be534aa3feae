/*
 * Builds a shareable card showing a room's picture, name, date, address and lock opening time,
 * along with the current user's name and phone. initViews inflates view_share into this
 * LinearLayout and binds seven child views. setData fills them from a SharePicEntity and from the
 * user held in AppConfig, and sizes the picture before setting the bitmap. setData reads
 * AppConfig.currentUser, so a user must be loaded before it is called.
 */
package com.lanlaria.android.lanlaria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.entity.SharePicEntity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.utils.LoginSession;

public class SharePicView extends LinearLayout {


    private ImageView picView;
    private TextView roomNameView;
    private TextView timeView;
    private TextView addressView;
    private TextView lockOpenTimeView;
    private TextView peopleNameView;
    private TextView peopleTelView;
    private Context context;


    public SharePicView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public SharePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public void setData(SharePicEntity entity) {
        // The picture is stretched to the full screen width at a 16:9 ratio using integer math.
        // For example, a 1080 px screen gives 1080 x 607, because 9720 / 16 = 607.5 is truncated.
        ViewGroup.LayoutParams layoutParams = picView.getLayoutParams();
        layoutParams.width = AppConfig.screenWidth;
        layoutParams.height = AppConfig.screenWidth * 9 / 16;
        picView.setLayoutParams(layoutParams);
        picView.setImageBitmap(entity.getImg());
        roomNameView.setText(entity.getRoomName());
        timeView.setText(entity.getDate());
        addressView.setText(entity.getAddress());
        lockOpenTimeView.setText(entity.getLockEnableTime());
        // Name and phone come from the global current user, not from the entity. The phone number
        // passes through LoginSession.maskPhone before it is shown.
        peopleNameView.setText(AppConfig.currentUser.name);
        peopleTelView.setText(LoginSession.maskPhone(AppConfig.currentUser.tel));
    }

    private void initViews() {
        // -1 is MATCH_PARENT, so the inflated view_share fills this layout. The null root means
        // these params replace the layout's own.
        LayoutParams layoutParams = new LayoutParams(-1, -1);
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_share, null);
        addView(view, layoutParams);
        this.picView = view.findViewById(R.id.ivPic);
        this.roomNameView = view.findViewById(R.id.tvRoomName);
        this.timeView = view.findViewById(R.id.tvTime);
        this.addressView = view.findViewById(R.id.tvAddress);
        this.lockOpenTimeView = view.findViewById(R.id.tvLockOpenTime);
        this.peopleNameView = view.findViewById(R.id.tvPeopleName);
        this.peopleTelView = view.findViewById(R.id.tvPeopleTel);
    }
}
