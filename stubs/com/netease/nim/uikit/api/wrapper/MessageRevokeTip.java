/* Stand-in for NetEase NIM UIKit's MessageRevokeTip (library not served). */
package com.netease.nim.uikit.api.wrapper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageRevokeTip {
    public static String getRevokeTipContent(IMMessage item, String revokeAccount) {
        return revokeAccount != null && revokeAccount.equals(NIMClient.getCurrentAccount())
                ? "你撤回了一条消息" : "对方撤回了一条消息";
    }
}
