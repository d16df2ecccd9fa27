/*
 * Whenever the watched view gains focus, the search view's presenter is told to open the search;
 * losing focus calls nothing.
 */
package emoji.vibes;

import android.view.View;

public final class FocusListener implements View.OnFocusChangeListener {
    public final LandscapeVibesSearchView presenter;

    public FocusListener(LandscapeVibesSearchView presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        LandscapeVibesSearchView this$0 = this.presenter;
        // Throws NullPointerException if the listener was built with a null view.
        kotlin.jvm.internal.Intrinsics.checkNotNull(this$0, "this$0");
        if (hasFocus) {
            this$0.getPresenter().onOpen();
        }
    }
}
