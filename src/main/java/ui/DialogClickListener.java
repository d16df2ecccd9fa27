/*
 * Click listener for two more wallpaper-dialog actions. Variant 0 applies the wallpaper to the
 * lock screen through the dialog's presenter. Any other variant dismisses the dialog without
 * applying anything. It complements ClickHandler, which covers the home and both-screens targets.
 */
package ui;

import android.view.View;

import fragments.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener
implements View.OnClickListener {
    public final int variant;
    public final WallpaperSetDialog dialog;

    public DialogClickListener(WallpaperSetDialog wallpaperSetDialog, int variant) {
        this.variant = variant;
        this.dialog = wallpaperSetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                WallpaperSetDialog wallpaperSetDialog = this.dialog;
                Intrinsics.checkNotNullParameter(wallpaperSetDialog, "this$0");
                ((WallpaperSetPresenter)wallpaperSetDialog.getPresenter()).apply(WallpaperSetPresenter.WallpaperTarget.Lock);
                return;
            }
            default: {
                // WallpaperSetDialog is assigned here to a BottomSheetDialog, so dismiss closes
                // the sheet directly.
                BottomSheetDialog bottomSheetDialog = this.dialog;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "this$0");
                bottomSheetDialog.dismiss();
                return;
            }
        }
    }
}
