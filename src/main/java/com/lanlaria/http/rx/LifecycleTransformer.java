/*
 * Builds an AutoDispose converter tied to a LifecycleOwner, so a stream passed through it is
 * disposed at the lifecycle event that matches the one where it subscribed.
 */
package com.lanlaria.http.rx;

import android.arch.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class LifecycleTransformer {
    public static  <T> AutoDisposeConverter<T> bindLifecycle(LifecycleOwner lifecycle) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle));
    }


}
