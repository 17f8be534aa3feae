/* Stand-in for the NetEase IM SDK's ServerAddresses (SDK not runnable here): private-server config, unused by the in-process IM. */
package com.netease.nimlib.sdk;

public class ServerAddresses {
}
