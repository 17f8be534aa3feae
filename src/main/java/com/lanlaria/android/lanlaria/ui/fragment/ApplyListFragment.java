/*
 * Builds a bare RecyclerView in code, fills it with a fresh ApplyListAdapter and asks the team
 * endpoint about the host activity's team. The team id comes from MyTeamActivity.teamId, so the
 * fragment works only inside that activity. The reply is the whole team record. Only its
 * apply_list is appended to the adapter, and only while the fragment is still attached and the
 * body reports success.
 */
package com.lanlaria.android.lanlaria.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.reflect.TypeToken;
import com.lanlaria.android.lanlaria.activity.MyTeamActivity;
import com.lanlaria.android.lanlaria.entity.MyTeamEntity;
import com.lanlaria.android.lanlaria.ui.adapter.ApplyListAdapter;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.callback.EntityCallBack;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.SignUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * The my-team screen's 待审核 tab (the leader's): the applications to join the screen's team that
 * wait for review.
 */
public class ApplyListFragment extends Fragment {
    private ApplyListAdapter adapter;

    public static ApplyListFragment getInstance() {
        return new ApplyListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView rvList = new RecyclerView(inflater.getContext());
        rvList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new ApplyListAdapter();
        rvList.setAdapter(adapter);
        // The cast throws ClassCastException if another activity hosts the fragment. The request
        // runs again each time the view is created.
        requestApplications(((MyTeamActivity) getActivity()).teamId);
        return rvList;
    }

    private void requestApplications(String teamId) {
        Map<String, String> params = new HashMap<>();
        params.put("team_id", teamId);
        // The sign is computed while the map holds only team_id, so moving this line up or adding
        // params after it changes what is signed.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));
        NetUtils.requestNet(this, "/team", "/getTeamInfo", params,
                new EntityCallBack<BaseEntity<MyTeamEntity>>(new TypeToken<BaseEntity<MyTeamEntity>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<BaseEntity<MyTeamEntity>> response) {
                        // isAdded skips replies that arrive after the fragment is detached, when
                        // getContext would return null.
                        if (isAdded() && response.body().isSuccess(getContext())) {
                            // Appends rather than replaces; the adapter is created anew with each
                            // view, so it starts empty.
                            adapter.getData().addAll(response.body().getData().apply_list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
