/* Stand-in for the NetEase IM SDK's SessionTypeEnum (SDK not runnable here). */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    /**
     * The SDK's SessionTypeEnum also has Team and ChatRoom.
     */
    P2P, System
}
