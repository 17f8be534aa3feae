/* Stand-in for the NetEase IM SDK's AbortableFuture (SDK not runnable here). */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
}
