// Stand-in for the log-service client the Megvii ID-card SDK reports through (analytics, not in the tree).
package com.megvii.faceidiol.sdk.log;

public class LogFormatter {
    public static String format(String json) {
        return json == null ? "" : json.trim();
    }
}
