/* Stand-in for the NetEase IM SDK's InvocationFuture (SDK not runnable here): the callback runs on the main thread. */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
