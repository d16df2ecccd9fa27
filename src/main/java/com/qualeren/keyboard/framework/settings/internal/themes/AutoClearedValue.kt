/*
 * Property delegate for a fragment whose value lasts only as long as the fragment's view: getValue
 * throws unless a value was set after the current view was created.
 */
package com.qualeren.keyboard.framework.settings.internal.themes

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    // Cleared by AutoClearedValueObserver when the fragment's view is destroyed.
    internal var _value: T? = null

    init {
        fragment.lifecycle.addObserver(object : LifecycleObserver {
            @Suppress("unused")
            @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                // Each new non-null view lifecycle gets an observer that nulls the value when that
                // view is destroyed.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) {
                    it?.lifecycle?.addObserver(AutoClearedValueObserver(this@AutoClearedValue))
                }
            }
        })
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return _value ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }
}
