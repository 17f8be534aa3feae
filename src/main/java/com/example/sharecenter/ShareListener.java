/*
 * Declares four no-argument callbacks, named for the stages of a share.
 */
package com.example.sharecenter;

public interface ShareListener {
    void onStart();

    void onCancel();

    void onResult();

    void onError();
}
