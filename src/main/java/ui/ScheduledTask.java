/*
 * Runs one of three actions chosen by variant. Variants 0 and 1 are steps of the wallpaper-set
 * presenter's finish sequence, and variant 2 asks a ButtonNotificationCountHandler to schedule
 * polling. Variant 0 shows the done state and schedules a variant 1 task on the computation
 * scheduler, and variant 1 closes the view. The scheduled work is added to the presenter's
 * CompositeDisposable, so disposing that container cancels a pending close.
 */
package ui;

import completable.DeferredSubject;
import io.reactivex.disposables.CompositeDisposable;
import errors.ErrorReporter;
import io.reactivex.functions.Action;
import app.mivilor.ButtonNotificationCountHandler;
import observers.DisposableObserver;
import plugins.RxPlugins;
import references.Disposables;
import kotlin.jvm.internal.Intrinsics;
import schedulers.Schedulers;
import scheduling.Scheduler;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask
implements Action {
    /**
     * Values 0 and 1 come only from the presenter constructor, and 2 comes only from the handler
     * constructor.
     */
    public final int variant;
    public final Object target;

    public ScheduledTask(WallpaperSetPresenter presenter, int variant) {
        this.variant = variant;
        this.target = presenter;
    }

    public ScheduledTask(ButtonNotificationCountHandler handler) {
        this.variant = 2;
        this.target = handler;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                WallpaperSetPresenter presenter = (WallpaperSetPresenter)this.target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                WallpaperSetView view = presenter.view;
                if (view != null) {
                    view.showDone();
                }
                TimeUnit unit = TimeUnit.SECONDS;
                Scheduler scheduler = Schedulers.computation;
                Objects.requireNonNull(unit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // close the view after a delay of three seconds
                ScheduledTask closeTask = new ScheduledTask(presenter, 1);
                DeferredSubject deferred = new DeferredSubject(closeTask);
                try {
                    DisposableObserver observer = new DisposableObserver(deferred);
                    deferred.subscribe(observer);
                    Disposables.replace(observer, scheduler.schedule(observer, 3L, unit));
                }
                catch (NullPointerException nullPointerException) {
                    throw nullPointerException;
                }
                catch (Throwable throwable) {
                    ErrorReporter.report(throwable);
                    RxPlugins.onError(throwable);
                    NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    nullPointerException.initCause(throwable);
                    throw nullPointerException;
                }
                CompositeDisposable compositeDisposable = presenter.disposables;
                // The presenter's disposables must be set before this runs. Otherwise an
                // uninitialized-property exception is thrown after the close has already been
                // scheduled, and that close is left untracked.
                if (compositeDisposable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
                    throw null;
                }
                compositeDisposable.add(deferred);
                return;
            }
            case 1: {
                WallpaperSetPresenter presenter = (WallpaperSetPresenter)this.target;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // A null view makes this step a no-op.
                WallpaperSetView view = presenter.view;
                if (view != null) {
                    view.close();
                }
                return;
            }
            default:
                ((ButtonNotificationCountHandler)this.target).schedulePolling();
                return;
        }
    }
}
