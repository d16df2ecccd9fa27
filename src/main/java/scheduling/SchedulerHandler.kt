package scheduling

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function

/**
 * The handler the Application installs for RxJava's computation scheduler: it keeps the scheduler
 * that RxJava builds.
 */
class SchedulerHandler : Function<Scheduler, Scheduler> {
    override fun apply(scheduler: Scheduler): Scheduler = scheduler

    companion object {
        @JvmField
        val instance = SchedulerHandler()
    }
}
