/*
 * Shows one VisitorLockEntity per row and toggles its is_auth flag in place on the entity when the
 * row is tapped. The owning activity is consulted at bind time and again at tap time through
 * getAuthOpenState, where 1 means authorization is open. After each toggle the activity is told
 * through updateAuthButton, so it sees the choices by reading the same entity objects.
 */
package com.lanlaria.android.lanlaria.ItemViewBinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.VisitorAccessAuthLockActivity;
import com.lanlaria.base.entity.VisitorLockEntity;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 访客可授权的一道门：勾选即授权（is_auth 1）；授权未开放时不可勾选
 */
public class VisitorLockItemBinder extends ItemViewBinder<VisitorLockEntity, VisitorLockItemBinder.ViewHolder> {
    /**
     * Kept for the binder's lifetime to read the open state and to refresh the activity's button.
     */
    private final VisitorAccessAuthLockActivity activity;

    public VisitorLockItemBinder(VisitorAccessAuthLockActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.view_binder_visitor_lock, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull VisitorLockEntity item) {
        holder.name.setText(item.getLock_door_name());
        holder.auth.setChecked(item.is_auth() == 1);
        // The checkbox is disabled whenever the open state is anything other than 1.
        holder.auth.setEnabled(activity.getAuthOpenState() == 1);
        holder.itemView.setOnClickListener(v -> {
            // The state is read again here because it can change after the row was bound.
            if (activity.getAuthOpenState() != 1) return;
            // Any value other than 1 counts as not authorized and flips to 1; a value of 1 flips
            // to 0.
            item.set_auth(item.is_auth() == 1 ? 0 : 1);
            holder.auth.setChecked(item.is_auth() == 1);
            activity.updateAuthButton();
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        /**
         * Both views are found once per holder and reused on every bind.
         */
        final CheckBox auth;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_door_name);
            auth = itemView.findViewById(R.id.cb_auth);
        }
    }
}
