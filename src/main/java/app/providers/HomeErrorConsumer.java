/*
 * Handles a failed home-screen load by marking the matching section's state Empty on the
 * presenter; kind picks the section and decides whether the view is told and the error reported.
 */
package app.providers;

import app.errors.ErrorReporter;
import com.calsara.keyboard.features.mainApp.home.HomePresenter;
import reactive.Function;
import kotlin.jvm.internal.Intrinsics;

public final class HomeErrorConsumer implements Function<Throwable> {
    public final HomePresenter presenter;
    public final int kind;

    public HomeErrorConsumer(HomePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable th) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Kind 0 only clears the wallpapers state: the view gets no message and the
                // throwable is not reported.
                presenter.wallpapersState = HomePresenter.LoadState.Empty.INSTANCE;
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.setStickersState(HomePresenter.LoadState.Empty.INSTANCE);
                // The stickers state pairs with the shop section, matching how a successful load
                // shows shop items.
                presenter.getViewState().showShopError();
                ErrorReporter reporter = presenter.getErrorPresenter();
                Intrinsics.checkNotNullExpressionValue(th, "it");
                reporter.reportError(th);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Kind 2 pairs the themes state with the news error, as the success path fills the
                // news list under the themes state.
                presenter.setThemesState(HomePresenter.LoadState.Empty.INSTANCE);
                presenter.getViewState().showNewsError();
                ErrorReporter reporter = presenter.getErrorPresenter();
                Intrinsics.checkNotNullExpressionValue(th, "it");
                reporter.reportError(th);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // Any other kind clears the banners state and reports the error without telling
                // the view.
                presenter.setBannersState(HomePresenter.LoadState.Empty.INSTANCE);
                ErrorReporter reporter = presenter.getErrorPresenter();
                Intrinsics.checkNotNullExpressionValue(th, "it");
                reporter.reportError(th);
                return;
            }
        }
    }
}
