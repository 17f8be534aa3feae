package com.lanlaria.callback;

/**
 * A download's outcome: the progress in percent, the local path when done, or the failure.
 */
public interface ResultListener {
    /**
     * Receives the local file path; progress arrives separately through onStatus.
     */
    void onMessage(String localPath);

    void onFailure(String message);

    /**
     * Progress as a percentage.
     */
    void onStatus(int status);
}
