/*
 * Contract for the module delegates that DelegateLoader creates; each method carries the name of
 * an Application callback and receives the base context or the Application.
 */
package com.lanlaria.base.viewmodel;

import android.app.Application;
import android.content.Context;

/**
 * Application 生命周期的代理：各模块在 Application 的对应回调里完成自己的初始化
 */
public interface ApplicationLifecycle {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
