/*
 * Builds analytics events as JSON (a profile set, a track event, a result event and a crash event)
 * and sends each one through uploadLog. uploadLog queues the upload on a single TaskExecutor that
 * it creates lazily. On the worker thread, the JSON is formatted into one LogContent under the key
 * data and put in a LogGroup whose source comes from DeviceInfo. LogClient then sends the group
 * with the static accessKey and logTopic. Only reportCrash passes a CrashCallback; the other
 * methods pass null. If building any event throws a JSONException, the exception is printed and
 * nothing is sent.
 */
package com.megvii.faceidiol.sdk.common;

import java.util.Map;

import com.megvii.faceidiol.sdk.callback.CrashCallback;
import com.megvii.faceidiol.sdk.log.LogClient;
import com.megvii.faceidiol.sdk.log.LogContent;
import com.megvii.faceidiol.sdk.log.LogException;
import com.megvii.faceidiol.sdk.log.LogFormatter;
import com.megvii.faceidiol.sdk.log.LogGroup;
import com.megvii.faceidiol.sdk.manager.ResultManager;
import com.megvii.faceidiol.sdk.task.TaskExecutor;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportUtil {

    private static String accessKey = "";
    private static String logTopic = "";
    private static TaskExecutor executor;

    /**
     * Each map entry becomes one property. The JSON is uploaded and then also written to the warn
     * log.
     */
    public static void reportProfile(Map<String, String> data) {
        try {
            JSONObject propertiesJson = new JSONObject(data);
            JSONObject profileJson = new JSONObject();
            profileJson.put("properties", propertiesJson);
            // time is the moment the event is built, in milliseconds since the epoch.
            profileJson.put("time", System.currentTimeMillis());
            profileJson.put("type", "profile_set");
            profileJson.put("project", "ocr-idcard-sdk");
            uploadLog(profileJson.toString(), accessKey, logTopic, null);
            LogUtil.warn("buriedHeader", profileJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportTrack(String bizToken, String eventName) {
        try {
            JSONObject trackJson = new JSONObject();
            trackJson.put("time", System.currentTimeMillis());
            trackJson.put("type", "track");
            trackJson.put("event", eventName);
            trackJson.put("project", "ocr-idcard-sdk");
            JSONObject propertiesJson = new JSONObject();
            propertiesJson.put("biz_token", bizToken);
            //参数固定为0
            propertiesJson.put("", 0);
            //log中添加屏幕方向参数
            if (!ConfigUtil.isVertical(ResultManager.getInstance().getContext())) {
                propertiesJson.put("screen_orientation", 1);
            } else {
                propertiesJson.put("screen_orientation", 0);
            }
            trackJson.put("properties", propertiesJson);
            uploadLog(trackJson.toString(), accessKey, logTopic, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same track body as reportTrack, plus a custom object that carries the result code
     * and message.
     */
    public static void reportResult(String bizToken, String eventName, int resultCode, String resutMessage) {
        try {
            JSONObject trackJson = new JSONObject();
            trackJson.put("time", System.currentTimeMillis());
            trackJson.put("type", "track");
            trackJson.put("event", eventName);
            trackJson.put("project", "ocr-idcard-sdk");
            JSONObject propertiesJson = new JSONObject();
            propertiesJson.put("biz_token", bizToken);
            //参数固定为0
            propertiesJson.put("", 0);
            //log中添加屏幕方向参数
            if (!ConfigUtil.isVertical(ResultManager.getInstance().getContext())) {
                propertiesJson.put("screen_orientation", 1);
            } else {
                propertiesJson.put("screen_orientation", 0);
            }
            trackJson.put("properties", propertiesJson);

            JSONObject customJson = new JSONObject();
            customJson.put("result_code", resultCode);
            customJson.put("result_message", resutMessage);
            trackJson.put("custom", customJson);
            LogUtil.warn("buildpoint_ocrresult", trackJson.toString());
            uploadLog(trackJson.toString(), accessKey, logTopic, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void reportCrash(String crashInfo, CrashCallback callback) {
        try {
            JSONObject trackJson = new JSONObject();
            trackJson.put("time", System.currentTimeMillis());
            trackJson.put("type", "track");
            trackJson.put("event", "app_crash");
            trackJson.put("project", "faceidiol-sdk");
            // Here properties is the crash text as a plain string, not a nested object, and the
            // project name differs from the one used by the other events.
            trackJson.put("properties", crashInfo);
            uploadLog(trackJson.toString(), accessKey, logTopic, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void uploadLog(final String json, final String accessKey, final String logTopic, final CrashCallback callback) {
        // The executor is created on the first upload and reused by every later one.
        if (null == executor) {
            executor = new TaskExecutor(0, 3, 3, 5);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LogClient logClient = new LogClient("cn-beijing.log.aliyuncs.com", "",
                            "", accessKey);
                    LogGroup logGroup = new LogGroup("", DeviceInfo.getLogSource());
                    LogContent content = new LogContent();
                    content.putContent("data", LogFormatter.format(json));
                    logGroup.putLog(content);
                    // A LogException from building or sending is printed and logged, and the event
                    // is then dropped; this code does not retry.
                    logClient.putLogs(logGroup, logTopic, callback);
                } catch (LogException logException) {
                    logException.printStackTrace();
                    LogUtil.warn("LogException: ", "");
                }
            }
        }, false);
    }
}
