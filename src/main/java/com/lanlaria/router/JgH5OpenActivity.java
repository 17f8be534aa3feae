/*
 * Opens a routed page from a push-message payload. The request targets the given path, and every
 * key/value pair that UrlParamUtils parses from the objective string becomes a string extra. For
 * the web path, the request is marked as not needing login. If routing fails for any reason, the
 * home page is opened instead.
 */
package com.lanlaria.router;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.lanlaria.utils.UrlParamUtils;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

import java.util.Map;

/**
 * 极光消息的处理
 */
public class JgH5OpenActivity {

    private static final String TAG = JgH5OpenActivity.class.getName();

    /**
     * 打开activity
     *
     * @param context   上下文
     * @param activity  跳转页面
     * @param objective 网页的url
     */
    public void openActivity(Context context, String activity, String objective) {
        DefaultUriRequest request = new DefaultUriRequest(context, activity);
        request.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (TextUtils.equals(activity, RouterPaths.WEB)) {
            // LoginInterceptor reads this field with a default of true, so only web requests skip
            // the login prompt here.
            request.putField(RouterPaths.NEED_LOGIN, false);
        }
        Map<String, String> stringStringMap = UrlParamUtils.parseParams(objective);
        for (Map.Entry<String, String> entry : stringStringMap.entrySet()) {
            request.putExtra(entry.getKey(), entry.getValue());
            XLog.d(TAG + ">>key>>" + entry.getKey() + "=" + entry.getValue());
        }
        request.onComplete(new OnCompleteListener() {
            @Override
            public void onSuccess(@NonNull UriRequest request) {
            }

            @Override
            public void onError(@NonNull UriRequest request, int resultCode) {
                // Any failure result, including the login cancel and failure codes set by
                // LoginInterceptor, leads to the home page rather than leaving the user on no
                // page.
                DefaultUriRequest homeRequest = new DefaultUriRequest(context, RouterPaths.HOME);
                //此处没有Activity的Context，所以必须设置Intent.FLAG_ACTIVITY_NEW_TASK，不然会报错
                homeRequest.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                homeRequest.start();
            }
        });
        request.start();
    }

}
