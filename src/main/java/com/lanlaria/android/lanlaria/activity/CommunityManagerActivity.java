/*
 * Lists spaces together with their managers in a pull-to-refresh list and, when a row is tapped,
 * offers to copy that manager's contact to the clipboard. onCreate sets up the list and makes the
 * first request with a loading dialog; pull-to-refresh and load-more reuse requestData with types
 * 1 and 2. Each success passes the body and one shared adapter to the base class's loadSuccess and
 * then attaches the row click listener; each error calls loadError. All requests are tagged with
 * the activity, so onDestroy cancels them in one call.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.ClipboardManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.adapter.CommunityManagerListAdapter;
import com.lanlaria.android.lanlaria.base.BaseListActivity;
import com.lanlaria.android.lanlaria.dialog.GeneralFragmentDialog;
import com.lanlaria.android.lanlaria.entity.SpaceEntity;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.callback.EntityCallBack;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityManagerActivity extends BaseListActivity {

    private CommunityManagerListAdapter communityManagerListAdapter;
    private GeneralFragmentDialog generalDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initXRefreshView(true,false);
        requestData(3);
    }

    private void initView() {
        topView.setTitle(getString(R.string.community_manager_title));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        xRefreshView.setOnRefreshListener(refreshLayout -> requestData(1));
        xRefreshView.setOnLoadmoreListener(refreshLayout -> requestData(2));
    }

    /**
     * Returning false leaves the first load to the explicit requestData(3) in onCreate rather than
     * to the refresh view.
     */
    @Override
    protected boolean isAutoRefresh() {
        return false;
    }

    // requestType: 1 refresh, 2 load more, 3 first load with loading dialog
    private void requestData(int requestType) {
        // Only type 3 shows the loading dialog; dismissLoading still runs when type 1 or 2
        // completes.
        if(requestType == 3) {
            showLoading();
        }
        EntityCallBack<BaseEntity<List<SpaceEntity>>> callBack
                = new EntityCallBack<BaseEntity<List<SpaceEntity>>>(new TypeToken<BaseEntity<List<SpaceEntity>>>() {}.getType()) {
            @Override
            public void onSuccess(Response<BaseEntity<List<SpaceEntity>>> response) {
                // Created once and reused for later refreshes and pages, so loadSuccess always
                // feeds the same adapter.
                if(communityManagerListAdapter == null) communityManagerListAdapter = new CommunityManagerListAdapter();
                loadSuccess(response.body(),communityManagerListAdapter);
                // Called after every success; setting the listener again replaces the previous
                // one.
                setListener();
                dismissLoading();
            }

            @Override
            public void onError(Response<BaseEntity<List<SpaceEntity>>> response) {
                super.onError(response);
                loadError();
                dismissLoading();
            }
        };
        Map<String, String> params = new HashMap<>();
        // No params besides the signature, so the signed string is built from null.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(null)));
        NetUtils.requestNet(this, "/lanlaria", "/getSpaceList", params, callBack);
    }

    private void setListener(){
        communityManagerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog is reused across taps, but setData runs on each tap, so the text and
                // the copy action always refer to the row just tapped.
                if(generalDialog == null){
                    generalDialog = new GeneralFragmentDialog();
                }
                // mList is the base class's list that loadSuccess fills; position indexes it
                // directly and the item is cast to SpaceEntity.
                SpaceEntity spaceEntity = (SpaceEntity) mList.get(position);
                generalDialog.setData(getString(R.string.community_manager_copy_tips,spaceEntity.getName(),
                        spaceEntity.getManager().getLanlaria_manager_name(),
                        spaceEntity.getManager().getLanlaria_manager_wx()), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies only the getLanlaria_manager_wx() value, while the dialog and the
                        // toast text also show the space and manager names.
                        cmb.setText(spaceEntity.getManager().getLanlaria_manager_wx());
                        generalDialog.dismiss();
                        ToastUtils.showFreeToast(getString(R.string.community_manager_copy_success,spaceEntity.getName(),
                                spaceEntity.getManager().getLanlaria_manager_name(),
                                spaceEntity.getManager().getLanlaria_manager_wx()),CommunityManagerActivity.this,true,0);
                    }
                });
                FragmentManager fm = getSupportFragmentManager();
                generalDialog.show(fm, "Clipboard");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the activity passed as the tag to requestNet, so any request still in flight is
        // cancelled.
        OkGo.getInstance().cancelTag(this);
    }
}
