/* Stand-in for the NetEase IM SDK's RequestCallback (SDK not runnable here). */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
