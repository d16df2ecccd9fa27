/*
 * Restarts the presenter's recent-history load. Any earlier pendingLoad is handed to the composite
 * disposable's f. The code then subscribes anew to getSearchEnabled() and records the new
 * Disposable both in the composite, through b, and in pendingLoad for the next run.
 */
package app.keyboard.vibes;

import app.keyboard.support.AppLog;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

public final class ReloadAction implements Action {
    public final BaseSearchPresenter host;

    public ReloadAction(BaseSearchPresenter host) {
        this.host = host;
    }

    @Override
    public final void run() {
        BaseSearchPresenter presenter = host;
        // Drop the previous load before starting a new one so only one stays active.
        Disposable previous = presenter.pendingLoad;
        if (previous != null) {
            presenter.getCompositeDisposable().f(previous);
        }
        // Subscription work runs on the first scheduler of the pair, and results are observed on
        // the second. Values go to RecentConsumer kind 1, and errors are logged through
        // AppLog.Companion.
        Disposable latest = presenter.getSearchEnabled()
                .subscribeOn(presenter.getSchedulers().getFirst())
                .observeOn(presenter.getSchedulers().getSecond())
                .subscribe(new RecentConsumer(presenter, 1), new ErrorConsumer(AppLog.Companion, 0));
        presenter.getCompositeDisposable().b(latest);
        presenter.pendingLoad = latest;
    }
}
