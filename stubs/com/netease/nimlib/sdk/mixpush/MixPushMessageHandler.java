/* Stand-in for the NetEase IM SDK's MixPushMessageHandler (SDK not runnable here): the app's vendor-push handler type. */
package com.netease.nimlib.sdk.mixpush;

public interface MixPushMessageHandler {
}
