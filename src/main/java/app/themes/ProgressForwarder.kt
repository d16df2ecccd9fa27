/*
 * Adapts a progress callback into emissions on an RxJava observable emitter.
 */
package app.themes

import io.reactivex.rxjava3.core.ObservableEmitter

class ProgressForwarder(private val emitter: ObservableEmitter<Float>) : (Float) -> Unit {
    override fun invoke(value: Float) {
        emitter.onNext(value)
    }
}
