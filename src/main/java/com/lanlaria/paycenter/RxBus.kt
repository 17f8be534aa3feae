/*
 * Process-wide event bus: post pushes any object into one shared processor, and toFlowable returns
 * only the events of the requested type.
 */
package com.lanlaria.paycenter

import io.reactivex.Flowable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

class RxBus {

    companion object {
        val instance: RxBus
            get() = SingletonHolder.bus
    }

    private object SingletonHolder {
        val bus: RxBus = RxBus()
    }

    /**
     * Keeps no history, so subscribers miss events posted before they subscribed.
     */
    private val bus: FlowableProcessor<Any> = PublishProcessor.create()

    fun post(obj: Any) {
        bus.onNext(obj)
    }

    fun <T> toFlowable(tClass: Class<T>): Flowable<T> {
        return bus.ofType(tClass)
    }
}
