// Stand-in for the log-service client the Megvii ID-card SDK reports through (analytics: plain). Nothing is
// sent; the logs are kept in memory and the callback is told they were taken.
package com.megvii.faceidiol.sdk.log;

import com.megvii.faceidiol.sdk.callback.CrashCallback;

import java.util.ArrayList;
import java.util.List;

public class LogClient {
    static final List<LogGroup> SENT = new ArrayList<>();

    public LogClient(String endpoint, String accessKeyId, String accessKeySecret, String project) {
    }

    public void putLogs(LogGroup group, String topic, CrashCallback callback) throws LogException {
        if (group == null) throw new LogException("no logs");
        synchronized (SENT) {
            SENT.add(group);
        }
        if (callback != null) callback.onSuccess();
    }
}
