// Stand-in for the direct executor (Runnable::run) that firebase-messaging's FcmBroadcastProcessor
// continues its tasks on, under the renamed name app.callbacks.TaskDispatcher uses: it runs each task
// at once on the calling thread.
package push;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    public static final InlineExecutor INSTANCE = new InlineExecutor();

    private InlineExecutor() {
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
