// Stand-in for io.reactivex.Scheduler (RxJava 2) under the renamed name the code uses: a real
// Scheduler that hands its workers and clock on to the real scheduler it wraps; schedule() hands on
// to scheduleDirect().
package scheduling;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;

public class Scheduler extends io.reactivex.Scheduler {
    private final io.reactivex.Scheduler real;

    public Scheduler(io.reactivex.Scheduler real) {
        this.real = real;
    }

    @NonNull
    @Override
    public Worker createWorker() {
        return real.createWorker();
    }

    @Override
    public long now(@NonNull TimeUnit unit) {
        return real.now(unit);
    }

    // scheduleDirect(Runnable, long, TimeUnit)
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        return real.scheduleDirect(run, delay, unit);
    }
}
