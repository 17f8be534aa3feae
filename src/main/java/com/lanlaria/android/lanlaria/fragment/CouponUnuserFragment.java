/*
 * Shows the paged list of unused coupons in a pull-to-refresh layout, either for everyone or for
 * one team. onCreateView binds the views and fires the first request with a loading state.
 * Pull-down resets PageIndex to 1, load-more advances it, and both go through requestData. Each
 * request sends status 1, an optional team_id, page size 12, the page number and an MD5 sign to
 * the coupon list endpoint. The callback hands the body to loadCouponSuccess with one adapter,
 * made on the first success and reused for every later page.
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
 * 未使用卡券
 */
public class CouponUnuserFragment extends BaseListFragment {

    /**
     * Root view from onCreateView; initView finds the list, the refresh layout and the remind view
     * inside it.
     */
    private View view;
    private Unbinder unbinder;
    /**
     * Created lazily in onSuccess and kept, so every page after the first feeds the same adapter.
     */
    private MyCouponAdapter mAdapter;

    /**
     * Answers false; here the first load is started directly by requestData(3) in onCreateView.
     */
    protected boolean autoRefresh() {
        return false;
    }

    public static CouponUnuserFragment getInstance() {
        // teamId is assigned from a static method, so it is one static field shared by every
        // instance. Each instance's requests read its own arguments instead.
        // Calling this overload clears the team filter.
        teamId = "";
        return new CouponUnuserFragment();
    }

    /**
     * Stores the id in two places, the static teamId and this fragment's "team_id" argument, so
     * getInstance("7") leaves both holding "7".
     */
    public static CouponUnuserFragment getInstance(String teamID) {
        teamId = teamID;
        CouponUnuserFragment fragment = new CouponUnuserFragment();
        Bundle args = new Bundle();
        args.putString("team_id", teamID);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        view = inflater.inflate(R.layout.fragment_coupon, container,false);
        unbinder = ButterKnife.bind(this, view);
        // initView must run before the request: it assigns rvList, xRefreshView and viewRemind,
        // which the callback later reads.
        initView();
        initXRefreshView(true,true);
        requestData(3);  //刚开始请求数据显示“加载中”
        return view;
    }

    private void initView() {
        rvList = (RecyclerView) view.findViewById(R.id.rvCommunityChildList);
        xRefreshView = (SmartRefreshLayout) view.findViewById(R.id.xRefreshView);
        viewRemind = (RemindView) view.findViewById(R.id.viewRemind);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setItemAnimator(new DefaultItemAnimator());  //adapter notifyChange 生效
        rvList.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));
        // 设置刷新及加载更多监听
        xRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 is the signal onSuccess uses to drop the old items before loading.
                PageIndex = 1;
                requestData(1);
            }
        });
        xRefreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request, so the page parameter names the next page: after
                // page 1 has loaded, load-more asks for page 2.
                PageIndex++;
                requestData(2);
            }
        });
    }

    /**
     * load only decides whether showLoading runs (3, the first load); refresh passes 1 and
     * load-more 2, and otherwise both take the same path.
     */
    private void requestData(final int load ){

        if(load == 3)
            showLoading();

        EntityCallBack<BaseEntity<AllCouponEntity>> callback =
                new EntityCallBack<BaseEntity<AllCouponEntity>>(new TypeToken<BaseEntity<AllCouponEntity>>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<BaseEntity<AllCouponEntity>> response) {
                        // The clear has to come before loadCouponSuccess so that page 1 results
                        // replace the old rows rather than join them.
                        if (PageIndex == 1 && mList != null) {
                            mList.clear();  //下拉开始刷新时list清空,防止不停叠加
                        }
                        if(mAdapter == null)
                            mAdapter = new MyCouponAdapter();
                        // With a team id set, the adapter is marked before the rows are loaded
                        // into it.
                        if(!TextUtils.isEmpty(getTeamId()))
                            mAdapter.setTeamHas(true);
                        loadCouponSuccess(response.body(),mAdapter,1);

                        //判断数据源是否为空
                        if (mAdapter.getData().size() == 0) {
                            viewRemind.showNoCoupon(rvList);
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<BaseEntity<AllCouponEntity>> response) {
                        super.onError(response);
                        // A failure while connected is shown as an empty coupon list; only a lost
                        // connection shows the error state.
                        if(NetUtils.isNetworkConnected()){
                            loadNoCoupon();
                        }else{
                            loadError();
                        }
                        dismissLoading();
                    }

                };

        Map<String,String> map = new HashMap<>();
        map.put("status","1");
        if(!TextUtils.isEmpty(getTeamId()))  //带团队Id进本界面
            map.put("team_id",getTeamId());
        map.put("page_size","12");
        map.put("page", String.valueOf(PageIndex));
        // sign is added last, so it covers status, team_id when present, page_size and page, and
        // never itself.
        map.put("sign", SignUtils.md5(SignUtils.buildSignedParams(map)));
        NetUtils.requestNet(this,"/coupon","/getList",map,callback);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this relies on that method having run.
        unbinder.unbind();
    }
}
