/*
 * Shows the paged list of used coupons, for everyone or for one team, in a pull-to-refresh layout.
 * onCreateView only binds and configures the views, and requestData is called only from the
 * refresh and load-more listeners, which first set PageIndex to 1 or advance it. Each request
 * sends status 3, an optional team_id, page size 12, the page number and an MD5 sign to the coupon
 * list endpoint. The callback feeds a single, lazily created adapter through loadCouponSuccess and
 * shows the remind view when it stays empty; no loading state is shown or dismissed here.
 */
package com.lanlaria.android.lanlaria.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lanlaria.android.lanlaria.widget.RemindView;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.callback.EntityCallBack;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.SignUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 已使用卡券
 */
public class CouponUseredFragment extends BaseListFragment {

    /**
     * Root view inflated in onCreateView; initView finds the list, the refresh layout and the
     * remind view inside it.
     */
    private View view;
    private Unbinder unbinder;

    /**
     * Built on the first successful response and then reused, so later pages are loaded into the
     * same adapter.
     */
    private MyCouponAdapter mAdapter;

    public static CouponUseredFragment getInstance() {
        // teamId is static, so clearing it here affects every fragment that reads it.
        teamId = "";
        return new CouponUseredFragment();
    }

    public static CouponUseredFragment getInstance(String teamID) {
        // getInstance("7") sets the static teamId to "7" and also stores "7" as this fragment's
        // "team_id" argument.
        teamId = teamID;
        CouponUseredFragment fragment = new CouponUseredFragment();
        Bundle args = new Bundle();
        args.putString("team_id", teamID);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_coupon, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView runs first because it assigns rvList, xRefreshView and viewRemind, which the
        // request callback reads.
        initView();
        initXRefreshView(true, true);
        return view;
    }

    private void initView() {
        rvList = (RecyclerView) view.findViewById(R.id.rvCommunityChildList);
        xRefreshView = (SmartRefreshLayout) view.findViewById(R.id.xRefreshView);
        viewRemind = (RemindView) view.findViewById(R.id.viewRemind);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setItemAnimator(new DefaultItemAnimator());  //adapter notifyChange 生效
        rvList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // 设置刷新及加载更多监听
        xRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 tells onSuccess to clear mList, so a refresh replaces the rows instead of
                // adding to them.
                PageIndex = 1;
                requestData();
            }
        });
        xRefreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, so after page 2 has loaded the next load-more
                // sends page 3.
                PageIndex++;
                requestData();
            }
        });
    }

    /**
     * Builds one request for the current PageIndex; the same callback shape serves both refresh
     * and load-more.
     */
    private void requestData() {

        EntityCallBack<BaseEntity<AllCouponEntity>> callback =
                new EntityCallBack<BaseEntity<AllCouponEntity>>(new TypeToken<BaseEntity<AllCouponEntity>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<BaseEntity<AllCouponEntity>> response) {
                        // Clearing before loadCouponSuccess keeps a refreshed first page from
                        // being appended to the old rows.
                        if (PageIndex == 1 && mList != null) {
                            mList.clear();  //下拉开始刷新时list清空,防止不停叠加
                        }
                        if (mAdapter == null)
                            mAdapter = new MyCouponAdapter();
                        loadCouponSuccess(response.body(), mAdapter, 1);

                        //判断数据源是否为空
                        if (mAdapter.getData().size() == 0) {
                            viewRemind.showNoCoupon(rvList);
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity<AllCouponEntity>> response) {
                        super.onError(response);
                        // With a live connection the failure is shown as an empty list; without
                        // one, as an error.
                        if (NetUtils.isNetworkConnected()) {
                            loadNoCoupon();
                        } else {
                            loadError();
                        }
                    }
                };

        Map<String, String> map = new HashMap<>();
        // status 3 selects used coupons; a tab made for a team asks for the team's.
        map.put("status", "3");
        if (!TextUtils.isEmpty(getTeamId()))
            map.put("team_id", getTeamId());
        map.put("page_size", "12");
        map.put("page", String.valueOf(PageIndex));
        // sign is put last so the hash covers every other parameter and never itself.
        map.put("sign", SignUtils.md5(SignUtils.buildSignedParams(map)));
        NetUtils.requestNet(this, "/coupon", "/getList", map, callback);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only valid after onCreateView, the one place unbinder is assigned.
        unbinder.unbind();
    }
}
