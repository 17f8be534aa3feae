// Stand-in for the log-service client the Megvii ID-card SDK reports through (analytics, not in the tree): one log's fields.
package com.megvii.faceidiol.sdk.log;

import java.util.LinkedHashMap;
import java.util.Map;

public class LogContent {
    final Map<String, String> contents = new LinkedHashMap<>();

    public void putContent(String key, String value) {
        contents.put(key, value);
    }
}
