// Stand-in for io.reactivex.rxjava3.core.Scheduler under the renamed name the merged callbacks use: a
// real Scheduler that hands its workers and clock on to the real scheduler it wraps.
package reactive;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Scheduler;
import java.util.concurrent.TimeUnit;

public class TaskScheduler extends Scheduler {
    private final Scheduler real;

    public TaskScheduler(Scheduler real) {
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
}
