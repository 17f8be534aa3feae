/* Stand-in for the NetEase IM SDK's AudioRecorder (a device; SDK not runnable here): no microphone is read. A recording is an
   empty file in the cache dir whose length is the time between start and completion; the max-time callback
   fires when maxDuration seconds pass. */
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Runnable maxTimeReached;
    private File file;
    private long startedAt;

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
        this.maxTimeReached = () -> callback.onRecordReachedMaxTime(maxDuration);
    }

    public void startRecord() {
        callback.onRecordReady();
        File dir = new File(context.getCacheDir(), "audio");
        file = new File(dir, SystemClock.elapsedRealtime() + ".aac");
        try {
            dir.mkdirs();
            file.createNewFile();
        } catch (IOException e) {
            file = null;
            callback.onRecordFail();
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
        callback.onRecordStart(file, recordType);
        main.postDelayed(maxTimeReached, maxDuration * 1000L);
    }

    public void completeRecord(boolean cancel) {
        end(cancel, SystemClock.elapsedRealtime() - startedAt);
    }

    public void handleEndRecord(boolean isSuccess, int duration) {
        end(!isSuccess, duration * 1000L);
    }

    public void destroyAudioRecorder() {
        main.removeCallbacks(maxTimeReached);
        file = null;
    }

    private void end(boolean cancel, long length) {
        main.removeCallbacks(maxTimeReached);
        File recorded = file;
        file = null;
        if (recorded == null) {
            return;
        }
        if (cancel) {
            recorded.delete();
            callback.onRecordCancel();
        } else {
            callback.onRecordSuccess(recorded, length, recordType);
        }
    }
}
