/*
 * Initializes the app's third-party SDKs (push, WeChat, analytics, the map SDK and Umeng) on the
 * IntentService worker thread, away from the caller's thread. start builds an intent tagged with
 * ACTION and hands it to the service, and onHandleIntent runs the initializers only for intents
 * carrying that tag. The WeChat API object is stored in the static LanlariaApplication.wxApi, and
 * several calls read LanlariaApplication.appContext, so that context must already be set when the
 * intent is handled.
 */
package com.lanlaria.android.lanlaria.base;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.mcxiaoke.packer.helper.PackerNg;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 初始化第三方 SDK
 */
public class InitIntentService extends IntentService {
    /**
     * Marks intents built by start; onHandleIntent skips any intent without exactly this action.
     */
    private static final String ACTION = "com.lanlaria.android.action";

    public InitIntentService() {
        super("InitIntentService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitIntentService.class);
        intent.setAction(ACTION);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or any other action falls through, so nothing is initialized and nothing
        // is logged.
        if (intent != null && TextUtils.equals(ACTION, intent.getAction())) {
            //jpush
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);

            //微信协议声明
            LanlariaApplication.wxApi = WXAPIFactory.createWXAPI(
                    LanlariaApplication.appContext, "YOUR_WECHAT_APP_ID", true);
            // Must follow createWXAPI, because it calls the instance just stored; both calls must
            // use the same app id.
            LanlariaApplication.wxApi.registerApp("YOUR_WECHAT_APP_ID");

            //友盟数据收集
            MobclickAgent.setDebugMode(false);

            //地图sdk
            SDKInitializer.initialize(LanlariaApplication.appContext);

            //umeng
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY",
                    PackerNg.getChannel(LanlariaApplication.appContext),
                    UMConfigure.DEVICE_TYPE_PHONE,
                    "");

            Log.d("TAG", ">>>>>>>>onHandleIntent");
        }
    }
}
