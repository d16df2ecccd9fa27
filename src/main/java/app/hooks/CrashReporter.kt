package app.hooks

import o9.d_2
import s9.g_2
import s9.s_2

// Hands the error, its thread and the current time over to the crash reporter's background worker.
object CrashReporter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val controller = d_2.a().a.g
        val thread = Thread.currentThread()
        val timestamp = System.currentTimeMillis()
        val worker = controller.d
        // The time and thread are captured on the calling thread before the work is queued.
        worker.b(g_2(worker, s_2(controller, timestamp, error, thread)))
    }
}
