/*
 * Joins ViewModel with lifecycle observation by keeping the owner it observes, set on ON_CREATE
 * and cleared on ON_DESTROY. The empty callbacks are hooks. @CallSuper makes overrides call them,
 * so that bookkeeping still runs.
 */
package com.lanlaria.base.viewmodel

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.ViewModel
import android.support.annotation.CallSuper

open class LifecycleViewModel : ViewModel(), IViewModel {


    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Lets callers set or clear the owner by hand. A later ON_CREATE overwrites it.
     */
    fun setLifecycleOwner(owner: LifecycleOwner?) {
        this.lifecycleOwner = owner
    }

    fun getLifecycleOwner() = lifecycleOwner

    @CallSuper
    override fun onLifecycleChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {

    }

    @CallSuper
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    @CallSuper
    override fun onStart(lifecycleOwner: LifecycleOwner) {

    }

    @CallSuper
    override fun onResume(lifecycleOwner: LifecycleOwner) {
    }

    @CallSuper
    override fun onPause(lifecycleOwner: LifecycleOwner) {
    }

    @CallSuper
    override fun onStop(lifecycleOwner: LifecycleOwner) {
    }

    @CallSuper
    override fun onDestroy(lifecycleOwner: LifecycleOwner) {
        // After ON_DESTROY, getLifecycleOwner returns null until an owner is set again.
        this.lifecycleOwner = null
    }
}
