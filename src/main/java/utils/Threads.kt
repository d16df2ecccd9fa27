package utils

import android.os.Looper

/**
 * Fails when called off the main thread; the startup actions that set process-wide state use it.
 */
fun ensureMainThread() {
    check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
}
