package com.lanlaria.android.lanlaria.opendoorcenter.Api;

import android.content.Context;

import norrira.com.cn.deling.constant.SpConstant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The Deling door cloud's methods (appended to its base url) and the form a request sends.
 */
public class Api {
    public static final String MK_REGISTER = "mkRegister";
    public static final String MK_DOOROPENNOTIFY = "mkDoorOpenNotify";
    public static final String MK_DOOROPENLIST = "mkDoorOpenList";
    public static final String MK_CANCELKEY = "mkCancelKey";

    /** The door cloud's address; a run on this machine (app.server.url) finds it at the app's server stand-in. */
    public static String getBaseUrl() {
        String url = System.getProperty("app.server.url");
        return url == null || url.isEmpty() ? "https://www.ideling.com/door/dl/" : url + "/door/dl/";
    }

    /** The request's fields, with the Deling token of the registered user once there is one. */
    public static Map<String, String> getDelingParams(Context context, DelingParams params) {
        // Copies params, so the caller's map stays unchanged. Insertion order is kept, with token
        // added last.
        Map<String, String> map = new LinkedHashMap<>(params);
        // Put after the copy, so it overrides any token already in params.
        map.put("token", SpConstant.getToken());
        return map;
    }
}
