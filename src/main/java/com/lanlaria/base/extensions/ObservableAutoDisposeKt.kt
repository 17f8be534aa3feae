/*
 * Binds an Observable to an Android lifecycle through AutoDispose, which disposes the subscription
 * at the matching end event; subscribe through the returned proxy.
 */
package com.lanlaria.base.extensions

import android.arch.lifecycle.LifecycleOwner
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable

fun <T> Observable<T>.autoDispose(lifecycleOwner: LifecycleOwner) =
    this.`as`(com.uber.autodispose.AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
