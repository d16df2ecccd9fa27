// Stand-in for io.reactivex.android.schedulers.AndroidSchedulers (RxAndroid 2) under the renamed name
// app/di/providers uses: main() is the main-thread scheduler; hands on to AndroidSchedulers.mainThread().
package mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThreadSchedulers {
    private MainThreadSchedulers() {
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
