package com.qualeren.sdk

import android.view.View

import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Lifecycle owner that follows a view's attachment to its window: CREATED on construction,
 * STARTED when the view is attached and DESTROYED when it is detached.
 **/
@Keep
class ViewLifecycle(
    view: View,
) : LifecycleOwner {

    private val lifecycleRegistry: LifecycleRegistry
    private val listener: View.OnAttachStateChangeListener

    /**
     * The registry starts at CREATED, so observers see no STARTED state until the view first
     * attaches.
     */
    init {
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(
                v: View,
            ) {
                v?.let { lifecycleRegistry.currentState = Lifecycle.State.STARTED }
            }

            override fun onViewDetachedFromWindow(
                v: View,
            ) {
                // Going straight to DESTROYED makes the first detach final; a later reattach
                // cannot restart this lifecycle.
                v?.let { lifecycleRegistry.currentState = Lifecycle.State.DESTROYED }
            }
        }
        // The listener is never removed, so it lives as long as the view.
        view.addOnAttachStateChangeListener(listener)
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry
}
