/*
 * Handles JPush broadcasts but acts only when the user opens a notification. It parses the
 * notification's extras JSON and passes its "activity" and "objective" strings to JgH5OpenActivity
 * to open a page.
 */
package com.lanlaria.android.lanlaria.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlaria.router.JgH5OpenActivity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

public class MixPushReceiver extends BroadcastReceiver {
    /**
     * 极光推送：点开通知时，打开推送附带的页面（extras: activity 路由, objective 参数，如 ?url=网页地址）
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Delivery and other push actions are ignored.
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        try {
            // optString yields an empty string for a missing key, and malformed JSON is caught
            // below, so nothing opens.
            JSONObject extras = new JSONObject(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
            new JgH5OpenActivity().openActivity(context, extras.optString("activity"), extras.optString("objective"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
