package com.lanlaria.android.lanlaria.opendoorcenter.Api;

import java.util.LinkedHashMap;

/**
 * 德令接口的业务参数
 */
public class DelingParams extends LinkedHashMap<String, String> {
}
