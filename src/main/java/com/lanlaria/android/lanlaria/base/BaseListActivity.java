/*
 * Base activity for a paged list screen. It sets the layout, binds its views, and turns each page
 * result into list, adapter and empty-state updates through loadSuccess, loadError or
 * loadNoCoupon. These handlers share PageIndex and mList: page 1 replaces the rows, later pages
 * are appended, and a failed later page steps PageIndex back. While mList is still null, outcomes
 * show in the remind view; once rows exist they show as toasts.
 */
package com.lanlaria.android.lanlaria.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.utils.AppUtils;
import com.lanlaria.android.lanlaria.widget.RemindView;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class BaseListActivity<T> extends BaseActivity<T> {

    @BindView(R.id.topView)
    protected TitleView topView;
    @BindView(R.id.rvList)
    protected RecyclerView rvList;
    @BindView(R.id.xRefreshView)
    protected SmartRefreshLayout xRefreshView;
    @BindView(R.id.viewRemind)
    protected RemindView viewRemind;
    @BindView(R.id.llParent)
    protected LinearLayout llParent;
    /**
     * Current page, counted from 1; page 1 is the one that clears the list before its data is
     * merged.
     */
    protected int PageIndex = 1;
    /**
     * Stays null until the first non-empty page; from then on it is the list the adapter holds, so
     * later pages are added into it.
     */
    protected List<T> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binding looks the views up in it and
        // throws when a required id is missing.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    protected void initXRefreshView(boolean canRefresh, boolean canLoad) {
        super.initXRefreshView(xRefreshView, canRefresh, canLoad);
        viewRemind.setNoRefresh(xRefreshView);
        // The first request starts as soon as the refresh layout is set up; subclasses return
        // false from isAutoRefresh to start it themselves.
        if (isAutoRefresh()) {
            xRefreshView.autoRefresh();
        }

    }

    protected void loadComplete(boolean isSuccess) {
        // Both states are finished because the caller does not record whether a refresh or a
        // load-more was running.
        xRefreshView.finishRefresh(isSuccess);
        xRefreshView.finishLoadmore(isSuccess);
    }

    /**
     * 请求加载成功
     * @param entity 返回实体类
     * @param quickAdapter adapter
     */
    protected void loadSuccess(BaseEntity<List<T>> entity, BaseQuickAdapter quickAdapter) {
        if (PageIndex == 1 && mList != null) {
            mList.clear();
            // Clearing keeps the same list object the adapter holds, so a refresh replaces rows
            // without setting a new adapter.
            quickAdapter.notifyDataSetChanged();
        }
        if (entity.isSuccess(this)) {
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
                // Load-more is switched on or off by AppUtils.isHasLoadMore from the response's
                // total, parsed as an int, and the current page.
                xRefreshView.setEnableLoadmore(AppUtils.isHasLoadMore(Integer.parseInt(entity.getTotal()), PageIndex));
            } else {
                if (mList == null) {
                    viewRemind.showNoContent(rvList);
                } else {
                    ToastUtils.showNoMore(this);
                }
                xRefreshView.setEnableLoadmore(false);
            }
            loadComplete(true);
        } else {
            // If page 3 fails, PageIndex goes back to 2, so the next request can ask for page 3
            // again.
            if (PageIndex > 1) {
                PageIndex--;
            }
            if (mList == null) {
                viewRemind.showNoNet(rvList);
            } else {
                ToastUtils.showConnectFail(this);
            }
            loadComplete(false);
        }
    }

    /**
     * 请求数据加载失败
     */
    @Override
    protected void loadError() {
        if (PageIndex > 1) {
            PageIndex--;
        }
        if (mList == null) {
            viewRemind.showNoNet(rvList);
        } else {
            ToastUtils.showConnectFail(this);
        }

        loadComplete(false);
    }

    protected void loadNoCoupon() {
        if (PageIndex > 1) {
            PageIndex--;
        }
        if (mList == null) {
            // Same as loadError, except that before any page has loaded the remind view shows its
            // no-coupon state.
            viewRemind.showNoCoupon(rvList);
        } else {
            ToastUtils.showConnectFail(this);
        }
        loadComplete(false);
    }

    /**
     * 布局文件id
     */
    protected int getLayoutId() {
        // An overriding layout must still contain every id bound above, or binding throws.
        return R.layout.activity_list_layout;
    }

    /**
     * 是否进入自动刷新
     */
    protected boolean isAutoRefresh() {
        return true;
    }
}
