/* Stand-in for the NetEase IM SDK's IMMessage (SDK not runnable here). */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface IMMessage {
    String getSessionId();

    SessionTypeEnum getSessionType();

    MsgTypeEnum getMsgType();

    String getContent();

    String getFromAccount();

    long getTime();

    /** The attachment of an audio message (none on a text message). */
    default MsgAttachment getAttachment() {
        return null;
    }
}
