/*
 * A callback bound to a VibesPresenter, whose id fixes how it reacts to each accepted value. Id 0
 * ignores the value and reloads the sections. Any other id casts the value to Throwable and passes
 * it to handleError.
 */
package app.vibes2;

import ig.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenConsumer implements Function {
    public final int id;

    public final VibesPresenter screen;

    public ScreenConsumer(VibesPresenter screen, int id) {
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
    public void accept(Object param) {
        switch (id) {
            case 0: {
                VibesPresenter screen = this.screen;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.loadSections();
                break;
            }
            default: {
                VibesPresenter screen = this.screen;
                // A value that is not a Throwable makes this cast throw ClassCastException.
                Throwable th = (Throwable) param;
                screen.handleError(th);
                break;
            }
        }
    }
}
