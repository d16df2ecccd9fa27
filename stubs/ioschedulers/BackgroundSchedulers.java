// Stand-in for io.reactivex.rxjava3.schedulers.Schedulers under the renamed name the events SDK uses,
// whose IO scheduler is read as a field: hands on to the real Schedulers.io().
package ioschedulers;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class BackgroundSchedulers {
    public static final Scheduler IO = Schedulers.io();

    private BackgroundSchedulers() {
    }
}
