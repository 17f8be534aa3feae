/*
 * Three-outcome callback with no arguments: success, failure or cancel.
 */
package com.lanlaria.utils;

public interface TriStateCallback {
    void onSuccess();

    void onFailure();

    void onCancel();

}
