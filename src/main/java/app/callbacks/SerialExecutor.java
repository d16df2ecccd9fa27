/*
 * Runs submitted tasks one at a time, in submission order, on the delegate executor, starting the
 * next queued task only after the previous one finishes.
 */
package app.callbacks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
    public final Executor delegate;
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.delegate = executor;
    }


    public synchronized void scheduleNext() {
        if ((active = tasks.poll()) != null) {
            delegate.execute(active);
        }
    }

    @Override
    public synchronized void execute(final Runnable command) {
        tasks.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    command.run();
                } finally {
                    // In finally so a task that throws still hands off to the next one.
                    scheduleNext();
                }
            }
        });
        // A null active means nothing is running, so this submission starts the chain.
        if (active == null) {
            scheduleNext();
        }
    }
}
