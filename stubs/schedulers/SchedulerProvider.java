// Stand-in for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers under the renamed name the
// content SDK uses: scheduler() is mainThread(), so that the notifications reach the LiveData on the
// main thread; hands on to the real RxAndroid 3 scheduler.
package schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    public static Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }
}
