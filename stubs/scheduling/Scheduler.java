// Stand-in for io.reactivex.Scheduler (RxJava 2) under the renamed name the code uses: the DAO code's
// wrapping scheduler (reactive.Scheduler), with schedule() handing on to the real scheduleDirect().
package scheduling;

import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;

public class Scheduler extends reactive.Scheduler {
    public Scheduler(io.reactivex.Scheduler real) {
        super(real);
    }

    // scheduleDirect(Runnable, long, TimeUnit)
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        return real.scheduleDirect(run, delay, unit);
    }
}
