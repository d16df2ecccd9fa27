// Stand-in for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers (RxAndroid 3) under the renamed
// name app/di/providers uses: main() is the main-thread scheduler; hands on to AndroidSchedulers.mainThread().
package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

public final class MainThreadSchedulers {
    private MainThreadSchedulers() {
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
