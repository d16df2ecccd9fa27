// Stand-in for io.reactivex.schedulers.Schedulers (RxJava 2) under the shortened name the code uses,
// whose scheduler constants are read as fields: computation and background are the computation
// scheduler (the default of the time operators the code builds with them); DEFAULT is only read
// where Schedulers.from(executor) was inlined and stands for the same shared scheduler, wrapped in
// the DAO code's reactive.Scheduler. Hands on to the real Schedulers.computation().
package schedulers;

import io.reactivex.Scheduler;

public final class Schedulers {
    public static final Scheduler computation = io.reactivex.schedulers.Schedulers.computation();

    public static final Scheduler background = computation;

    public static final reactive.Scheduler DEFAULT = new reactive.Scheduler(computation);

    private Schedulers() {
    }
}
