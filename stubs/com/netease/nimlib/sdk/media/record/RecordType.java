/* Stand-in for the NetEase IM SDK's RecordType (SDK not runnable here). */
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    /**
     * The SDK's RecordType also has AMR.
     */
    AAC
}
