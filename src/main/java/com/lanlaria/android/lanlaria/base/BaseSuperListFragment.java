/*
 * Builds a paged list fragment from a subclass layout and drives its requests. Pulling to refresh
 * resets PageIndex to 1 and loading more increments it. Both then call baseRequestData, which
 * passes the subclass's module, method, parameters, callback, cache mode and cache key to
 * NetUtils.requestNetWithCache. onBaseSuccess, onBaseCacheSuccess and onBaseError hand network,
 * cached and failed results to the inherited handlers with the matching source flag.
 */
package com.lanlaria.android.lanlaria.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.widget.RemindView;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseSuperListFragment<T> extends BaseListFragment {

    protected View rootView;
    protected BaseQuickAdapter baseQuickAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Only these two views are looked up here; rvList must be assigned elsewhere before the
        // first result arrives, because the inherited handlers use it.
        xRefreshView = (SmartRefreshLayout) rootView.findViewById(R.id.xRefreshView);
        viewRemind = (RemindView) rootView.findViewById(R.id.viewRemind);
        if (xRefreshView == null) {
            throw new IllegalStateException("请看看的你的布局文件中含有RefreshView?");
        }
        // Listeners are set in onCreateView, before onViewCreated starts the automatic refresh, so
        // that refresh already reaches baseRequestData.
        initXRefreshView(isNeedFresh(), isNeedLoad());
        initView();
        return rootView;
    }

    /**
     * 返回当前页面layout
     */
    @LayoutRes
    protected abstract int getLayoutId();
    protected abstract BaseQuickAdapter getQuickAdapter();
    /**
     * 设置缓存模式
     */
    protected CacheMode getCacheMode() {
        // Only the first page falls back to the cache when its request fails; later pages never
        // read it.
        return PageIndex == 1 ? CacheMode.REQUEST_FAILED_READ_CACHE : CacheMode.NO_CACHE;
    }


    protected Map<String, String> requestMap() {
        return new HashMap<>();
    }

    protected Pair<String, String> requestModuleAndMethod() {
        return new Pair<>("", "");
    }

    private void initView() {
        xRefreshView.setOnRefreshListener(refreshLayout -> {
            PageIndex = 1;
            baseRequestData();
        });
        xRefreshView.setOnLoadmoreListener(refreshLayout -> {
            PageIndex++;
            baseRequestData();
        });
    }

    /**
     * 本地缓存数据,如果外部不需要特殊处理,不需要改写这个方法
     *
     * @param data
     */
    protected void onBaseCacheSuccess(BaseEntity<List<T>> data) {
        // Cached data means the request failed, so loading ends as failed, PageIndex steps back,
        // and the cache is shown only when nothing has loaded yet. A failed refresh with a list on
        // screen keeps that list, while a failed first load shows the cached page with source 2,
        // which adds no second toast.
        loadComplete(false);
        ToastUtils.showConnectFail(getActivity());
        if (PageIndex > 1) {
            PageIndex--;
        }
        if (mList == null) {
            loadSuccess(data, getQuickAdapter(), 2);
        }
        dismissLoading();
    }

    /**
     * 网络数据,如果外部不需要特殊处理,不需要改写这个方法
     *
     * @param data
     */
    protected void onBaseSuccess(BaseEntity<List<T>> data) {
        // Clearing here makes a refresh replace rows while keeping the list object the adapter
        // holds.
        if (PageIndex == 1 && mList != null) {
            mList.clear();
            getQuickAdapter().notifyDataSetChanged();
        }
        loadSuccess(data, getQuickAdapter(), 1);
        dismissLoading();
    }

    protected void onBaseError() {
        loadError();
        dismissLoading();
    }

    protected boolean isNeedFresh() {
        return true;
    }

    protected boolean isNeedLoad() {
        return true;
    }

    /**
     * 获取请求回调
     *
     * @return 请求回调，默认空
     */
    protected AbsCallback<BaseEntity<T>> requestData() {
        return null;
    }

    /**
     * 按当前缓存模式发起列表请求
     */
    protected void baseRequestData() {
        requestData();
        // Each hook is read at call time, so the cache mode follows PageIndex as just set by the
        // listener; a load-more that moves PageIndex to 2 requests with NO_CACHE.
        NetUtils.requestNetWithCache(this, requestModuleAndMethod().first, requestModuleAndMethod().second, requestMap(), requestData(), getCacheMode(), getCacheKey());
    }

    /**
     * 获取缓存键，用于区分请求
     */
    protected String getCacheKey() {
        // Every subclass that keeps this default passes the same key.
        return "defaultCacheKey";
    }
}
