/*
 * Runs a subclass's onInit once no matter how many threads call init, using a volatile flag
 * checked before and after taking the instance lock. Callers that arrive while onInit runs block
 * on the lock and return after it finishes.
 */
package com.sankuai.waimai.router.util;

import android.os.SystemClock;

import com.sankuai.waimai.router.core.Debugger;

/**
 * 延迟初始化
 */
public abstract class LazyInitializer {
    /**
     * volatile so the unlocked first check sees the true written inside the lock by another
     * thread.
     */
    private volatile boolean initialized = false;
    private final String name;

    public LazyInitializer(String name) {
        this.name = name;
    }

    public void init() {
        doInit();
    }

    private void doInit() {
        // 双重检查，保证只初始化一次
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    // The flag is set once onInit has returned or thrown, so a throwing onInit is reported through
                    // Debugger.fatal and never retried.
                    long t1 = 0;
                    // Read once so timing start and the final log line agree; when on, the log
                    // reports the name and elapsed uptime in milliseconds.
                    boolean enableTiming = Debugger.isEnableLog();
                    if (enableTiming) {
                        t1 = SystemClock.uptimeMillis();
                    }
                    try {
                        onInit();
                    } catch (Throwable e) {
                        Debugger.fatal(e);
                    }
                    initialized = true;
                    if (enableTiming) {
                        long t2 = SystemClock.uptimeMillis();
                        Debugger.i("%s init cost %s ms", name, t2 - t1);
                    }
                }
            }
        }
    }

    protected abstract void onInit();
}
