package com.lanlaria.android.lanlaria.opendoorcenter.Api;

import android.content.Context;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 德令云的接口名与请求参数
 */
public class Api {
    public static final String MK_REGISTER = "mkRegister";
    public static final String MK_DOOROPENNOTIFY = "mkDoorOpenNotify";
    public static final String MK_DOOROPENLIST = "mkDoorOpenList";
    public static final String MK_CANCELKEY = "mkCancelKey";

    /**
     * 业务参数以 JSON 放在 data 字段，附带时间戳
     */
    public static Map<String, String> getDelingParams(Context context, DelingParams params) {
        Map<String, String> map = new HashMap<>();
        map.put("data", new Gson().toJson(params));
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return map;
    }
}
