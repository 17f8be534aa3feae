/* Stand-in for the NetEase IM SDK's SystemMessage (SDK not runnable here): only held by SystemMessageItemBinding. */
package com.netease.nimlib.sdk.msg.model;

public class SystemMessage {
}
