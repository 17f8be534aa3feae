/* Stand-in for the NetEase IM SDK's MsgAttachment (SDK not runnable here). */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
}
