/*
 * Singleton entry point for ID card detection. init keeps the application context and hands the
 * callback and license details to initCtrl. startDetect checks the order number, stores the start
 * time and ids, and installs a default crash handler. It then uploads any remaining crash records
 * on a background thread and starts LoadingActivity in a new task. onDetectFinish passes the
 * result to the listener set through setIdCardDetectListener. The crash handler and
 * readAndUploadCrashInfo share mContext, mStartTime and mBizToken.
 */
package com.megvii.faceidiol.sdk.manager;

import android.content.Context;
import android.content.Intent;

import com.megvii.faceidiol.sdk.activity.LoadingActivity;
import com.megvii.faceidiol.sdk.bo.a;
import com.megvii.faceidiol.sdk.c.b;
import com.megvii.faceidiol.sdk.d.c;
import com.megvii.faceidiol.sdk.d.h;
import com.megvii.faceidiol.sdk.d.t;
import com.megvii.faceidiol.sdk.listener.MeLiveCrashUploadListener;

import java.util.List;

public class IDCardManager {
    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls share one
     * instance.
     */
    private static IDCardManager idCardManager;
    /**
     * Application context, set by init and replaced by startDetect. getContext and onDetectFinish
     * need it set, so one of those two must run first.
     */
    private Context mContext;
    /**
     * Set by startDetect from its order_no argument and included with each crash record.
     */
    private String mBizToken;
    /**
     * The default handler found before this one was installed. Crashes are forwarded to it; it
     * stays null if there was none.
     */
    private Thread.UncaughtExceptionHandler mOriginalExceptionHandler;


    private long mStartTime;
    private IDCardDetectListener idCardDetectListener;
    /**
     * Sends the crash report from a new thread, then forwards to the earlier handler at once
     * without waiting for that thread. Exceptions inside the report thread are printed and
     * dropped.
     */
    private Thread.UncaughtExceptionHandler mExceptionHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, final Throwable ex) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        a crashInfo = new a( mContext, mStartTime, mBizToken, ex);
                        final com.megvii.faceidiol.sdk.c.a meLiveDB = new com.megvii.faceidiol.sdk.c.a(mContext);
                        final int id = meLiveDB.a(crashInfo);
                        com.megvii.faceidiol.sdk.d.a.a(crashInfo.toString(), new MeLiveCrashUploadListener() {
                            @Override
                            public void onSuccess() {
                                meLiveDB.a(id);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            // With no earlier handler, the crash is rethrown wrapped in a RuntimeException.
            if (null == mOriginalExceptionHandler){
                throw new RuntimeException(ex);
            }
            mOriginalExceptionHandler.uncaughtException(thread, ex);
        }
    };
    private com.megvii.faceidiol.sdk.b.a initCtrl;

    private IDCardManager() {
        initCtrl = new com.megvii.faceidiol.sdk.b.a();

    }

    public Context getContext() {
        return mContext.getApplicationContext();
    }

    public static synchronized IDCardManager getInstance() {
        if (idCardManager == null) {
            idCardManager = new IDCardManager();
        }
        return idCardManager;
    }

    /**
     * The callback is handed to initCtrl before the license call, so it is already set when that
     * call runs.
     */
    public void init(Context activity, String licenseId, String authApi, UserDetectConfig userDetectConfig,InitCallBack initCallBack) {
        mContext = activity.getApplicationContext();
        initCtrl.a(initCallBack);
        initCtrl.a(activity,licenseId,authApi,userDetectConfig);

    }


    public void setIdCardDetectListener(IDCardDetectListener idCardDetectListener) {
        this.idCardDetectListener = idCardDetectListener;
    }


    /**
     * Runs on its own thread. A record's id is passed back to db.a only from that upload's
     * onSuccess, so uploads that never succeed are not cleared and are tried again on the next
     * startDetect.
     */
    private void readAndUploadCrashInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final com.megvii.faceidiol.sdk.c.a db = new com.megvii.faceidiol.sdk.c.a(mContext);
                    List<b> list = db.a();
                    h.a("pos size is",list.size()+"");
                    for (final b pos : list) {
                        com.megvii.faceidiol.sdk.d.a.a(pos.b(), new MeLiveCrashUploadListener() {
                            @Override
                            public void onSuccess() {
                                db.a(pos.a());
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void startDetect(Context context,String order_no,String bizToken) {
        // A null or empty order_no ends at once with an ILLEGAL_PARAMETER result; no handler is
        // installed and nothing is launched. This path uses mContext, so init or an earlier
        // startDetect must have set it.
        if (order_no == null || "".equals(order_no)) {
            onDetectFinish(new IDCardResult(com.megvii.faceidiol.sdk.bo.b.ILLEGAL_PARAMETER.a(),
                    com.megvii.faceidiol.sdk.bo.b.ILLEGAL_PARAMETER.b(), bizToken));
            return;
        }
        mStartTime = System.currentTimeMillis();
        this.mBizToken = order_no;

        mContext = context.getApplicationContext();
        c.a(mContext,order_no);
        c.b(mContext, bizToken);
        // The current default handler, unless it is already this one, is saved before replacing
        // it so crashes can still be forwarded to it.
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check, a second startDetect would save the handler as its own original, and
        // a crash would forward to itself again and again.
        if (current != mExceptionHandler) {
            mOriginalExceptionHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(mExceptionHandler);
        readAndUploadCrashInfo();
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context, not from an activity.
        Intent intent = new Intent(context, LoadingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    public void onDetectFinish(IDCardResult idCardResult){
        t.a(mContext).b();
        // With no listener set, the result is dropped.
        if (idCardDetectListener != null){
            idCardDetectListener.onIdCardDetectFinish(idCardResult);
        }
    }

    /**
     * 返回版本信息
     */
    public String getBuildInfo() {
        return "2a48eabaecc7c5582b7f30b891045355067f3012,9,20180830183516";
    }

    /**
     * 返回版本号
     */
    public String getVersion() {
        return "MegIDcardOCR 1.0.2";
    }



    public interface InitCallBack{
        void initSuccess(String licenseId);
        void initFailed(int errorCode,String s);

    }
}
