/* Stand-in for the NetEase IM SDK's Observer (SDK not runnable here): events arrive on the main thread. */
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
