/* Stand-in for NetEase NIM UIKit's UserInfoHelper (library not served): no user profiles are kept here, so the title is the
   account id. */
package com.netease.nim.uikit.business.uinfo;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class UserInfoHelper {
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        return id;
    }
}
