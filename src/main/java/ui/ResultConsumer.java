/*
 * Serves two callbacks of the wallpaper-set presenter, chosen by variant. Variant 0 receives the
 * Disposable passed at subscription and shows the setting-in-progress state. Any other variant
 * receives a Throwable, reports it through the presenter's ErrorLogger and closes the view. Both
 * variants skip the view call when the presenter's view is null.
 */
package ui;

import rx.disposables.Disposable;
import functions.Function;
import logging.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer
implements Function {
    public final int variant;
    public final WallpaperSetPresenter presenter;

    public ResultConsumer(WallpaperSetPresenter wallpaperSetPresenter, int variant) {
        this.variant = variant;
        this.presenter = wallpaperSetPresenter;
    }

    @Override
    public final void accept(Object object) {
        switch (this.variant) {
            case 0: {
                WallpaperSetPresenter wallpaperSetPresenter = this.presenter;
                Disposable disposable = (Disposable)object;
                Intrinsics.checkNotNullParameter(wallpaperSetPresenter, "this$0");
                WallpaperSetView view = wallpaperSetPresenter.view;
                if (view != null) {
                    view.showSettingWallpaper();
                }
                return;
            }
            default: {
                WallpaperSetPresenter wallpaperSetPresenter = this.presenter;
                // The object is cast to Throwable, so this variant must only be wired as an error
                // callback; any other value throws ClassCastException.
                Throwable throwable = (Throwable)object;
                Intrinsics.checkNotNullParameter(wallpaperSetPresenter, "this$0");
                ErrorLogger repository = wallpaperSetPresenter.repository;
                Intrinsics.checkNotNullExpressionValue(throwable, "it");
                repository.reportError(throwable);
                WallpaperSetView view = wallpaperSetPresenter.view;
                if (view != null) {
                    view.close();
                }
                return;
            }
        }
    }
}
