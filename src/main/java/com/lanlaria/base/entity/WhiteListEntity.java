/*
 * Pairs a URI scheme with the name of the app that handles it.
 */
package com.lanlaria.base.entity;

public class WhiteListEntity {

    public String scheme;
    public String appName;

    public WhiteListEntity(String scheme, String appName) {
        this.scheme = scheme;
        this.appName = appName;
    }
}
