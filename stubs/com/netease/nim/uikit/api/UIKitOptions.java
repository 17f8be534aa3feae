/* Stand-in for NetEase NIM UIKit's UIKitOptions (library not served). */
package com.netease.nim.uikit.api;

import com.netease.nimlib.sdk.media.record.RecordType;

public class UIKitOptions {
    public String appCacheDir;
    public RecordType audioRecordType = RecordType.AAC;
    public int audioRecordMaxTime = 120;
}
