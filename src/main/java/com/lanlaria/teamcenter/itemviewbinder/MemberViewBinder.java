/*
 * Renders one team member row with a sliding menu for transferring admin rights or deleting the
 * member. Binding loads a round avatar, shows the nick name and name, and colours a role label by
 * is_leader. It also hands the sliding menu this binder as its SlidingMenuHolder and wires the
 * menu's two buttons to a confirm dialog. On confirm the binder closes the open menu and posts a
 * MemberActionEvent, leaving the actual change to EventBus subscribers. One binder instance serves
 * every row, so currentMenu and boundMenu hold only the last menu reported to it.
 */
package com.lanlaria.teamcenter.itemviewbinder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.base.widget.SlidingMenu;
import com.lanlaria.callback.SlidingMenuHolder;
import com.lanlaria.teamcenter.R;
import com.lanlaria.teamcenter.databinding.TeamAdapterMemberListBinding;
import com.lanlaria.teamcenter.entity.TeamMemberEntity;
import com.lanlaria.teamcenter.event.MemberActionEvent;
import com.lanlaria.utils.ConfirmCallback;
import com.lanlaria.utils.DialogUtils;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * 团队成员列表项，带侧滑菜单
 */

public class MemberViewBinder extends ItemViewBinder<TeamMemberEntity, MemberViewBinder.MemberViewHolder> implements SlidingMenuHolder {
    private SlidingMenu currentMenu;//当前状态处于打开状态的Menu
    private SlidingMenu boundMenu;//当前Binder绑定的Menu
    /**
     * This defaults to true, but the only constructor always overwrites it with its argument.
     */
    private boolean menuEnabled = true;

    @Override
    protected void onBindViewHolder(@NonNull MemberViewHolder holder, @NonNull TeamMemberEntity data) {
        bindMemberItem(holder, data);
    }

    @Override
    @NonNull
    protected MemberViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }


    public MemberViewBinder(boolean menuEnabled) {
        this.menuEnabled = menuEnabled;
    }

    /**
     * @param inflater LayoutInflater
     * @param parent   ViewGroup
     * @return MemberViewHolder
     */
    @NonNull
    protected MemberViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        //载入列表项布局
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.team_adapter_member_list, parent, false);
        return new MemberViewHolder(binding.getRoot());
    }

    /**
     * 绑定ViewHolder
     *
     * @param holder ViewHolder
     * @param entity TeamMemberEntity
     */
    protected void bindMemberItem(@NonNull MemberViewHolder holder, @NonNull TeamMemberEntity entity) {
        // This is non-null only because inflateViewHolder created the row view through
        // DataBindingUtil.
        TeamAdapterMemberListBinding binding = DataBindingUtil.getBinding(holder.itemView);
        //头像
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.mine_default_header);
        // Shows the default header while loading, then the portrait cropped to a circle.
        Glide.with(holder.itemView.getContext()).load(entity.portrait).apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(requestOptions).into(binding.memberItem.picView);
        //昵称
        binding.memberItem.nickNameText.setText(entity.nick_name);
        //成员名称
        binding.memberItem.nameText.setText(entity.name);
        //0不是，1是
        if (entity.is_leader == 1) {
            binding.memberItem.typeText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.theme_gold));
            binding.memberItem.typeText.setText("管理员");
        } else {
            // Any is_leader other than 1, including 0 or an unset field, shows the gray member
            // label.
            binding.memberItem.typeText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_gray));
            binding.memberItem.typeText.setText("成员");
        }
        //侧滑
        if (binding.slidingMenu != null) {
            // The sliding menu view may be absent from the binding, so it is checked before
            // menuEnabled and this holder are passed to it.
            binding.slidingMenu.setAdapter(menuEnabled, this);
        }
        // Each button accepts one click per 1000 ms, so a fast double tap opens one dialog;
        // actionType 3 here means transfer admin.
        RxView.clicks(binding.transferItem.transferText)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    //移交管理员
                    showMemberActionDialog((FragmentActivity) holder.itemView.getContext(), 3, entity.member_id);
                });
        // actionType 4 means delete, and it is the only value that selects the delete wording in
        // showMemberActionDialog.
        RxView.clicks(binding.transferItem.deleteText)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    //删除
                    showMemberActionDialog((FragmentActivity) holder.itemView.getContext(), 4, entity.member_id);
                });


    }

    @Override
    public void setMenu(SlidingMenu menu) {
        // Records the menu that is now open so that close() can shut it later.
        this.currentMenu = menu;
    }

    @Override
    public void close() {
        // Does nothing unless a menu was recorded and is still open; clearing the reference
        // afterwards makes a repeated call a no-op.
        if (currentMenu != null && currentMenu.isOpened()) {
            currentMenu.closeMenu();
            currentMenu = null;
        }
    }

    @Override
    public SlidingMenu getMenu() {
        // Returns the menu bound through attachMenu, not the open one recorded by setMenu.
        return boundMenu;
    }

    @Override
    public void attachMenu(SlidingMenu menu) {
        this.boundMenu = menu;
    }

    /**
     * 成员操作确认弹窗
     *
     * @param activity   Context
     * @param actionType 3移交管理员 4删除
     * @param memberId   成员id
     */
    private void showMemberActionDialog(FragmentActivity activity, int actionType, String memberId) {
        // The cast requires the row's context to be a FragmentActivity; any actionType other than
        // 4 gets the admin-transfer message.
        DialogUtils.showBaseDialog(activity,
                "提示",
                actionType == 4 ? "确认将该成员删除？" : "确定将管理员权限移交给该成员",
                "取消",
                "确定",
                new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Closes the recorded open menu, if there is one, before posting; nothing
                        // else is done locally.
                        close();
                        EventBus.getDefault().post(new MemberActionEvent(memberId, actionType));
                    }

                    // Cancelling posts nothing and leaves the menu open.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    class MemberViewHolder extends RecyclerView.ViewHolder {
        public MemberViewHolder(View itemView) {
            super(itemView);
        }
    }
}
