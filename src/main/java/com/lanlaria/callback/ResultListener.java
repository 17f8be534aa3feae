package com.lanlaria.callback;

/** A download's outcome: progress (onStatus), the local file path (onMessage) or a failure. */
public interface ResultListener {
    void onMessage(String message);

    void onFailure(String message);

    void onStatus(int status);
}
