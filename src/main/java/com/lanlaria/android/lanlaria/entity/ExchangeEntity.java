package com.lanlaria.android.lanlaria.entity;

/**
 * One record of the older team account log: what happened, when, and the rice it moved.
 */
public class ExchangeEntity {
    private String event;
    private String time;
    /**
     * The rice moved, kept as the unparsed string sent.
     */
    private String coin;

    public String getEvent() {
        return event;
    }

    public String getTime() {
        return time;
    }

    public String getCoin() {
        return coin;
    }
}
