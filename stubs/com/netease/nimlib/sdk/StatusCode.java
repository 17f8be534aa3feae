/* Stand-in for the NetEase IM SDK's StatusCode (SDK not runnable here): login state of the in-process IM. */
package com.netease.nimlib.sdk;

public enum StatusCode {
    /**
     * The SDK's StatusCode also has states such as KICKOUT and NET_BROKEN.
     */
    UNLOGIN, LOGINED
}
