// Stand-in for com.bumptech.glide.util.Executors under the renamed name app.callbacks.TaskDispatcher
// uses; DIRECT is the real directExecutor().
package executors;

import com.bumptech.glide.util.Executors;
import java.util.concurrent.Executor;

public final class DirectExecutors {
    public static final Executor DIRECT = Executors.directExecutor();

    private DirectExecutors() {
    }
}
