/*
 * Shows the payment result page. When the user taps complete in the title bar, it cleans up
 * according to the static where value and then finishes. Callers set where before starting it: 0
 * opens MyOrderActivity, 1 to 4 each finish an earlier activity by class and post an EventBus
 * message, and any other value only finishes.
 */
package com.lanlaria.android.lanlaria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.ActivityStack;
import com.lanlaria.base.ui.BaseActivity;
import com.lanlaria.base.widget.TitleView;
import com.lanlaria.eventbus.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.topView)
    TitleView topView;

    //标识从哪里来
    public static int where;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);

        topView.setTitleMode(6);
        topView.setRightTextAndListener(getString(R.string.complete), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // where is static, so it keeps its last assigned value across launches and is 0 if
                // never set. Case 3 is the top-up path from PayDetailActivity, whose PaySuccess
                // event makes that screen reload its balance.
                switch (where) {
                    case 0:
                        //从订单来
                        startActivity(new Intent(PaySuccessActivity.this, MyOrderActivity.class));
                        break;
                    case 1:
                        //从订单详情来
                        ActivityStack.getInstance().finishByClass(OrderDetailActivity.class);
                        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.OrderListEvent));
                        break;
                    case 2:
                        //从享空间详情来
                        ActivityStack.getInstance().finishByClass(PayActivity.class);
                        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.MeetingOrderCreate));
                        break;
                    case 3:
                        //从支付来
                        ActivityStack.getInstance().finishByClass(PayActivity.class);
                        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.PaySuccess));
                        break;
                    case 4:
                        //从支付来
                        ActivityStack.getInstance().finishByClass(PayActivity.class);
                        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.WxAliRefresh));
                        break;
                }
                // finish runs for every where value, including values that match no case.
                finish();
            }
        });
        topView.setTitle(getString(R.string.pay_result));
    }
}
