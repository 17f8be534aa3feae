/*
 * Binds a team search result row and lets the user apply to join that team. bindTeam sets the
 * entity on the data-bound layout and wires a throttled join button to applyJoinTeam, which posts
 * a signed team_id request. On a successful response, the item is marked as applied and rebound so
 * the row shows the change, and two EventBus events announce the application. A failed result or a
 * network error shows a toast instead.
 */
package com.lanlaria.android.lanlaria.binder;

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
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.callback.BaseEntityCallback;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.HttpClient2;
import com.lanlaria.teamcenter.event.TeamEventHolder;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class JoinTeamBinder extends ItemViewBinder<SearchTeamEntity, JoinTeamBinder.JoinTeamHolder> {

  @Override
  @NonNull
  protected JoinTeamHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return inflateHolder(inflater, parent);
  }

  @NonNull
  protected JoinTeamHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    LayoutInflater layoutInflater = LayoutInflater.from(inflater.getContext());
    ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.adapter_join_team_list_white, parent, false);
    return new JoinTeamHolder(binding.getRoot());
  }

  @Override
  protected void onBindViewHolder(@NonNull JoinTeamHolder holder, @NonNull SearchTeamEntity item) {
    bindTeam(holder, item);
  }

  protected void bindTeam(@NonNull JoinTeamHolder holder, @NonNull SearchTeamEntity item) {
    AdapterJoinTeamListWhiteBinding binding = DataBindingUtil.getBinding(holder.itemView);
    binding.setEntity(item);
    // Applies the entity to the views immediately rather than on the next frame, so a recycled row
    // does not briefly show the previous team.
    binding.executePendingBindings();

    // throttleFirst lets one click through per 400 ms, so a quick double tap sends a single join
    // request.
    RxView.clicks(binding.btnJoin).throttleFirst(400, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
      applyJoinTeam(binding, item.id,item,holder.itemView.getContext());
    });
  }

  private void applyJoinTeam(AdapterJoinTeamListWhiteBinding binding,String id,SearchTeamEntity item, Context context) {
    BaseEntityCallback<BaseEntity<SearchTeamEntity>> callback =
        new BaseEntityCallback<BaseEntity<SearchTeamEntity>>((new TypeToken<BaseEntity<SearchTeamEntity>>() {
        }).getType()) {
          @Override
          public void onSuccess(Response<BaseEntity<SearchTeamEntity>> response) {
            BaseEntity<SearchTeamEntity> data = response.body();
            // isSuccess takes the context. When it returns false, the server's message is shown as
            // a toast and the item is left unchanged.
            if (data.isSuccess(context)) {
              // has_apply is set on the list's own entity, so the applied state persists when this
              // row is rebound later, and setEntity refreshes the bound views now.
              item.has_apply = 1;
              binding.setEntity(item);
              EventBus.getDefault().post(new EventMessage(EventMessage.EventType.TeamApplySuccess));
              EventBus.getDefault().post(new TeamEventHolder());
            } else {
              ToastUtils.show(data.getMessage(), context, false, 0);
            }
          }

          @Override
          public void onError(Response<BaseEntity<SearchTeamEntity>> response) {
            // The base callback's error handling runs first, and then a generic connection-failure
            // toast is shown.
            super.onError(response);
            ToastUtils.show(context.getString(R.string.connect_request_fail), context, false, 0);
          }
        };
    Map<String, String> params = new HashMap<>();
    params.put("team_id", id);
    // the signature is computed over the parameters and added to the same map
    String sign = SignUtils.md5(SignUtils.buildSignedParams(params));
    // The signature is taken before this put, so it is built from team_id alone and does not cover
    // its own value.
    params.put("sign", sign);
    HttpClient2.post(this, "", "/team_apply_by_team_id", params, callback);
  }

  class JoinTeamHolder extends RecyclerView.ViewHolder {

    public JoinTeamHolder(View itemView) {
      super(itemView);
    }
  }


}
