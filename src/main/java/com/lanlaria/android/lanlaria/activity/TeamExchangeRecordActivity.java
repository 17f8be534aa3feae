/*
 * Shows a team's account log in pages of 12, grouped under header rows, with pull-to-refresh and
 * load-more. requestData sends a signed request for page PageIndex. setListData chooses between
 * the content, empty, no-more and error states. formatList merges each new page into mMapList and
 * rebuilds the flat mList of header and item rows that the adapter shows. PageIndex, teamId,
 * rvList, xRefreshView, topView and viewRemind are not declared in this file. The adapter is
 * created on the first non-empty page and is only notified after that.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.adapter.ExchangeListAdapter;
import com.lanlaria.android.lanlaria.base.BaseListActivity;
import com.lanlaria.android.lanlaria.entity.ExchangeEntity;
import com.lanlaria.android.lanlaria.entity.ExchangeMapEntity;
import com.lanlaria.android.lanlaria.entity.MySectionEntity;
import com.lanlaria.android.lanlaria.utils.AppUtils;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.callback.EntityCallBack;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamExchangeRecordActivity extends BaseListActivity {

    /**
     * Flat rows for the adapter: one header entry per group followed by its items. It is rebuilt
     * in full by formatList.
     */
    private List<MySectionEntity> mList;

    private List<ExchangeMapEntity> mMapList;//请求数据先转换成map型按年月分组的数据
    private ExchangeListAdapter exchangeListAdapter;


    /**
     * 进入TeamExchangeRecordActivity
     *
     * @param context
     */
    public static void startActivity(Context context, String team_id) {
        Intent intent = new Intent(context, TeamExchangeRecordActivity.class);
        intent.putExtra("teamId", team_id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        teamId = getIntent().getStringExtra("teamId");
        initView();
        initXRefreshView(true, true);
        // Flag 3 is the first load, the only one that shows the loading dialog.
        requestData(3);
    }

    @Override
    protected boolean isAutoRefresh() {
        return false;
    }

    private void initView() {
        this.topView.setTitle(getString(R.string.team_exchange_title));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        xRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1. On success, onSuccess then drops the old rows and groups.
                TeamExchangeRecordActivity.this.PageIndex = 1;
                requestData(1);
            }
        });
        xRefreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request. A failed response lowers it again in
                // setListData.
                TeamExchangeRecordActivity.this.PageIndex = PageIndex + 1;
                requestData(2);
            }
        });
    }

    /**
     * 获取团队账户记录（3:首次加载 1:刷新 2:加载更多）
     */
    private void requestData(final int UPDATAFLAG) {
        if (UPDATAFLAG == 3) {
            showLoading();
        }

        EntityCallBack callback = new EntityCallBack<BaseEntity<List<ExchangeMapEntity>>>(new TypeToken<BaseEntity<List<ExchangeMapEntity>>>() {
        }.getType()) {

            @Override
            public void onSuccess(Response<BaseEntity<List<ExchangeMapEntity>>> response) {
                dismissLoading();
                // Setting mMapList to null makes formatList start over instead of merging into the
                // groups from before the refresh.
                if(PageIndex==1&&mList!=null) {
                    mList.clear();
                    exchangeListAdapter.notifyDataSetChanged();
                    mMapList=null;
                }
                setListData(response.body());
            }

            @Override
            public void onError(Response<BaseEntity<List<ExchangeMapEntity>>> response) {
                super.onError(response);
                dismissLoading();
                loadError();
            }
        };


        Map<String, String> syncParams = new HashMap<String, String>();

        syncParams.put("limit", "12");
        syncParams.put("team_id",teamId);
        syncParams.put("page", String.valueOf(PageIndex));

        // The signature is computed over limit, team_id and page before "sign" is added, so it
        // never covers itself.
        syncParams.put("sign", SignUtils.md5(SignUtils.buildSignedParams(syncParams)));
        NetUtils.requestNet(this, "/ucenter", "/getTeamAccountLog", syncParams, callback);
    }



    private void setListData(BaseEntity<List<ExchangeMapEntity>> entity) {

        if (entity.isSuccess(this)) {
            // Only a non-empty page reaches formatList, which reads data.get(0).
            if (entity.isNotNull() && entity.getData().size()>0)  {

                if (mList == null) {
                    formatList(entity.getData());
                    exchangeListAdapter = new ExchangeListAdapter(mList);
                    exchangeListAdapter.openLoadAnimation(1);
                    exchangeListAdapter.isFirstOnly(true);
                    rvList.setAdapter(exchangeListAdapter);

                } else {
                    formatList(entity.getData());
                    exchangeListAdapter.notifyDataSetChanged();
                }
                viewRemind.showContentView(rvList);

                // total arrives as a string and is parsed here. A non-numeric value throws
                // NumberFormatException.
                xRefreshView.setEnableLoadmore(AppUtils.isHasLoadMore(Integer.parseInt(entity.getTotal()), PageIndex));
            } else {
                // 已加载全部数据
                if (mList == null) {
                    viewRemind.showNoContent(rvList);
                }else {
                    ToastUtils.showNoMore(this);
                }
                xRefreshView.setEnableLoadmore(false);
            }
            loadComplete(true);
        } else {
            // Undoes the load-more increment. For example, if page 3 fails, PageIndex goes back to
            // 2 and the next load-more asks for page 3 again.
            if (PageIndex > 1) {
                PageIndex--;
            }
            // 请求服务器失败,显示加载失败
            if (mList == null) {
                viewRemind.showNoNet(rvList);
            } else {
                ToastUtils.showConnectFail(this);
            }
            loadComplete(false);
        }
    }

    /**
     * 将请求的数据转换成树形
     *
     * @param data 请求的数据
     */
    private void formatList(List<ExchangeMapEntity> data) {

        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        // The first page's list itself becomes mMapList, and later pages are appended to it.
        if(mMapList==null){
            mMapList=data;
        }else {
            // 新数据第一组与已有最后一组同属一组时合并
            if(mMapList.get(mMapList.size()-1).getYear().equals(data.get(0).getYear())){
                mMapList.get(mMapList.size()-1).getList().addAll(data.get(0).getList());
                data.remove(0);
            }
            mMapList.addAll(data);
        }


        // Example: groups A with 2 items and B with 1 item give 5 rows: A, a1, a2, B, b1.
        for (int i = 0; i < mMapList.size(); i++) {
            //添加组
            mList.add(new MySectionEntity(true, mMapList.get(i).getYear()));
            //添加子集
            for (int j = 0; j < mMapList.get(i).getList().size(); j++) {
                mList.add(new MySectionEntity((ExchangeEntity) mMapList.get(i).getList().get(j)));
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this activity so that callbacks do not reach a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}
