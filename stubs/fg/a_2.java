// Stand-in for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers under the shortened name the
// code uses (RxAndroid 3 is not on the class path): a() is the main-thread scheduler, RxJava's
// executor scheduler posting to the main Looper's Handler.
package fg;

import android.os.Handler;
import android.os.Looper;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

public final class a_2 {
    private static io.reactivex.rxjava3.core.Scheduler main;

    private a_2() {
    }

    public static synchronized io.reactivex.rxjava3.core.Scheduler a() {
        if (main == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            main = new MainThread(Schedulers.from(handler::post));
        }
        return main;
    }

    static final class MainThread extends io.reactivex.rxjava3.core.Scheduler {
        private final Scheduler real;

        MainThread(Scheduler real) {
            this.real = real;
        }

        @Override
        public Worker createWorker() {
            return real.createWorker();
        }

        @Override
        public long now(TimeUnit unit) {
            return real.now(unit);
        }

        @Override
        public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            return real.scheduleDirect(run, delay, unit);
        }
    }
}
