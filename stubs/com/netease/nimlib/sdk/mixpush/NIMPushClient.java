/* Stand-in for the NetEase IM SDK's NIMPushClient (SDK not runnable here): keeps the handler; no vendor push arrives here. */
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    private static MixPushMessageHandler handler;

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
    }
}
