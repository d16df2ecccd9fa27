/*
 * Routes a click on a home-screen entry to the owner's presenter, picking the presenter method by
 * kind.
 */
package app.providers;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HomeActionClickListener implements View.OnClickListener {
    public final HomeFragment owner;
    public final int kind;

    public HomeActionClickListener(HomeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // Kind 0 calls onWallpapersClicked and 1 calls onStickersClicked; any other value, not
        // just 2, calls onThemesClicked.
        switch (kind) {
            case 0:
                // Fails fast if owner is null, before the presenter is fetched.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getPresenter().onWallpapersClicked();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getPresenter().onStickersClicked();
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getPresenter().onThemesClicked();
                return;
        }
    }
}
