/*
 * Routes a click to the owner's presenter: kind 0 goes to onNewsClicked and any other kind to
 * onShopLinkClicked.
 */
package app.providers;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment owner;
    public final int kind;

    public HomeClickListener(HomeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getPresenter().onNewsClicked();
                return;
            // There is no range check on kind, so a value such as 5 also lands here.
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getPresenter().onShopLinkClicked();
                return;
        }
    }
}
