/*
 * Holds a Boolean trigger, two state holders for visibility and enabled state, and a subscription
 * built from the trigger whose callback sets enabledState to false. The subscription is disposed
 * in finalize.
 */
package com.qualeren.sdk.internal.framework.route

import com.qualeren.sdk.internal.SingleEventLiveData
import java.util.concurrent.TimeUnit

internal class ThrottledSignal {
    val trigger = bh.a_2<Boolean>()
    /**
     * The callback ignores the emitted value and always sets enabledState to false. The trigger
     * goes into qg.c_2 along with a 1000 ms argument.
     */
    val throttledStream: io.reactivex.rxjava3.disposables.Disposable = qg.c_2(trigger, 1000L, TimeUnit.MILLISECONDS, ah.a_2.b)
        .i(
            { enabledState.i(false) },
            kg.a_2.e,
            kg.a_2.c,
            kg.a_2.d
        )
    val visibleState = SingleEventLiveData<Boolean>()
    val enabledState = SingleEventLiveData<Boolean>()

    /**
     * The JVM calls finalize only when the garbage collector reclaims the object, so disposal
     * happens at no fixed time.
     */
    @Suppress("unused")
    fun finalize() {
        throttledStream.dispose()
    }
}
