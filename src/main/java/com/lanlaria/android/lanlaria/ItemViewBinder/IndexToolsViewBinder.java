/*
 * Binds one IndexToolEntity row as a tool strip: an enrolment banner plus manager, meeting-room
 * and printer entries, each of which starts a screen when clicked. The item's own fields are never
 * read. Every child view comes from the binding attached to the item view. The banner's visibility
 * comes from initEnterTips, which combines a flag stored through LoginSession with fields of
 * AppConfig.currentUser. Closing the banner writes that flag, so later binds keep the banner
 * hidden. Every click stream keeps only the first click in each 400 ms window, so a quick double
 * tap launches one screen.
 */
package com.lanlaria.android.lanlaria.ItemViewBinder;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.CommunityManagerActivity;
import com.lanlaria.android.lanlaria.activity.IdCardFirstActivity;
import com.lanlaria.android.lanlaria.activity.IdCardJoinTeamSearchActivity;
import com.lanlaria.android.lanlaria.activity.MeetingRoomActivity;
import com.lanlaria.android.lanlaria.common.JoinTeamDialog;
import com.lanlaria.android.lanlaria.databinding.ViewBinderIndexToolsBinding;
import com.lanlaria.android.lanlaria.entity.IndexToolEntity;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.utils.LoginSession;
import com.lanlaria.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class IndexToolsViewBinder extends ItemViewBinder<IndexToolEntity, IndexToolsViewBinder.ViewHolder> {
    private static final String TAG = "com.lanlaria.android.lanlaria.ItemViewBinder.IndexToolsViewBinder";
    /**
     * Used to start the tool screens and to host the join-team dialog. It is held for the binder's
     * whole lifetime.
     */
    private FragmentActivity activity;

    public IndexToolsViewBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating through DataBindingUtil attaches the binding to the root view, which is what
        // lets onBindViewHolder get it back with getBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()),
                R.layout.view_binder_index_tools, parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IndexToolEntity item) {
        ViewBinderIndexToolsBinding binder = DataBindingUtil.getBinding(holder.itemView);
        // Visibility is recomputed on every bind because the stored flag and the current user can
        // change between binds.
        initEnterTips(AppConfig.currentUser, binder.clEnter);
        // Routing goes by user state. namestate 1 with has_team_apply 1 opens the join-team
        // dialog. namestate 1 without it opens team search. A null user or any other namestate
        // starts the ID card flow.
        RxView.clicks(binder.clEnter).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (AppConfig.currentUser != null && AppConfig.currentUser.namestate == 1) {
                if (AppConfig.currentUser.has_team_apply == 1) {
                    JoinTeamDialog dialog = new JoinTeamDialog();
                    dialog.openDialogOrGoNext(activity);
                } else {
                    IdCardJoinTeamSearchActivity.launchTeamSearch(holder.itemView.getContext());
                }
            } else {
                IdCardFirstActivity.startActivity(holder.itemView.getContext());
            }
        });
        RxView.clicks(binder.ivEnterClose).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(o -> {
            closeEnterTips(binder.clEnter, View.GONE);
            // Storing "close" under this key gives initEnterTips a non-empty value, so the banner
            // stays hidden on later binds.
            LoginSession.putString("User_Token", "enter_tips", "close");
            ToastUtils.showToast("您可以去{我的}页面中找到自助入驻入口哦");
        });
        RxView.clicks(binder.tvManager).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(o -> activity.startActivity(new Intent(activity, CommunityManagerActivity.class)));
        RxView.clicks(binder.tvMeetingRoom).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(o -> activity.startActivity(new Intent(activity, MeetingRoomActivity.class)));
        RxView.clicks(binder.tvPrinter).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(o -> activity.startActivity(new Intent(activity, MeetingRoomActivity.class)));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * The banner shows only when no close flag is stored and the user is not both in a team and
     * verified. For example, a user with has_team 1 and namestate 1 never sees it, while a null
     * user sees it until it is closed.
     */
    private void initEnterTips(UserEntity user, View view) {
        String tip = LoginSession.getString("User_Token", "enter_tips");
        if (TextUtils.isEmpty(tip)) {
            if (user == null || user.has_team != 1 || user.namestate != 1) {
                closeEnterTips(view, View.VISIBLE);
            } else {
                closeEnterTips(view, View.GONE);
            }
        } else {
            closeEnterTips(view, View.GONE);
        }
    }

    /**
     * Applies whatever visibility it is given, so callers use it both to show and to hide the
     * banner.
     */
    private void closeEnterTips(View view, int visible) {
        view.setVisibility(visible);
    }
}
