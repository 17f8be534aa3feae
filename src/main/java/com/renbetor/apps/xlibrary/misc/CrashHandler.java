/*
 * Replaces the process-wide uncaught exception handler with a singleton that turns a crash into a
 * JSON report, uploads it and then ends the process. getInstance fixes the user, package and two
 * URLs. init must run before any crash so that the context and the previous default handler are
 * stored. On a crash, handleEx gathers version and stack-trace fields. A background looper thread
 * then waits two seconds, requests the first URL, builds query parameters from its reply and posts
 * the report to the second.
 */
package com.renbetor.apps.xlibrary.misc;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renbetor.apps.xlibrary.network.JsonClient;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private static CrashHandler mInstance;
    private Context mContext;
    private String mTimeStampUrl;
    private String mRecordUrl;
    private String mUser;
    private String mPackage;

    private CrashHandler(String user, String pkg, String timeUrl, String recordUrl) {
        mTimeStampUrl = timeUrl;
        mRecordUrl = recordUrl;
        mPackage = pkg;
        mUser = user;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleEx returns false only for a null throwable; then the earlier handler runs and the
        // process is killed here, otherwise the upload thread ends the process later.
        if (!handleEx(ex)) {
            mDefaultHandler.uncaughtException(thread, ex);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * Arguments matter only on the first call; later calls return the existing instance and ignore
     * theirs.
     */
    public static synchronized CrashHandler getInstance(String user, String pkg, String timeUrl, String recordUrl) {
        if (mInstance == null)
            mInstance = new CrashHandler(user, pkg, timeUrl, recordUrl);
        return mInstance;
    }

    public void init(Context context) {
        mContext = context;
        // The prior handler is captured before being replaced so uncaughtException can still
        // delegate to it.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private boolean handleEx(Throwable ex) {
        if (ex == null)
            return false;

        final JSONObject json = new JSONObject();
        // Exceptions while filling fields are swallowed, so a partly filled report is still sent.
        try {
            json.put("user", mUser);
            json.put("package", mPackage);
            json.put("version", X.Helper.getVersionCode(mContext, mPackage));
            json.put("osversion", Build.VERSION.SDK_INT);

            final StringWriter writer = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            Throwable cause = ex.getCause();
            if (cause != null) {
                cause.printStackTrace(printWriter);
            }
            json.put("msg", writer.toString());
            writer.close();
            printWriter.close();
        } catch (Exception e) {
        }

        new Thread() {
            @Override
            public void run() {
                // Handler() with no Looper argument needs a looper on this new thread, and
                // Looper.loop blocks until the posted task quits it.
                Looper.prepare();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String url = mTimeStampUrl + "v=TT";
                            String string = JsonClient.getRequest(url);
                            if (string != null) {
                                String params = JsonClient.doGetParamsEx(string, mContext);
                                String upUrl = mRecordUrl + params;

                                String temp = JsonClient.postRequest(upUrl, json.toString(), false);
                                Log.d("ooxx", temp);
                            }
                        } catch (Exception e) {
                        }
                        // This sits after the try, so the process is ended even when the request
                        // or the upload throws.
                        Looper.myLooper().quit();
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                    }
                }, 2000);
                Looper.loop();
            }

        }.start();

        return true;
    }
}
