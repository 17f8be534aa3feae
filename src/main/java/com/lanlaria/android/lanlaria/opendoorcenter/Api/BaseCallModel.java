package com.lanlaria.android.lanlaria.opendoorcenter.Api;

/**
 * The Deling door cloud's answer: returncode "1" is success, returnmessage, and the body.
 */
public class BaseCallModel<T> {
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
