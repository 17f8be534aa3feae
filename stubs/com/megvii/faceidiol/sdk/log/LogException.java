// Stand-in for the log-service client the Megvii ID-card SDK reports through (analytics, not in the tree).
package com.megvii.faceidiol.sdk.log;

public class LogException extends Exception {
    public LogException(String message) {
        super(message);
    }
}
