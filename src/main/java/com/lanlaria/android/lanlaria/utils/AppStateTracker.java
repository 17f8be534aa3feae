/*
 * Tells when the app comes to the foreground or goes to the background by counting activities that
 * have started but not yet stopped. The result is published in the static appState. When the count
 * rises to one and the started activity is HomeActivity, quick open is allowed again and its lock
 * check runs.
 */
package com.lanlaria.android.lanlaria.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.elvishew.xlog.XLog;
import com.lanlaria.android.lanlaria.activity.HomeActivity;

/**
 * 跟踪App的前台和后台
 */
public class AppStateTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The value is 1 when the count goes from 0 to 1, 2 when it drops to 0, and 0 after any other
     * start or stop.
     */
    public static int appState;//1进入前台，2进入后台

    public AppStateTracker(Application application) {
        // Lifecycle callbacks exist from API 14 on. Below that, nothing is registered and appState
        // never changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    private int startedCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        XLog.d("count="+startedCount);
        // For example, A starts (count 1, state 1). A opens B, and B starts before A stops (count
        // 2, state 0). Then A stops (count 1, state 0).
        if (startedCount == 1) {
            appState = 1;
        } else {
            appState = 0;
        }
        boolean isForeground = appState == 1;    //前台
        XLog.d("sAppState="+appState);
        // Quick open is re-armed only when HomeActivity is itself the first activity started.
        // Returning to another screen does not re-arm it.
        if (isForeground && activity instanceof HomeActivity) {  //返回到前台
            HomeActivity homeActivity = (HomeActivity) activity;
            homeActivity.allowQuickOpenPrompt = true;
            homeActivity.checkQuickOpenLock(false);//再次启动快速开门
            XLog.d(">>>>>>进入前台>>>>再次启动快速开门");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        XLog.d(">>>>>>回到前台");
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // The count reaches 0 only after the last visible activity stops.
        if (startedCount == 0) { //进入后台(前后台切换)
            appState = 2;
        } else {
            appState = 0;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
