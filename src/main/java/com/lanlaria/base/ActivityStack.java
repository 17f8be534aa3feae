/*
 * Keeps a process-wide list of open activities in push order, reached through the single INSTANCE.
 * finishByClass walks a copy of the list, so finishActivity can remove entries during the loop.
 */
package com.lanlaria.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已打开页面的栈：BaseActivity 创建时入栈，结束或销毁时出栈
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    /**
     * push does not check for duplicates, so pushing the same activity twice adds two entries;
     * remove drops only the first match.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * A copy, so callers may finish activities while walking it.
     */
    public static List<Activity> getActivities() {
        return new ArrayList<>(INSTANCE.activities);
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public int getCount() {
        return activities.size();
    }

    public void finishActivity(Activity activity) {
        // The entry leaves the list even when the activity is already finishing; finish is called
        // only if it is not.
        remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishByClass(Class<? extends Activity> cls) {
        for (Activity activity : getActivities()) {
            // The match is on the exact class, so instances of subclasses of cls are left open.
            if (activity.getClass() == cls) {
                finishActivity(activity);
            }
        }
    }
}
