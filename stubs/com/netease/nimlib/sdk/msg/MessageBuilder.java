/* Stand-in for the NetEase IM SDK's MessageBuilder (SDK not runnable here): messages from the current account, stamped now;
   an audio message carries its recorded file and length. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new Message(sessionId, sessionType, MsgTypeEnum.text, text);
    }

    public static IMMessage createAudioMessage(String sessionId, SessionTypeEnum sessionType, File file, long duration) {
        Message message = new Message(sessionId, sessionType, MsgTypeEnum.audio, "");
        message.attachment = new AudioAttachment(file.getPath(), duration);
        return message;
    }

    private static class Message implements IMMessage {
        final String sessionId;
        final SessionTypeEnum sessionType;
        final MsgTypeEnum msgType;
        final String content;
        final String fromAccount = NIMClient.getCurrentAccount();
        final long time = System.currentTimeMillis();
        MsgAttachment attachment;

        Message(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.msgType = msgType;
            this.content = content;
        }

        @Override public String getSessionId() { return sessionId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public String getContent() { return content; }
        @Override public String getFromAccount() { return fromAccount; }
        @Override public long getTime() { return time; }
        @Override public MsgAttachment getAttachment() { return attachment; }
    }
}
