/*
 * Payment goes through the nested Builder: set the fields, then call pay. pay joins them into a
 * key=value string, runs the blocking PayTask.payV2 call on a new thread and returns to the main
 * thread with runOnUiThread before posting the event or showing a toast. The activity given to the
 * Builder both creates the PayTask and shows the result, so it must stay valid until the reply
 * arrives.
 */
package com.lanlaria.android.lanlaria.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.lanlaria.eventbus.EventMessage;
import com.lanlaria.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * The older screens' Alipay payment: the order's subject, body, pay type, order id and price go to
 * Alipay's PayTask off the main thread; a paid answer ("9000") posts PaySuccess, any other answer
 * shows Alipay's memo.
 */
public class AliPay {

    public static class Builder {
        private final Activity activity;
        private String subject;
        private String body;
        private String payType;
        private String orderID;
        private String price;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setPayType(String payType) {
            this.payType = payType;
            return this;
        }

        public Builder setOrderID(String orderID) {
            this.orderID = orderID;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public void pay() {
            // Values go in as given, not URL-encoded. Only a null orderID is replaced, by an empty
            // string, so out_trade_no is left blank.
            final String orderInfo = "subject=" + subject + "&body=" + body + "&total_amount=" + price
                    + "&out_trade_no=" + (orderID == null ? "" : orderID) + "&pay_type=" + payType;
            new Thread(() -> {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(() -> {
                    // Comparing from the literal's side means a missing resultStatus falls to the
                    // else branch instead of throwing.
                    if ("9000".equals(result.get("resultStatus"))) {
                        EventBus.getDefault().post(new EventMessage(EventMessage.EventType.PaySuccess));
                    } else {
                        ToastUtils.show(result.get("memo"), activity, false, 0);
                    }
                });
            }).start();
        }
    }
}
