package com.qualeren.sdk.internal

import androidx.lifecycle.LifecycleOwner as i_2
import coroutines.o_2
import androidx.lifecycle.Observer as p_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An observable value holder meant for a single observer; registering more than one logs a warning.
 */
open class SingleEventLiveData<T> : o_2<T>() {
    val valueSet = AtomicBoolean(false)

    /**
     * Each observer is wrapped in GuardedObserver; a second registration is still accepted, and
     * only a warning is logged.
     */
    override fun e(owner: i_2, observer: p_2<in T>) {
        if (d()) {
            ok.a_2.d("Multiple observers registered but only one will be notified of changes.")
        }
        super.e(owner, GuardedObserver(this, observer))
    }

    /**
     * The flag is set before the value is published, so an observer never sees a value while
     * valueSet is still false.
     */
    override fun k(value: T) {
        valueSet.set(true)
        super.k(value)
    }
}
