// Stand-in for the log-service client the Megvii ID-card SDK reports through (analytics, not in the tree): logs of one source.
package com.megvii.faceidiol.sdk.log;

import java.util.ArrayList;
import java.util.List;

public class LogGroup {
    final String topic;
    final String source;
    final List<LogContent> logs = new ArrayList<>();

    public LogGroup(String topic, String source) {
        this.topic = topic;
        this.source = source;
    }

    public void putLog(LogContent content) {
        logs.add(content);
    }
}
