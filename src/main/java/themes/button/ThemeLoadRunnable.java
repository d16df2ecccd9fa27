package themes.button;

import app.callbacks.ThemeSuccessConsumer;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Action;

import keyboard.theme.Theme;

import themes.ThemeState;

/**
 * An Rx Action that finishes a theme load on the presenter. It clears the item being downloaded,
 * marks the theme's view Available, and subscribes to that theme's updates. The new subscription
 * replaces the presenter's previous download subscription inside its CompositeDisposable, so only
 * one download subscription is tracked.
 */
public final class ThemeLoadRunnable implements Action {
    public final ThemesButtonPresenter owner;

    @Override
    public final void run() {
        ThemesButtonPresenter owner = this.owner;
        ThemeState themeView = this.themeView;
        Theme theme = this.theme;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(themeView, "$themeView");
        Intrinsics.checkNotNullParameter(theme, "$theme");
        owner.downloadingItem = null;
        themeView.setState(ThemeState.State.Available);
        // Subscribes on the first scheduler and observes on the second. Success goes to
        // ThemeSuccessConsumer; errors go to ThemeResultConsumer mode 1, which shows the
        // download-failed error.
        Disposable download = owner.themesRepo.observeTheme(theme.getId()).subscribeOn(owner.schedulers.getFirst()).observeOn(owner.schedulers.getSecond()).subscribe(new ThemeSuccessConsumer(themeView, owner), new ThemeResultConsumer(owner, 1));
        // CompositeDisposable.remove also disposes the removed subscription, so an earlier
        // download observation stops before the new one is stored.
        Disposable previousDownload = owner.downloadDisposable;
        if (previousDownload != null) {
            CompositeDisposable composite = owner.compositeDisposable;
            // compositeDisposable must be set before this action runs, or this throws
            // UninitializedPropertyAccessException. The new subscription has already started by
            // that point.
            if (composite == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
                throw null;
            }
            composite.remove(previousDownload);
        }
        owner.downloadDisposable = download;
        CompositeDisposable currentComposite = owner.compositeDisposable;
        if (currentComposite != null) {
            currentComposite.add(download);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("compositeDisposable");
            throw null;
        }
    }

    public final ThemeState themeView;

    public final Theme theme;

    public ThemeLoadRunnable(ThemesButtonPresenter owner, ThemeState themeView, Theme theme) {
        this.owner = owner;
        this.themeView = themeView;
        this.theme = theme;
    }
}
