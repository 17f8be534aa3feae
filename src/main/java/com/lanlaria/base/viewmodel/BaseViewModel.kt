/*
 * An open, empty subclass of LifecycleViewModel that adds no behaviour.
 */
package com.lanlaria.base.viewmodel

open class BaseViewModel : LifecycleViewModel() {

}
