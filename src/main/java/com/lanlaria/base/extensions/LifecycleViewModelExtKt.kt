/*
 * Auto-disposes an Observable using a LifecycleViewModel's lifecycle owner. If that owner is null,
 * it throws a NullPointerException naming the view model instead of subscribing.
 */
package com.lanlaria.base.extensions

import com.lanlaria.base.viewmodel.LifecycleViewModel
import io.reactivex.Observable

fun <T> Observable<T>.autoDispose(lifecycleViewModel: LifecycleViewModel) =
    this.autoDispose(lifecycleViewModel.getLifecycleOwner() ?: throw lifecycleOwnerNullError(lifecycleViewModel))

private fun lifecycleOwnerNullError(lifecycleViewModel: LifecycleViewModel): NullPointerException {
    return NullPointerException("$lifecycleViewModel's lifecycleOwner is null.")
}
