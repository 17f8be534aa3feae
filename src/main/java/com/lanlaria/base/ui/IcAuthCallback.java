package com.lanlaria.base.ui;

import com.lanlaria.base.entity.BaseEntity;

/**
 * What an {@link IdCardOcrHelper} reports: the server accepted the scanned card (onSuccess), the
 * server or the network refused it (onError, with the reason), or the scan itself ended without a
 * card (onFailure).
 */
public interface IcAuthCallback {
    /**
     * Called after namestate has been set to 1.
     */
    void onSuccess(BaseEntity<Object> result);

    void onError(String message);

    /**
     * Reported without any server call being made.
     */
    void onFailure();
}
