/* Stand-in for the NetEase IM SDK's MixPushConfig (SDK not runnable here): vendor push keys as plain fields. */
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String xmAppId;
    public String xmAppKey;
    public String xmCertificateName;
}
