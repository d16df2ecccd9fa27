package app.themes

import eg.m_2

class ProgressForwarder(private val emitter: m_2<Float>) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // Each progress value is forwarded to the emitter as it arrives.
        emitter.onNext(value)
    }
}
