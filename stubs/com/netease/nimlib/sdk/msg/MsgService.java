/* Stand-in for the NetEase IM SDK's MsgService (SDK not runnable here); served by NIMClient.getService. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    int getTotalUnreadCount();

    void clearUnreadCount(String account, SessionTypeEnum sessionType);
}
