/*
 * Forwards a click to the presenter of the VibesView it holds. The presenter call is fixed by the
 * id given at construction, and the clicked view itself is ignored.
 */
package app.vibes2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click handler for the landscape search form: id 0 (back) closes the search, every other
 * id (clear) clears the search text.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int id;

    public final VibesView screen;

    public ScreenClickListener(VibesView screen, int id) {
        this.id = id;
        switch (id) {
            case 1:
                this.screen = screen;
                break;
            case 0:
            default:
                this.screen = screen;
        }
    }

    @Override
    public void onClick(View param) {
        switch (id) {
            case 0: {
                VibesView screen = this.screen;
                // Throws if screen is null, before the presenter is reached.
                Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.getPresenter().onClose();
                break;
            }
            default: {
                VibesView screen = this.screen;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.getPresenter().onClearText();
                break;
            }
        }
    }
}
