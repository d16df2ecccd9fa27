package app.vibes2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click handler: id 0 sends a clear click to the presenter, every other id sends a retry
 * click.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int id;

    public final VibesView screen;

    public ScreenClickListener(VibesView screen, int id) {
        this.id = id;
        // Both cases keep the same view; the id only selects the action in onClick.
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
                Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.getPresenter().onClearClicked();
                break;
            }
            default: {
                VibesView screen = this.screen;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.getPresenter().onRetryClicked();
                break;
            }
        }
    }
}
