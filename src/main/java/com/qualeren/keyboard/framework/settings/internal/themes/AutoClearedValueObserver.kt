/*
 * Nulls the delegate's value when the observed lifecycle reaches ON_DESTROY, so later reads throw
 * until a new value is set.
 */
package com.qualeren.keyboard.framework.settings.internal.themes

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AutoClearedValueObserver<T : Any>(private val autoCleared: AutoClearedValue<T>) :
    LifecycleObserver {
    @Suppress("unused")
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        autoCleared._value = null
    }
}
