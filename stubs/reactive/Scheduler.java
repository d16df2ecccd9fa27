// Stand-in for io.reactivex.Scheduler under the renamed name the DAO code uses: a real Scheduler that
// hands its workers and clock on to the real scheduler it wraps.
package reactive;

import io.reactivex.annotations.NonNull;
import java.util.concurrent.TimeUnit;

public class Scheduler extends io.reactivex.Scheduler {
    protected final io.reactivex.Scheduler real;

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
}
