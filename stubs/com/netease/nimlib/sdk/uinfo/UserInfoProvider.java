/* Stand-in for the NetEase IM SDK's UserInfoProvider (SDK not runnable here): the app's user-info source type. */
package com.netease.nimlib.sdk.uinfo;

public interface UserInfoProvider {
}
