// Stand-in for the Megvii ID-card SDK's result manager (not in the tree): starts a scan at the SDK's start page
// (LoadingActivity) and hands the scan's outcome, once, to the listener that started it.
package com.megvii.faceidiol.sdk.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.megvii.faceidiol.sdk.activity.LoadingActivity;
import com.megvii.faceidiol.sdk.common.ConfigUtil;
import com.megvii.faceidiol.sdk.result.IdCardResult;

import java.util.UUID;

public class ResultManager {
    private static ResultManager instance;
    private Context context;
    private IDCardDetectListener listener;

    public static synchronized ResultManager getInstance() {
        if (instance == null) {
            instance = new ResultManager();
        }
        return instance;
    }

    /** Starts a scan of both sides of a card; each scan gets its own token. */
    public void startDetect(Context context, IDCardDetectListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        ConfigUtil.setBizToken(this.context, UUID.randomUUID().toString());
        Intent intent = new Intent(context, LoadingActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void publish(IdCardResult result) {
        IDCardDetectListener l = listener;
        listener = null;
        if (l != null) {
            l.onIdCardDetectFinish(result);
        }
    }

    public Context getContext() {
        return context;
    }

    public String getVersion() {
        return "MegIDcardOCR 1.0.2";
    }
}
