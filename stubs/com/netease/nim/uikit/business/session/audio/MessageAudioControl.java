/* Stand-in for NetEase NIM UIKit's MessageAudioControl (library not served): the kit plays no audio here, so stopping has
   nothing to stop. */
package com.netease.nim.uikit.business.session.audio;

import android.content.Context;

public class MessageAudioControl {
    private static MessageAudioControl instance;

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAudioControl();
        }
        return instance;
    }

    public void stopAudio() {
    }
}
