package com.elvishew.xlog.formatter.json;

import com.elvishew.xlog.formatter.FormatException;
import com.elvishew.xlog.formatter.Formatter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The default JSON formatter implementation which uses {@link JSONObject} and
 * {@link JSONArray} to format JSON string, providing syntax checking for free.
 */
public class JsonFormatter implements Formatter<String> {

    @Override
    public String format(String data) {
        if (data == null || data.trim().length() == 0) {
            throw new FormatException("JSON empty.");
        }
        String json;
        try {
            if (data.startsWith("{")) {
                json = new JSONObject(data).toString(4);
            } else if (data.startsWith("[")) {
                json = new JSONArray(data).toString(4);
            } else {
                throw new FormatException("JSON should start with { or [, but found " + data);
            }
        } catch (Exception e) {
            throw new FormatException("Parse JSON error. JSON string:" + data, e);
        }
        return json;
    }
}
