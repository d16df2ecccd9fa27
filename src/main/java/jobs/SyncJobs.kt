package jobs

import com.qualeren.sdk.sync.SyncEvent

/**
 * A sync job that [execute] runs once; it polls [isCancelled], the callback it was built with,
 * so that a stopped worker can end it part way through.
 */
internal interface SyncJob {
    fun execute(): SyncEvent
}

/** The base of the sync jobs: holds the cancel callback. */
internal abstract class Job(private val onSyncFinished: () -> Boolean) : SyncJob {
    fun isCancelled(): Boolean = onSyncFinished()
}
