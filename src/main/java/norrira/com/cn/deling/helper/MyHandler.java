/*
 * Handler that keeps its owner only through a weak reference, so pending messages do not keep the
 * owner reachable.
 */
package norrira.com.cn.deling.helper;

import android.os.Handler;

import java.lang.ref.WeakReference;

public class MyHandler<T> extends Handler {
    //内存持有activity的 弱引用
    public WeakReference<T> mActivity;

    public MyHandler(T activity) {
        mActivity = new WeakReference<T>(activity);
    }

}
