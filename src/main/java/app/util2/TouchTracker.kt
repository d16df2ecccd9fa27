package app.util2

import rx.disposables.Disposable

/** Whether a control is held, and the work its press started; release ends that work. */
class TouchTracker {
    @JvmField var pressed = false
    @JvmField var disposable: Disposable? = null

    fun release() {
        disposable?.dispose()
        disposable = null
    }
}
