/*
 * Two-button dialog callback: onConfirm for confirm, onCancel for cancel.
 */
package com.lanlaria.utils;

public interface ConfirmCallback {
    void onConfirm();
    void onCancel();
}
