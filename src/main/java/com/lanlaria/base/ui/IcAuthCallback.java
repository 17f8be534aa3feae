package com.lanlaria.base.ui;

import com.lanlaria.base.entity.BaseEntity;

/** The outcome of a real-name (ID card) check run by IdCardOcrHelper. */
public interface IcAuthCallback {
    void onSuccess(BaseEntity<Object> result);

    void onError(String message);

    void onFailure();
}
