/*
 * Lists team members as rows with an avatar, a name and a role label, and each row carries a
 * SlidingMenu with transfer and delete actions. The adapter also serves as the SlidingMenuHolder
 * for those menus, keeping track of the one open menu and the one being scrolled. Confirming an
 * action closes the open menu and posts a JoinTeamApplyEvent with status 3 for a transfer or 4 for
 * a delete.
 */
package com.lanlaria.android.lanlaria.ui.adapter;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.entity.TeamMemberEntity;
import com.lanlaria.android.lanlaria.event.JoinTeamApplyEvent;
import com.lanlaria.base.widget.SlidingMenu;
import com.lanlaria.callback.SlidingMenuHolder;
import com.lanlaria.utils.DialogUtils;
import com.lanlaria.utils.ConfirmCallback;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MemberListAdapter extends BaseQuickAdapter<TeamMemberEntity, BaseViewHolder> implements SlidingMenuHolder {
    /**
     * mOpenMenu is the menu currently slid open; mScrollingMenu is the one being dragged; both are
     * shared by all rows.
     */
    private SlidingMenu mOpenMenu, mScrollingMenu;

    /**
     * Passed to every row's SlidingMenu to allow or block sliding it open.
     */
    private boolean isCanSlideOpen = true;

    public MemberListAdapter(boolean isCanSlideOpen) {
        super(R.layout.adapter_member_list);
        this.isCanSlideOpen = isCanSlideOpen;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamMemberEntity data) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.mine_default_header);

        Glide.with(mContext).load(data.portrait)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(options)
                .into((ImageView) holder.getView(R.id.ivPic));

        holder.setText(R.id.tvName, data.name);

        // is_leader 1 shows the admin label; any other value shows the member label.
        holder.setText(R.id.tvType, data.is_leader == 1 ? "管理员" : "成员");

        SlidingMenu slidingMenu = holder.getView(R.id.slidingMenu);
        if (slidingMenu != null)
            slidingMenu.setAdapter(isCanSlideOpen, this);

        // Clicks are throttled to one per second, so a quick double tap opens one confirm dialog.
        RxView.clicks(holder.getView(R.id.ivTransfer))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(obj -> {
                    openDialog((FragmentActivity) holder.itemView.getContext(), 3, data.member_id);
                });

        RxView.clicks(holder.getView(R.id.ivDelete))
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(ob -> {
                    openDialog((FragmentActivity) holder.itemView.getContext(), 4, data.member_id);
                });


    }

    public void holdOpenMenu(SlidingMenu openMenu) {
        mOpenMenu = openMenu;
    }

    public void closeOpenMenu() {
        // The reference is cleared only when the menu was actually open; a closed menu stays held.
        if (mOpenMenu != null && mOpenMenu.isOpened()) {
            mOpenMenu.closeMenu();
            mOpenMenu = null;
        }
    }

    public SlidingMenu getScrollingMenu() {
        return mScrollingMenu;
    }

    public void setScrollingMenu(SlidingMenu scrollingMenu) {
        mScrollingMenu = scrollingMenu;
    }

    // The row's SlidingMenu reaches its holder under these names.
    @Override
    public void setMenu(SlidingMenu menu) {
        holdOpenMenu(menu);
    }

    @Override
    public void close() {
        closeOpenMenu();
    }

    @Override
    public SlidingMenu getMenu() {
        return getScrollingMenu();
    }

    @Override
    public void attachMenu(SlidingMenu menu) {
        setScrollingMenu(menu);
    }

    private void openDialog(FragmentActivity context, int status, String memberId) {
        // Status 4 shows the delete question; any other status, here only 3, shows the transfer
        // question.
        DialogUtils.showBaseDialog(context, "提示", status == 4 ? "确认将该成员删除？" : "确定将管理员权限移交给该成员", "取消", "确定", new ConfirmCallback() {
            @Override
            public void onConfirm() {
                // The slid-open menu is closed before the event is posted, so the row is back in
                // place when the list reacts.
                closeOpenMenu();
                EventBus.getDefault().post(new JoinTeamApplyEvent(memberId, status));
            }

            @Override
            public void onCancel() {

            }
        });

    }
}
