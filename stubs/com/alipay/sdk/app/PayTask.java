// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android, a pay service that is not served): PayTask
// answers "not paid" (the user cancelled), since no Alipay client can pay here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** The SDK's result map: resultStatus 6001 is "cancelled by the user". */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // This stub returns at once. The SDK blocks until the payment ends and must be called off
        // the main thread.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
