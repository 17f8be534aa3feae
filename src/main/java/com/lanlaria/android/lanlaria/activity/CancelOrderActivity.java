/*
 * Shows the order-cancellation rules and cancels a meeting application after the user confirms.
 * onCreate sets up the title bar and list, reads applyID from the launching Intent and requests
 * the rules. The title bar's confirm text opens a confirmation dialog whose button calls
 * requestCancel. Both requests carry a tag string so onDestroy can cancel them. After a successful
 * cancel the screen closes itself two seconds later, and onDestroy then posts an order-list event
 * and finishes OrderDetailActivity.
 */
package com.lanlaria.android.lanlaria.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.adapter.CancelRuleListAdapter;
import com.lanlaria.android.lanlaria.dialog.GeneralFragmentDialog;
import com.lanlaria.android.lanlaria.entity.RuleEntity;
import com.lanlaria.android.lanlaria.opendoorcenter.callback.DialogEntityCallBack;
import com.lanlaria.android.lanlaria.widget.RemindView;
import com.lanlaria.base.ActivityStack;
import com.lanlaria.base.entity.BaseEntity;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.callback.CommonCallback;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.http.NetUtils;
import com.lanlaria.utils.SignUtils;
import com.lanlaria.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 取消订单
 */

@SuppressWarnings("unchecked")
public class CancelOrderActivity extends BaseActivity {
    @BindView(R.id.topView)
    TitleView topView;
    @BindView(R.id.rvRuleList)
    RecyclerView rvRuleList;
    @BindView(R.id.viewRemind)
    RemindView viewRemind;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.llList)
    LinearLayout llList;

    private List<String> mList;
    private GeneralFragmentDialog dialog;
    /**
     * Main-thread handler used only for the delayed finish; onDestroy removes the pending callback
     * so it cannot run after the activity is gone.
     */
    private Handler handler = new Handler();
    /**
     * Set only after a successful cancel; onDestroy reads it to decide whether to post the
     * order-list event and close the order detail screen.
     */
    private boolean isSuccess = false;
    private String applyID;
    /**
     * Each tag is passed both to DialogEntityCallBack and to requestNet as the request tag, and
     * onDestroy cancels requests by these same strings.
     */
    private String TAG_GET_RULE = "get_rule";
    private String TAG_MEETING_REFUND = "meeting_refund";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        ButterKnife.bind(this);

        topView.setTitle(getString(R.string.cancel_order_title));
        initRecycleView();
        topView.setTitleMode(2);
        applyID = getIntent().getStringExtra("applyID");

        topView.setRightTextAndListener(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built once and reused, so its button listener is attached only on
                // the first tap; later taps just show it again.
                if (dialog == null) {
                    dialog = new GeneralFragmentDialog();
                    dialog.setData(getString(R.string.cancel_confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The request is sent before the dismiss; the field keeps the dialog
                            // so the next confirm tap reuses it.
                            requestCancel();
                            dialog.dismiss();
                        }
                    });
                }
                FragmentManager fm = getSupportFragmentManager();
                dialog.show(fm, "cancel_order_dialog");
            }
        });

        requestData();
    }

    /**
     * 布局中的点击事件统一处理
     */
    @OnClick({R.id.tvNoNet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNoNet:
                // The retry view shown when there is no network reruns the same rules request.
                requestData();
                break;
        }
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        rvRuleList.setLayoutManager(new LinearLayoutManager(this));
        rvRuleList.setItemAnimator(new DefaultItemAnimator());
        rvRuleList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    /*==================================== 网络请求 ===========================================*/

    /**
     * 请求数据
     */
    private void requestData() {
        DialogEntityCallBack<BaseEntity<RuleEntity>> callBack
                = new DialogEntityCallBack<BaseEntity<RuleEntity>>(new TypeToken<BaseEntity<RuleEntity>>() {
        }.getType(), getSupportFragmentManager(), TAG_GET_RULE) {
            @Override
            public void onSuccess(Response<BaseEntity<RuleEntity>> response) {
                setContentData(response.body());
            }

            @Override
            public void onError(Response<BaseEntity<RuleEntity>> response) {
                super.onError(response);
                viewRemind.showNoNet(llList);
            }
        };
        Map<String, String> params = new HashMap<>();
        // The rules request has no params besides the signature, so the signed string is built
        // from null.
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(null)));
        NetUtils.requestNet(TAG_GET_RULE, "/order", "/getRule", params, callBack);
    }

    /**
     * 显示请求到的数据
     */
    private void setContentData(BaseEntity<RuleEntity> rule) {
        if (rule.isSuccess(this)) {
            if (rule.isNotNull() && rule.getData().getRules().size() > 0) {
                mList = new ArrayList<>();
                StringBuffer sb = new StringBuffer();
                // Joins the rules in pairs: even indexes are followed by "-" and odd ones by "|".
                // For rules [a, b, c, d] this builds "a-b|c-d|", and splitting on "|" gives "a-b"
                // and "c-d" because String.split drops trailing empty strings; an odd count such
                // as [a, b, c] gives "a-b" and "c-".
                for (int i = 0; i < rule.getData().getRules().size(); i++) {
                    sb.append(rule.getData().getRules().get(i));
                    if (i % 2 == 0) {
                        sb.append("-");
                    } else {
                        sb.append("|");
                    }
                }
                // The pipe is escaped because split takes a regex, and there a bare "|" is
                // alternation that matches the empty string.
                String[] rules = sb.toString().split("\\|");
                for (int i = 0; i < rules.length; i++) {
                    mList.add(rules[i]);
                }
                CancelRuleListAdapter adapter = new CancelRuleListAdapter(mList);
                adapter.openLoadAnimation(1);
                adapter.isFirstOnly(true);
                rvRuleList.setAdapter(adapter);
                viewRemind.showContentView(llList);
            } else {
                // mList is assigned only after rules have been shown once, so null means nothing
                // has loaded yet and a full-screen state view is used; otherwise a toast is shown
                // and the existing list stays.
                if (mList == null) {
                    viewRemind.showNoContent(llList);
                } else {
                    ToastUtils.showNoMore(this);
                }
            }
        } else {
            if (mList == null) {
                viewRemind.showNoNet(llList);
            } else {
                ToastUtils.showConnectFail(this);
            }
        }
    }

    /**
     * Finishes the screen; it is posted 2000 ms after a successful cancel, so the success toast
     * shows before the activity closes.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    /**
     * 取消会议申请
     */
    private void requestCancel() {
        DialogEntityCallBack<BaseEntity<Object>> callBack
                = new DialogEntityCallBack<BaseEntity<Object>>(new TypeToken<BaseEntity<Object>>() {
        }.getType(), getSupportFragmentManager(), TAG_MEETING_REFUND) {
            @Override
            public void onSuccess(Response<BaseEntity<Object>> response) {
                loadSuccess(response.body(), new CommonCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showFreeToast(getString(R.string.cancel_success_tips), CancelOrderActivity.this, true, 0);
                        isSuccess = true;
                        handler.postDelayed(runnable, 2000);
                    }
                });

            }


            @Override
            public void onError(Response<BaseEntity<Object>> response) {
                super.onError(response);
                loadError();
            }
        };
        Map<String, String> params = new HashMap<>();
        // applyID is the Intent extra read in onCreate.
        params.put("apply_id", applyID);
        params.put("sign", SignUtils.md5(SignUtils.buildSignedParams(params)));
        NetUtils.requestNet(TAG_MEETING_REFUND, "/order", "/meetingRefund", params, callBack);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(TAG_GET_RULE);
        OkGo.getInstance().cancelTag(TAG_MEETING_REFUND);
        handler.removeCallbacks(runnable);
        // Runs whether the activity was closed by the delayed runnable or left earlier, as long as
        // the cancel succeeded. It posts an OrderListEvent and finishes OrderDetailActivity from
        // the activity stack.
        if (isSuccess) {
            EventBus.getDefault().post(new EventMessage(EventMessage.EventType.OrderListEvent));
            ActivityStack.getInstance().finishByClass(OrderDetailActivity.class);
        }
    }
}
