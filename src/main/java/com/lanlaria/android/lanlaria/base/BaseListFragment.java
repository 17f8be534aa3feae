/*
 * Base fragment for a paged list whose views are assigned by subclasses rather than bound here.
 * Once the view exists it can start a refresh, and page results are merged into mList through
 * loadSuccess, loadCouponSuccess, loadError or loadNoCoupon. Both success handlers take a
 * DataSource flag, and only 1, a network result, shows "no more" or connection-failure toasts once
 * a list is on screen. A failed later page steps PageIndex back, and whether mList is still null
 * picks a full-screen remind view over a toast.
 */
package com.lanlaria.android.lanlaria.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlaria.android.lanlaria.entity.AllCouponEntity;
import com.lanlaria.android.lanlaria.utils.AppUtils;
import com.lanlaria.android.lanlaria.widget.RemindView;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseFragment;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Collection;
import java.util.List;

public class BaseListFragment<T> extends BaseFragment {

    protected TitleView topView;
    protected RecyclerView rvList;
    protected SmartRefreshLayout xRefreshView;
    protected RemindView viewRemind;
    protected static String teamId="";
    /**
     * Current page, counted from 1.
     */
    protected int PageIndex = 1;
    /**
     * Null until the first non-empty page; afterwards it is the list the adapter holds, so later
     * pages are appended to it.
     */
    protected List<T> mList;

    /** The team a list made for a team shows, from the fragment's own arguments; empty for the member's own. */
    protected String getTeamId() {
        Bundle args = getArguments();
        // Returns an empty string both when no arguments were set and when they lack the key.
        return args == null ? "" : args.getString("team_id", "");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // xRefreshView must already be assigned by the time the view is created, or this call
        // fails.
        if (autoRefresh()) {
            xRefreshView.autoRefresh();
        }
    }

    protected void initXRefreshView(boolean canRefresh, boolean canLoad) {
        xRefreshView.setEnableRefresh(canRefresh);
        xRefreshView.setEnableLoadmore(canLoad);
        // Load-more may trigger even when the rows do not fill the screen, so a short first page
        // can still fetch its next one.
        xRefreshView.setEnableLoadmoreWhenContentNotFull(true);
        xRefreshView.setFooterMaxDragRate(4);
        xRefreshView.setReboundDuration(100);
        viewRemind.setNoRefresh(xRefreshView);
    }

    protected void loadComplete(boolean isSuccess) {
        xRefreshView.finishRefresh(isSuccess);
        xRefreshView.finishLoadmore(isSuccess);
    }

    /**
     * 请求加载成功
     * @param entity 返回实体类
     * @param quickAdapter adapter
     * @param DataSource "1"来源网络
     */
    protected void loadSuccess(BaseEntity<List<T>> entity, BaseQuickAdapter quickAdapter,int DataSource) {
        // Unlike the activity version, page 1 is not cleared here; the caller clears the list
        // first, as onBaseSuccess does.
        if (entity.isSuccess(getActivity())) {
            if (entity.isNotNull() && entity.getData().size() > 0) {
                if (mList == null) {
                    mList = entity.getData();
                    quickAdapter.setNewData(mList);
                    quickAdapter.openLoadAnimation(1);//条目动画
                    quickAdapter.isFirstOnly(true);//第一次显示才有条目动画
                    rvList.setAdapter(quickAdapter);
                } else {
                    mList.addAll(entity.getData());
                    quickAdapter.notifyDataSetChanged();
                }
                viewRemind.showContentView(rvList);
                // An empty total turns load-more off instead of being parsed.
                if (!TextUtils.isEmpty(entity.getTotal())) {
                    xRefreshView.setEnableLoadmore(AppUtils.isHasLoadMore(Integer.parseInt(entity.getTotal()), PageIndex));
                }else{
                    xRefreshView.setEnableLoadmore(false);
                }
            } else {
                if (mList == null) {
                    viewRemind.showNoContent(rvList);
                } else if (DataSource ==1){
                    ToastUtils.showNoMore(getActivity());
                }
                xRefreshView.setEnableLoadmore(false);
            }
            loadComplete(true);
        } else {
            if (PageIndex > 1) {
                PageIndex--;
            }
            if (mList == null) {
                viewRemind.showNoNet(rvList);
            } else if (DataSource ==1){
                ToastUtils.showConnectFail(getActivity());
            }
            loadComplete(false);
        }
    }

    /**
     * 请求加载优惠券成功
     * @param entity 返回实体类
     * @param quickAdapter adapter
     * @param DataSource "1"来源网络
     */
    protected void loadCouponSuccess(BaseEntity<AllCouponEntity> entity, BaseQuickAdapter quickAdapter,int DataSource) {
        if (entity.isSuccess(getActivity())) {
            // Same flow as loadSuccess, but rows come from the list inside AllCouponEntity and are
            // cast to T without a check.
            if (entity.isNotNull() && entity.getData().getList().size() > 0) {
                if (mList == null) {
                    mList = (List<T>) entity.getData().getList();
                    quickAdapter.setNewData(mList);
                    quickAdapter.openLoadAnimation(1);//条目动画
                    quickAdapter.isFirstOnly(true);//第一次显示才有条目动画
                    rvList.setAdapter(quickAdapter);
                } else {
                    mList.addAll((Collection<? extends T>) entity.getData().getList());
                    quickAdapter.notifyDataSetChanged();
                }
                viewRemind.showContentView(rvList);
                // No total is read here, so each non-empty page leaves load-more on and only an
                // empty page turns it off; pages 1 and 2 with rows keep it on, an empty page 3
                // ends it.
                xRefreshView.setEnableLoadmore(true);
            } else {
                if (mList == null) {
                    viewRemind.showNoContent(rvList);
                } else if (DataSource ==1){
                    ToastUtils.showNoMore(getActivity());
                }
                xRefreshView.setEnableLoadmore(false);
            }
            loadComplete(true);
        } else {
            if (PageIndex > 1) {
                // PageIndex returns to the last page that loaded, so the next load-more, which
                // increments it, asks for the failed page again.
                PageIndex--;
            }
            if (mList == null) {
                viewRemind.showNoNet(rvList);
            } else if (DataSource ==1){
                ToastUtils.showConnectFail(getActivity());
            }
            loadComplete(false);
        }
    }

    /**
     * 请求数据加载失败
     */
    protected void loadError() {
        // This has no source flag, so once a list is shown it always toasts.
        if (PageIndex > 1) {
            PageIndex--;
        }
        if (mList == null) {
            viewRemind.showNoNet(rvList);
        } else {
            ToastUtils.showConnectFail(getActivity());
        }

        loadComplete(false);
    }
    protected void loadNoCoupon() {
        if (PageIndex > 1) {
            PageIndex--;
        }
        if (mList == null) {
            // Before any page has loaded, the remind view shows its no-coupon state rather than
            // the no-network one.
            viewRemind.showNoCoupon(rvList);
        } else {
            ToastUtils.showConnectFail(getActivity());
        }
        loadComplete(false);
    }

    /**
     * 是否需要自动刷新(默认是，由子类确定)
     */
    protected boolean autoRefresh() {
        // Subclasses return false to start the first request themselves.
        return true;
    }
}
