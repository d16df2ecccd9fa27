/*
 * Relays each overridden event to a weakly held ThumbnailCallbacks on the given handler's thread.
 * Each call passes the stored callbacks value as the model, and a collected listener turns the
 * posted runnable into a no-op.
 */
package com.qualeren.sdk.widgets

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import s3.c_2
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

/**
 * Forwards load events to [ThumbnailCallbacks] through the given handler.
 */
internal class CallbackTarget(
    private val handler: Handler,
    private val callbacks: Any,
    width: Int,
    height: Int,
    private val callbackRef: WeakReference<ThumbnailCallbacks>,
) : c_2<Bitmap>(width, height) {
    override fun e(errorDrawable: Drawable?) {
        // The weak reference is read inside the runnable, so the listener is looked up when the
        // handler runs it, not when the event arrives.
        handler.post { callbackRef.get()?.onThumbnailFailed(callbacks) }
    }

    override fun h(resource: Bitmap, transition: Transition<in Bitmap>?) {
        handler.post { callbackRef.get()?.onThumbnailLoaded(callbacks, resource) }
    }

    override fun k(placeholder: Drawable?) {
        handler.post { callbackRef.get()?.onThumbnailCleared(callbacks) }
    }
}
