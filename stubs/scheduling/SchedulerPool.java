// Stand-in for io.reactivex.rxjava3.schedulers.Schedulers under the renamed name the merged callbacks
// use: DEFAULT is the computation scheduler (COMPUTATION, package-private there), from computation().
package scheduling;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SchedulerPool {
    public static final reactive.TaskScheduler DEFAULT = new reactive.TaskScheduler(Schedulers.computation());

    private SchedulerPool() {
    }
}
