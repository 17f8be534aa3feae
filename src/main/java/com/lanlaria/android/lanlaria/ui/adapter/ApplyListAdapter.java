package com.lanlaria.android.lanlaria.ui.adapter;

import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.entity.TeamMemberEntity;
import com.lanlaria.android.lanlaria.event.JoinTeamApplyEvent;

import org.greenrobot.eventbus.EventBus;

public class ApplyListAdapter extends BaseQuickAdapter<TeamMemberEntity, BaseViewHolder> {
    public ApplyListAdapter() {
        super(R.layout.adapter_apply_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamMemberEntity data) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.mine_default_header);

        // Loads the avatar as a circle and shows the default header until it is ready.
        Glide.with(mContext).load(data.portrait)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(options)
                .into((ImageView) holder.getView(R.id.ivPic));

        holder.setText(R.id.tvName, data.name);

        CompoundButton compoundButton = holder.getView(R.id.tvType);

        // A new subscription is made on every bind and earlier ones are never disposed, so a
        // recycled row can post for more than one member. Checked sends status 1, unchecked sends
        // 2; the current state that checkedChanges emits on subscribe is skipped.
        RxCompoundButton.checkedChanges(compoundButton)
                .skipInitialValue()
                .subscribe(aBoolean -> EventBus.getDefault().post(new JoinTeamApplyEvent(data.member_id, aBoolean ? 1 : 2)));
    }
}
