/*
 * Holds one server reply as public fields: code, message, data and the older total. HTTP callbacks
 * fill these fields and callers read them through the getters.
 */
package com.lanlaria.base.entity;

import android.content.Context;

import java.io.Serializable;

/**
 * 接口返回的统一数据结构：code 200 为成功，message 为提示，data 为数据
 */
public class BaseEntity<T> implements Serializable {
    public int code;
    public String message;
    public T data;

    public BaseEntity() {
    }

    public BaseEntity(String message) {
        this.message = message;
    }

    public BaseEntity(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public BaseEntity(int code, T data) {
        this.code = code;
        this.data = data;
    }

    /**
     * Only exactly 200 counts as success. A default-built entity has code 0 and so reports
     * failure.
     */
    public boolean isSuccess(Context context) {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** The older list answers' page count. */
    public String total;

    public String getTotal() {
        return total;
    }

    /**
     * This checks data alone, so a failed reply that still carries data returns true.
     */
    public boolean isNotNull() {
        return data != null;
    }
}
