/*
 * Builds an AutoDispose converter that ties an Rx subscription to the lifecycle of a
 * LifecycleOwner.
 */
package com.lanlaria.android.lanlaria.utils;

import android.arch.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class AutoDisposeUtils {

    /**
     * 绑定 LifecycleOwner 生命周期的 AutoDispose 作用域
     */
    public static <T> AutoDisposeConverter<T> scopeOf(LifecycleOwner host) {
        // The scope provider picks the end event from the lifecycle state at subscribe time.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(host));
    }

}
