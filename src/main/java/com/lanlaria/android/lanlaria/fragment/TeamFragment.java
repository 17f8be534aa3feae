/*
 * Shows teams in a paged two-column grid with pull-to-refresh and load-more. Each page is fetched
 * from the "/getTeamList" endpoint using a signed parameter map. Refresh resets the inherited
 * PageIndex to 1 and load-more advances it, and both then call requestTeamData. Its callback
 * passes results to the inherited loadSuccess or loadError and reattaches the click listener that
 * opens TeamDetailActivity. The ButterKnife binding made in onCreateView is released in
 * onDestroyView.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.activity.TeamDetailActivity;
import com.lanlaria.android.lanlaria.adapter.TeamListAdapter;
import com.lanlaria.android.lanlaria.base.BaseListFragment;
import com.lanlaria.android.lanlaria.entity.TeamEntity;
import com.lanlaria.utils.DensityUtils;
import com.lanlaria.android.lanlaria.widget.GridSpacingItemDecoration;
import com.lanlaria.android.lanlaria.widget.RemindView;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.callback.EntityCallBack;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @use 团队Fragment
 */
public class TeamFragment extends BaseListFragment {

    /**
     * Set in onCreateView and unbound in onDestroyView, so a view must have been created before it
     * is destroyed.
     */
    private Unbinder unbinder;
    private View view;
    /**
     * Stays null until the first response arrives, when a callback creates it; setTeamListListener
     * needs it to be non-null.
     */
    private TeamListAdapter teamListAdapter;

    public static TeamFragment getInstance() {
        return new TeamFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_child_community, container, false);
        unbinder = ButterKnife.bind(this, view);

        initCommonView();
        // Runs after initCommonView, which assigns the inherited rvList, xRefreshView and
        // viewRemind fields.
        initXRefreshView(true, true);
        return view;
    }

    private void initCommonView() {
        rvList = (RecyclerView) view.findViewById(R.id.rvCommunityChildGrid);
        xRefreshView = (SmartRefreshLayout) view.findViewById(R.id.xRefreshView);
        viewRemind = (RemindView) view.findViewById(R.id.viewRemind);
        // The column count 2 here matches the span count passed to GridSpacingItemDecoration,
        // whose 8dp gap is converted to pixels.
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dpToPx(8.0F), false));
        xRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes onSuccess clear the old items and lets the request
                // fall back to the cache.
                PageIndex = 1;
                requestTeamData();
            }
        });
        xRefreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, so after page 1 has loaded, load-more asks for
                // page 2.
                PageIndex++;
                requestTeamData();
            }
        });
    }

    private void requestTeamData() {

        EntityCallBack entityCallBack = new EntityCallBack<BaseEntity<List<TeamEntity>>>(
                new TypeToken<BaseEntity<List<TeamEntity>>>() {
                }.getType()) {

            @Override
            public void onCacheSuccess(Response<BaseEntity<List<TeamEntity>>> response) {
                super.onCacheSuccess(response);
                // A cached result means the network request failed, so the loading indicator is
                // finished with false and a connection toast is shown.
                loadComplete(false);
                ToastUtils.showConnectFail(getActivity());
                // Steps back a load-more increment so the next attempt asks for the same page
                // again; for example, 3 becomes 2.
                if (PageIndex > 1) {
                    PageIndex--;
                }
                // Cached data is used only when no list exists yet, so it never replaces items
                // already loaded. It passes 2 here, where onSuccess passes 1.
                if (mList == null) {
                    if (teamListAdapter == null) {
                        teamListAdapter = new TeamListAdapter();
                    }
                    loadSuccess(response.body(), teamListAdapter, 2);
                    setTeamListListener();
                }
            }

            @Override
            public void onSuccess(Response<BaseEntity<List<TeamEntity>>> response) {
                // On page 1 the old items are cleared first, so a refresh replaces the list
                // instead of appending to it.
                if (PageIndex == 1) {
                    if (mList != null) {
                        mList.clear();
                        teamListAdapter.notifyDataSetChanged();
                    }
                }
                if (teamListAdapter == null) {
                    teamListAdapter = new TeamListAdapter();
                }
                loadSuccess(response.body(), teamListAdapter, 1);
                setTeamListListener();
            }

            @Override
            public void onError(Response<BaseEntity<List<TeamEntity>>> response) {
                super.onError(response);
                loadError();
            }
        };

        // Only the first page reads the cache when the request fails; later pages never use it.
        CacheMode cacheMode = PageIndex == 1 ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;

        Map<String, String> sign = new HashMap<>();
        // Each page asks for 12 teams.
        sign.put("limit", "12");
        sign.put("page", String.valueOf(PageIndex));
        // The signature is computed from the map while it holds only limit and page, so "sign"
        // must be added last.
        sign.put("sign", SignUtils.md5(SignUtils.buildSignedParams(sign)));
        NetUtils.requestNetWithCache(this, "/lanlaria", "/getTeamList", sign, entityCallBack, cacheMode, "team_list");
    }

    private void setTeamListListener() {
        teamListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Finds the clicked team in the inherited mList by adapter position and sends it
                // to the detail screen as the "teamEntity" extra.
                TeamEntity teamEntity = (TeamEntity) mList.get(position);
                Intent intent = new Intent(getActivity(), TeamDetailActivity.class);
                intent.putExtra("teamEntity", teamEntity);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding created in onCreateView.
        unbinder.unbind();
    }
}
