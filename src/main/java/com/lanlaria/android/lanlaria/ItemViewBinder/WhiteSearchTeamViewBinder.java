/*
 * Binds each searched team into a white-themed list row and lets the user apply to join it from
 * the row's button. onCreateViewHolder inflates the row through data binding so that
 * onBindViewHolder can fetch the same binding back from the item view, fill it with the entity and
 * wire the join button. A tap sends a signed request carrying the team id. On success the entity
 * is marked as applied, the row is rebound and a JoinTeamEvent is posted on the default EventBus;
 * otherwise a toast shows the server message or a connection failure.
 */
package com.lanlaria.android.lanlaria.ItemViewBinder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.AdapterJoinTeamListWhiteBinding;
import com.lanlaria.android.lanlaria.entity.SearchTeamEntity;
import com.lanlaria.android.lanlaria.event.JoinTeamEvent;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.callback.EntityCallBack;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class WhiteSearchTeamViewBinder extends ItemViewBinder<SearchTeamEntity, WhiteSearchTeamViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        // Inflating through DataBindingUtil attaches the binding to the root view, which lets
        // getBinding in onBindViewHolder find it later; attachToParent is false because
        // RecyclerView adds the view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()),
                R.layout.adapter_join_team_list_white, parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SearchTeamEntity item) {
        AdapterJoinTeamListWhiteBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setEntity(item);
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous item's data.
        binding.executePendingBindings();
        // throttleFirst passes the first tap and drops any others for 400 ms, so taps at 0, 200
        // and 500 ms send two requests, at 0 and 500 ms.
        RxView.clicks(binding.btnJoin).throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> requestJoinData(binding,item.id,item,holder.itemView.getContext()));
    }

    /**
     * 请求加入数据
     */
    private void requestJoinData(AdapterJoinTeamListWhiteBinding binding, String teamId,SearchTeamEntity searchTeamEntity,Context context) {
        EntityCallBack<BaseEntity<SearchTeamEntity>> callBack =
                new EntityCallBack<BaseEntity<SearchTeamEntity>>(new TypeToken<BaseEntity<SearchTeamEntity>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<BaseEntity<SearchTeamEntity>> response) {
                        BaseEntity<SearchTeamEntity> baseEntity = response.body();
                        if (baseEntity.isSuccess(context)) {
                            // Sets the value on the list's own entity, so the applied state is
                            // still there when the row is recycled and bound again; the next line
                            // rebinds to refresh the visible row.
                            searchTeamEntity.has_apply = 1;
                            binding.setEntity(searchTeamEntity);
                            EventBus.getDefault().post(new JoinTeamEvent());
                        }else{
                            ToastUtils.show(baseEntity.getMessage(), context, false, 0);
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity<SearchTeamEntity>> response) {
                        super.onError(response);
                        ToastUtils.show(context.getString(R.string.connect_request_fail), context, false, 0);
                    }
                };
        Map<String, String> params = new HashMap<>();
        params.put("team_id", teamId);
        // The signature is computed over the params before "sign" itself is added, so the key is
        // not part of its own input.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));
        NetUtils.requestNet(WhiteSearchTeamViewBinder.this, "/team", "/teamApplyByTeamId", params, callBack);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
