/*
 * Shows a paged coupon list for status value 4, with an optional team, loading 12 items per page.
 * A pull to refresh sets PageIndex to 1 and a load-more increments it, and both then call
 * requestData. requestData builds a signed parameter map and posts it to /coupon/getList. On
 * success, the first page clears mList before the response is handed to loadCouponSuccess, and an
 * empty adapter shows the no-coupon view. On error, the state shown depends on whether the network
 * is connected.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.adapter.MyCouponAdapter;
import com.lanlaria.android.lanlaria.base.BaseListFragment;
import com.lanlaria.android.lanlaria.entity.AllCouponEntity;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.callback.EntityCallBack;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.SignUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class CouponExpiredFragment extends BaseListFragment {

    private Unbinder unbinder;
    private View view;
    private MyCouponAdapter mAdapter;


    public static CouponExpiredFragment getInstance() {
        // The no-argument factory clears the static teamId and attaches no arguments to the
        // fragment.
        teamId = "";
        return new CouponExpiredFragment();
    }

    /**
     * Sets the static teamId for every instance, not only the one returned; the request below reads
     * the team from the instance's own arguments.
     */
    public static CouponExpiredFragment getInstance(String teamId) {
        CouponExpiredFragment.teamId = teamId;
        CouponExpiredFragment fragment = new CouponExpiredFragment();
        Bundle args = new Bundle();
        args.putString("team_id", teamId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_coupon, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView assigns rvList, xRefreshView and viewRemind, which the listeners and the
        // request callbacks then use.
        initView();
        initXRefreshView(true, true);
        return view;
    }

    private void initView() {
        rvList = view.findViewById(R.id.rvCommunityChildList);
        xRefreshView = view.findViewById(R.id.xRefreshView);
        viewRemind = view.findViewById(R.id.viewRemind);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        xRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts again at page 1. For example, after pages 1 to 3 have loaded, a
                // pull sends page=1 and the next success drops the old items.
                PageIndex = 1;
                requestData();
            }
        });
        xRefreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is incremented before the request, so after page 1 the next call
                // sends page=2.
                PageIndex++;
                requestData();
            }
        });
    }

    private void requestData() {
        EntityCallBack<BaseEntity<AllCouponEntity>> callBack = new EntityCallBack<BaseEntity<AllCouponEntity>>(
                new TypeToken<BaseEntity<AllCouponEntity>>() {
                }.getType()) {
            @Override
            public void onSuccess(Response<BaseEntity<AllCouponEntity>> response) {
                // Clearing happens only on page 1, so a load-more keeps the items from earlier
                // pages.
                if (PageIndex == 1 && mList != null) {
                    mList.clear();
                }
                // The adapter is created on the first success and reused for every later page.
                if (mAdapter == null){
                    mAdapter = new MyCouponAdapter();
                }
                loadCouponSuccess(response.body(),mAdapter,1);
                // The check runs after loading, so the no-coupon view appears only when the
                // adapter holds no items at all.
                if (mAdapter.getData().size() == 0){
                    viewRemind.showNoCoupon(rvList);
                }
            }

            @Override
            public void onError(Response<BaseEntity<AllCouponEntity>> response) {
                super.onError(response);
                // A connected device shows the no-coupon state, and a disconnected one shows the
                // error state.
                if (NetUtils.isNetworkConnected()){
                    loadNoCoupon();
                }else {
                    loadError();
                }
            }
        };
        Map<String, String> map = new HashMap<>();
        map.put("status", "4");
        // team_id is sent only when getTeamId returns non-empty text; otherwise the request covers
        // coupons without a team filter.
        if (!TextUtils.isEmpty(getTeamId()))
            map.put("team_id", getTeamId());
        map.put("page_size", "12");
        map.put("page", String.valueOf(PageIndex));
        // The sign is worked out from the parameters above, so it has to be added last and
        // any new parameter must be put in before this line.
        map.put("sign", SignUtils.md5(SignUtils.buildSignedParams(map)));
        NetUtils.requestNet(this, "/coupon", "/getList", map, callBack);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }
}
