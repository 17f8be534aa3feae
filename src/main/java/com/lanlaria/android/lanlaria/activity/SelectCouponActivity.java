/*
 * Deprecated coupon picker built on a list screen: it loads usable coupons into a list and adds a
 * "no coupon" radio row above them. Tapping a coupon marks it, shows a loading dialog and, 1.5 s
 * later, returns it as the "coupon" extra with RESULT_OK. Leaving by the back icon or back key
 * also returns RESULT_OK, without data when the radio row is checked, otherwise with the current
 * coupon. An EventBus order-list event triggers a refresh, and the subscription is removed in
 * onDestroy.
 */
package com.lanlaria.android.lanlaria.activity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.adapter.SelectCouponAdapter;
import com.lanlaria.android.lanlaria.base.BaseListActivity;
import com.lanlaria.android.lanlaria.entity.CouponEntity;
import com.lanlaria.base.dialog.LoadingDialog;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.callback.EntityCallBack;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.SignUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择优惠券
 *
 */
@Deprecated
public class SelectCouponActivity extends BaseListActivity<CouponEntity> {
    private final String TAG_GET_COUPON_LIST = "tag_get_coupon_list";
    private SelectCouponAdapter mAdapter;
    private RadioButton radioButton;
    private CouponEntity mCouponEntity;
    private RelativeLayout rl_title;
    /**
     * Header row holding the "no coupon" radio; inflated without a parent and added to llParent in
     * initView.
     */
    private View view;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before initView because initView looks up its title row and radio button.
        view = getLayoutInflater().inflate(R.layout.title_item_radiobutton, null);
        // Registered here and unregistered in onDestroy so the event subscriber below stops
        // receiving events once the screen is gone.
        EventBus.getDefault().register(this);
        initView();
        initXRefreshView(true, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderListEvent(EventMessage eventMessage) {
        if (eventMessage.getType() == EventMessage.EventType.OrderListEvent) {
            // Reloads the list whenever an OrderListEvent is posted.
            xRefreshView.autoRefresh();
        }
    }

    private void initView() {
        rl_title = (RelativeLayout) view.findViewById(R.id.title_radiobutton);
        radioButton = (RadioButton) view.findViewById(R.id.radio);
        topView.setTitle(getString(R.string.select_coupon));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        xRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from the first page.
                PageIndex = 1;
                requestData();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inserted at child index 1 of llParent, so it sits right after the first child rather
        // than at the top.
        llParent.addView(view, 1, params);
        rl_title.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Choosing "no coupon" unchecks every coupon and checks the radio; if the list
                // hasn't loaded yet, the tap is ignored.
                if (mList == null) {
                    return;
                }
                for (CouponEntity couponEntity : mList
                        ) {
                    couponEntity.setChecked(false);
                }
                mAdapter.notifyDataSetChanged();
                radioButton.setChecked(true);
            }
        });

        topView.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // A checked radio returns RESULT_OK without data, which the caller treats as "no
                // coupon"; otherwise the current coupon goes back, even if it is null.
                if (radioButton.isChecked()) {
                    setResult(RESULT_OK);
                } else {
                    setResult(RESULT_OK, getIntent().putExtra("coupon", mCouponEntity));
                }
                finish();
            }
        });

    }

    private void setListener() {
        // Re-installed after every successful load so the listener is attached to the current
        // adapter.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecks every other item first, so at most one coupon is ever checked.
                for (int i = 0; i < mList.size(); i++) {
                    if (position != i) {
                        mList.get(i);
                        mList.get(i).setChecked(false);
                    }
                }

                // Tapping the already checked coupon unchecks it and falls back to "no coupon"
                // without closing the screen.
                if (mList.get(position).isChecked()) {
                    mList.get(position).setChecked(false);
                    radioButton.setChecked(true);
                } else {
                    mList.get(position).setChecked(true);
                    radioButton.setChecked(false);
                    mCouponEntity = mList.get(position);
                    // The loading dialog is created once and reused across taps.
                    if (mLoadingDialog == null) {
                        mLoadingDialog = new LoadingDialog();
                    }
                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                    String name = getClass().getName();
                    mLoadingDialog.show(supportFragmentManager, name);
                    if (VdsAgent.isRightClass("com/lanlaria/base/dialog/LoadingDialog", "show",
                            "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                            "android/support/v4/app/DialogFragment")) {
                        VdsAgent.showDialogFragment((DialogFragment) mLoadingDialog, supportFragmentManager, name);
                    }
                    // Waits 1500 ms before returning the chosen coupon, so the loading dialog is
                    // visible before the screen closes.
                    Observable.timer(1500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            setResult(RESULT_OK, getIntent().putExtra("coupon", mCouponEntity));
                            finish();
                        }
                    });
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void requestData() {
        EntityCallBack<BaseEntity<List<CouponEntity>>> callBack = new EntityCallBack<BaseEntity<List<CouponEntity>>>(new TypeToken<BaseEntity<List<CouponEntity>>>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<BaseEntity<List<CouponEntity>>> response) {
                // The adapter is created on the first successful load and reused afterwards.
                if (mAdapter == null) {
                    mAdapter = new SelectCouponAdapter();
                }
                loadSuccess(response.body(), mAdapter);
                setListener();
                // Pull-to-refresh is switched off once a page has loaded.
                xRefreshView.setEnableRefresh(false);
            }

            @Override
            public void onError(Response<BaseEntity<List<CouponEntity>>> response) {
                super.onError(response);
                // A failure while online is shown as "no coupons"; a failure while offline is
                // shown as a load error.
                if (NetUtils.isNetworkConnected()) {
                    loadNoCoupon();
                } else {
                    loadError();
                }
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("status", "1");
        params.put("limit", "12");
        params.put("page", String.valueOf(PageIndex));
        params.put("scene", String.valueOf(1));
        params.put("print_size", String.valueOf(1));
        params.put("print_color", String.valueOf(0));
        // The print scene, size, colour and total are fixed constants here, not taken from any
        // print job.
        params.put("total", String.valueOf(32));
        // Signs every parameter put above, so new parameters must be added before this line.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));
        NetUtils.requestNet(TAG_GET_COUPON_LIST, "/coupon", "/getList", params, callBack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(TAG_GET_COUPON_LIST);
        // Cancels requests still in flight under this screen's tag before the screen goes away.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sets the same result as the back icon. Returning the default handling lets the back
            // key still close the activity.
            if (radioButton.isChecked()) {
                setResult(RESULT_OK);
            } else {
                setResult(RESULT_OK, getIntent().putExtra("coupon", mCouponEntity));
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
