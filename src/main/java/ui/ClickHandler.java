/*
 * Click listener shared by two wallpaper-dialog buttons. Variant 0 asks the dialog's presenter to
 * apply the wallpaper to the home screen, and any other variant applies it to both home and lock
 * screens. The presenter is fetched from the dialog at click time and cast to
 * WallpaperSetPresenter, so the dialog must hold that presenter type.
 */
package ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler
implements View.OnClickListener {
    public final int variant;
    public final WallpaperSetDialog dialog;

    public ClickHandler(WallpaperSetDialog wallpaperSetDialog, int variant) {
        this.variant = variant;
        this.dialog = wallpaperSetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                WallpaperSetDialog wallpaperSetDialog = this.dialog;
                Intrinsics.checkNotNullParameter(wallpaperSetDialog, "this$0");
                ((WallpaperSetPresenter)wallpaperSetDialog.getPresenter()).apply(WallpaperSetPresenter.WallpaperTarget.Home);
                return;
            }
            default: {
                WallpaperSetDialog wallpaperSetDialog = this.dialog;
                Intrinsics.checkNotNullParameter(wallpaperSetDialog, "this$0");
                ((WallpaperSetPresenter)wallpaperSetDialog.getPresenter()).apply(WallpaperSetPresenter.WallpaperTarget.Both);
                return;
            }
        }
    }
}
