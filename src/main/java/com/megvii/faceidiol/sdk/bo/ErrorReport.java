/*
 * Records a throwable when it is built, along with start and crash times and a business number,
 * and renders it as a JSON string in toString. The stack is flattened across the whole cause chain
 * into "class.method:line" entries. toString also adds device details from Build and the version
 * held by ResultManager under deviceInfo.
 */
package com.megvii.faceidiol.sdk.bo;

import android.content.Context;
import android.os.Build;

import com.megvii.faceidiol.sdk.manager.ResultManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public class ErrorReport {

  private Context context;

  private long startTime;

  private String bizNumber;

  private long crashTime;

  private List<String> exceptionStack;

  private String exceptionName;

  public ErrorReport(Context con, long start, String tryletsBizNumberStr, Throwable throwable) {
    context = con;
    startTime = start;
    bizNumber = tryletsBizNumberStr;
    // The crash time is when the report is built, not when the throwable was thrown.
    crashTime = System.currentTimeMillis();
    exceptionStack = new ArrayList<>();
    // Read before the loop reassigns throwable, so this is the outermost exception's localized
    // message, which may be null. The throwable itself must not be null here.
    exceptionName = throwable.getLocalizedMessage();
    // Follows getCause() until it returns null. The outer exception's frames come first, then each
    // cause's frames, with no separator between them.
    for (; throwable != null; throwable = throwable.getCause()) {
      final StackTraceElement[] stackTraceElements = throwable.getStackTrace();
      if (stackTraceElements != null) {
        for (StackTraceElement element : stackTraceElements) {
          exceptionStack.add(
              element.getClassName() + "." + element.getMethodName() + ":" + element.getLineNumber()
          );
        }

      }
    }
  }

  @Override
  public String toString() {
    // Pattern letter kk gives hours 1 to 24, so a crash at 00:30 is printed as 24:30.
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", Locale.CHINA);

    org.json.JSONObject jb = new org.json.JSONObject();
    org.json.JSONObject exception = new org.json.JSONObject();
    org.json.JSONArray array = new org.json.JSONArray();
    try {
      jb.put("bizNumberStr", bizNumber == null ? "" : bizNumber);
      jb.put("startTime", f.format(new Date(startTime)));
      jb.put("crashTIme", f.format(new Date(crashTime)));
      jb.put("exceptionName", exceptionName == null ? "" : exceptionName);
      for (String ex : exceptionStack) {
        array.put((Object) ex);
      }
      jb.put("exceptionArray", array);
      exception.put("App_Version", ResultManager.getInstance().getVersion());
      exception.put("Device", Build.MANUFACTURER);
      exception.put("Device_Model", Build.MODEL);
      exception.put("Device_Name", Build.FINGERPRINT);
      exception.put("Device_SystemName", "Android");
      exception.put("Device_SystemVersion", Build.VERSION.RELEASE);
      jb.put("deviceInfo", exception);
    } catch (JSONException e) {
    }
    // If a put throws JSONException, the fields added before it are still returned.
    return jb.toString();
  }
}
