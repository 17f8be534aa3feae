/* Stand-in for the NetEase IM SDK's MsgTypeEnum (SDK not runnable here). */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    /**
     * The SDK's MsgTypeEnum also has image, video, file and custom.
     */
    text, audio
}
