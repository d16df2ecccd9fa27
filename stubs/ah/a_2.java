// Stand-in for io.reactivex.rxjava3.schedulers.Schedulers under the shortened name the code uses:
// b is the computation scheduler, c the io scheduler; both hand on to the real ones.
package ah;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

public final class a_2 {
    public static final io.reactivex.rxjava3.core.Scheduler b = new Delegating(Schedulers.computation());
    public static final io.reactivex.rxjava3.core.Scheduler c = new Delegating(Schedulers.io());

    private a_2() {
    }

    static final class Delegating extends io.reactivex.rxjava3.core.Scheduler {
        private final Scheduler real;

        Delegating(Scheduler real) {
            this.real = real;
        }

        @Override
        public Worker createWorker() {
            return real.createWorker();
        }

        @Override
        public long now(TimeUnit unit) {
            return real.now(unit);
        }

        @Override
        public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            return real.scheduleDirect(run, delay, unit);
        }
    }
}
