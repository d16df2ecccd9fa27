// Stand-in for io.reactivex.internal.schedulers.ExecutorScheduler under the renamed name the DAO code
// uses: the real executor scheduler from Schedulers.from(executor, interruptibleWorker).
package executors;

import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.Executor;
import reactive.Scheduler;

public final class ExecutorScheduler extends Scheduler {
    public ExecutorScheduler(Executor executor, boolean interruptibleWorker) {
        super(Schedulers.from(executor, interruptibleWorker));
    }
}
