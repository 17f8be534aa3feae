package com.lanlaria.android.lanlaria.opendoorcenter.Api;

import java.util.LinkedHashMap;

/**
 * The fields of one Deling door-cloud request, in the order they were put.
 */
public class DelingParams extends LinkedHashMap<String, String> {
}
