/*
 * An Rx consumer for the themes presenter, with two behaviours chosen by the int passed in. Mode 0
 * takes connectivity states: it updates the refreshing indicator and re-observes the themes. Any
 * other value takes download errors and shows the download-failed message when a view is attached.
 */
package themes.button;

import app.connectivity.ConnectivityState;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

public final class ThemeResultConsumer implements Consumer {
    public final ThemesButtonPresenter presenter;
    // 0: connectivity state update, otherwise: theme download failure
    public final int value;

    /**
     * The int picks the behaviour: 0 handles connectivity states, any other value handles errors;
     * ThemeLoadRunnable passes 1.
     */
    public ThemeResultConsumer(ThemesButtonPresenter presenter, int value) {
        this.value = value;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        switch(this.value){
            case 0:
                ThemesButtonPresenter owner = presenter;
                ConnectivityState.State state = (ConnectivityState.State) value;

                ThemesScreen view = owner.view;
                if (view != null) {
                    // The view shows refreshing only while the state is Disconnected; the themes
                    // are observed again whether or not a view is attached.
                    view.setRefreshing(Intrinsics.areEqual(state, ConnectivityState.State.Disconnected.INSTANCE));
                }
                owner.observeThemes();
                return;
            default:
                ThemesButtonPresenter failedOwner = presenter;
                Throwable throwable = (Throwable) value;

                Intrinsics.checkNotNullParameter(failedOwner, "this$0");
                // With no view attached, the error is dropped without any other handling.
                ThemesScreen view2 = failedOwner.view;
                if (view2 != null) {
                    view2.showDownloadableThemesFailedError();
                    return;
                }
                return;
        }
    }
}
