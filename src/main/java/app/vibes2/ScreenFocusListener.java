/*
 * Opens the presenter of its VibesView when the watched view gains focus; losing focus does
 * nothing.
 */
package app.vibes2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenFocusListener implements View.OnFocusChangeListener {
    public final VibesView screen;

    public ScreenFocusListener(VibesView screen) {
        this.screen = screen;
    }

    @Override
    public void onFocusChange(View param, boolean id) {
        VibesView screen = this.screen;
        Intrinsics.checkNotNullParameter(screen, "this$0");
        // The boolean parameter named id is the new focus state, not a selector.
        if (id) {
            screen.getPresenter().onOpen();
        }
    }
}
