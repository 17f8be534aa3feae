/*
 * Reads the app's own manifest meta-data and instantiates by reflection each class whose entry
 * value is the string ApplicationLifecycle. The entry name must be the class's full name. A
 * missing package or a class that cannot be loaded or constructed surfaces as
 * IllegalStateException.
 */
package com.lanlaria.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lanlaria.base.viewmodel.ApplicationLifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * 从 AndroidManifest 的 meta-data 中加载模块的 Application 代理：
 * android:name 为实现 ApplicationLifecycle 的类名，android:value 为 "ApplicationLifecycle"
 */
public class DelegateLoader {
    private static final String VALUE = "ApplicationLifecycle";
    private final Context context;

    public DelegateLoader(Context context) {
        this.context = context;
    }

    public List<ApplicationLifecycle> load() {
        List<ApplicationLifecycle> delegates = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                // An app without any meta-data gets an empty list, not an error.
                return delegates;
            }
            // The list follows the Bundle's key order, which is not guaranteed to match the order
            // of the entries in the manifest.
            for (String key : metaData.keySet()) {
                if (VALUE.equals(metaData.get(key))) {
                    // newInstance needs an accessible no-argument constructor. A listed class that
                    // does not implement ApplicationLifecycle throws ClassCastException, which
                    // this catch does not cover.
                    delegates.add((ApplicationLifecycle) Class.forName(key).newInstance());
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to load application delegates", e);
        }
        return delegates;
    }
}
