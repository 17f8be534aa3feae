/*
 * Generic wrapper of a door cloud reply: a return code and a message, plus a body whose type T the
 * caller chooses.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.Api;

/**
 * 德令云的返回体：returncode "1" 为成功
 */
public class BaseCallModel<T> {
    /**
     * This is a string, so test it with equals, not ==.
     */
    private String returncode;
    private String returnmessage;
    private T body;

    public String getReturncode() {
        return returncode;
    }

    public String getReturnmessage() {
        return returnmessage;
    }

    public T getBody() {
        return body;
    }
}
