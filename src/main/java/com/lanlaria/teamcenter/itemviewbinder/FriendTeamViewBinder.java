/*
 * Renders one friend-team row in a MultiType RecyclerView list. onCreateViewHolder inflates the
 * data-bound layout. onBindViewHolder then sets the entity on the binding, feeds member portraits
 * and the team's user count to the avatar strip, and wires a throttled click that opens the team
 * detail screen for that team id. The holder carries no fields, so all view access goes through
 * the binding attached to the row's root view.
 */
package com.lanlaria.teamcenter.itemviewbinder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.teamcenter.R;
import com.lanlaria.teamcenter.databinding.TeamFriendTeamViewBinderBinding;
import com.lanlaria.teamcenter.entity.FriendTeamEntity;
import com.lanlaria.teamcenter.entity.TeamMemberFaceEntity;
import com.lanlaria.teamcenter.ui.activity.TeamDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class FriendTeamViewBinder extends ItemViewBinder<FriendTeamEntity, FriendTeamViewBinder.FriendTeamViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull FriendTeamViewHolder holder, @NonNull FriendTeamEntity friendTeamEntity) {
        bindFriendTeam(holder, friendTeamEntity);
    }

    @Override
    @NonNull
    protected FriendTeamViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateViewHolder(inflater, parent);
    }

    /**
     * @param inflater LayoutInflater
     * @param parent   ViewGroup
     * @return FriendTeamViewHolder
     */
    @NonNull
    protected FriendTeamViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        //载入列表项布局
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.team_friend_team_view_binder, parent, false);
        // The holder wraps the binding's root, so bindFriendTeam can recover the binding later
        // with DataBindingUtil.getBinding.
        return new FriendTeamViewHolder(binding.getRoot());
    }

    /**
     * 绑定ViewHolder
     *
     * @param holder ViewHolder
     * @param entity FriendTeamEntity
     */
    protected void bindFriendTeam(@NonNull FriendTeamViewHolder holder, @NonNull FriendTeamEntity entity) {
        // This returns a binding only because inflateViewHolder created the view through
        // DataBindingUtil; a root built any other way would give null here.
        TeamFriendTeamViewBinderBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setEntity(entity);
        List<String> facesList = new ArrayList<>();
        // A null or empty user list leaves facesList empty, so the strip gets no portraits but
        // still gets the reported team_user_count.
        if (entity.getTeam_user_list() != null && !entity.getTeam_user_list().isEmpty()) {
            for (TeamMemberFaceEntity temp : entity.getTeam_user_list()) {
                facesList.add(temp.getPortrait());
            }
        }
        binding.memberPicsView.showFaces(facesList, 32, entity.getTeam_user_count(), 28, 5);
        // throttleFirst passes the first click and drops any more within 600 ms, so a double tap
        // opens the detail screen once.
        RxView.clicks(binding.rootLayout)
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(event -> {
                    TeamDetailActivity.Companion.start(holder.itemView.getContext(), entity.getTeam_id());
                });
    }

    class FriendTeamViewHolder extends RecyclerView.ViewHolder {
        public FriendTeamViewHolder(View itemView) {
            super(itemView);
        }
    }
}
