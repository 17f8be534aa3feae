/*
 * Forwards each Application lifecycle callback to every delegate that DelegateLoader returns, in
 * list order.
 */
package com.lanlaria.base;

import android.app.Application;
import android.content.Context;

import com.lanlaria.base.viewmodel.ApplicationLifecycle;

import java.util.List;

public class ApplicationDelegate implements ApplicationLifecycle {
    /**
     * Filled once in the constructor; when the list is null or empty, every callback does nothing.
     */
    private List<ApplicationLifecycle> delegates;

    public ApplicationDelegate(Context context) {
        delegates = new DelegateLoader(context).load();
    }

    @Override
    public void attachBaseContext(Context base) {
        if (delegates != null && delegates.size() > 0) {
            for (ApplicationLifecycle delegate : delegates) {
                delegate.attachBaseContext(base);
            }
        }
    }

    @Override
    public void onCreate(Application application) {
        if (delegates != null && delegates.size() > 0) {
            for (ApplicationLifecycle delegate : delegates) {
                delegate.onCreate(application);
            }
        }
    }

    @Override
    public void onTerminate(Application application) {
        if (delegates != null && delegates.size() > 0) {
            for (ApplicationLifecycle delegate : delegates) {
                delegate.onTerminate(application);
            }
        }
        // Dropping the list after termination means any later callback reaches no delegate.
        delegates = null;
    }
}
