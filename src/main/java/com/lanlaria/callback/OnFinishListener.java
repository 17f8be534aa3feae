/*
 * One no-argument callback; the caller decides when completion has happened.
 */
package com.lanlaria.callback;

/**
 * 完成回调：RemindView 的重试按钮等在操作完成或被触发时调用。
 */
public interface OnFinishListener {
    void onFinish();
}
