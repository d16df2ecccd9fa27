// Stand-in for com.bumptech.glide.util.Executors under the shortened name the code uses:
// a = the main-thread executor, taken from the real class.
package v3;

import com.bumptech.glide.util.Executors;
import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor a = Executors.mainThreadExecutor();

    private e_2() {
    }
}
