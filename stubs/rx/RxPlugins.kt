// Stand-in for io.reactivex.rxjava3.plugins.RxJavaPlugins under the renamed name CalsaraApplication uses.
// Kotlin, so that setting the computation scheduler handler hands on to setComputationSchedulerHandler.
package rx

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.plugins.RxJavaPlugins

object RxPlugins {
    @JvmStatic
    var defaultComputationSchedulerHandler: Function<in Scheduler, out Scheduler>?
        get() = RxJavaPlugins.getComputationSchedulerHandler()
        set(value) {
            RxJavaPlugins.setComputationSchedulerHandler(value)
        }
}
