/*
 * Routes lifecycle events from a LifecycleOwner to the matching callbacks on an IViewModel, in the
 * shape the lifecycle library expects of a GeneratedAdapter. callMethods runs in two passes. The
 * onAny pass calls only onLifecycleChanged. The other pass maps one concrete event to its
 * onCreate…onDestroy method. A non-null MethodCallsLogger must approve each call before it runs.
 */
package com.lanlaria.base.viewmodel;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

/**
 * IViewModel生命周期代理
 */
public class IViewModel_LifecycleAdapter implements GeneratedAdapter {

    /**
     * The view model that receives every callback; it is set once in the constructor.
     */
    final IViewModel viewModel;

    /**
     * Package-private, so only code in this package can build the adapter.
     */
    IViewModel_LifecycleAdapter(IViewModel receiver) {
        viewModel = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // A null logger means every matching call goes ahead without approval.
        boolean hasLogger = logger != null;
        // On the onAny pass, only onLifecycleChanged runs and the method returns. The
        // event-specific methods run on the pass where onAny is false.
        if (onAny) {
            if (!hasLogger || logger.approveCall("onLifecycleChanged", 4)) {
                viewModel.onLifecycleChanged(owner, event);
            }
            return;
        }

        // 当前容器创建时调用
        if (event == Lifecycle.Event.ON_CREATE) {
            // The first of six exclusive event branches. At most one per-event method runs per
            // call, and ON_ANY on this pass matches none of them.
            if (!hasLogger || logger.approveCall("onCreate", 2)) {
                viewModel.onCreate(owner);
            }
            return;
        }
        // 当前容器显示时调用
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 2)) {
                viewModel.onStart(owner);
            }
            return;
        }
        // 当前容器可见时调用
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 2)) {
                viewModel.onResume(owner);
            }
            return;
        }
        // 当前容器消失时调用
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 2)) {
                viewModel.onPause(owner);
            }
            return;
        }
        // 当前容器不可见时调用
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 2)) {
                viewModel.onStop(owner);
            }
            return;
        }
        // 当前容器销毁时调用
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 2)) {
                viewModel.onDestroy(owner);
            }
            return;
        }

    }
}
