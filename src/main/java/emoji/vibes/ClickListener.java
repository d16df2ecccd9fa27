package emoji.vibes;

import android.view.View;

/**
 * One click listener class serves two buttons; mode picks the action. Mode 0 forwards the click to
 * the presenter. Any other value reports loading and then refreshes the search.
 */
public final class ClickListener implements View.OnClickListener {
    public final int mode;
    public final LandscapeVibesSearchView presenter;

    public ClickListener(LandscapeVibesSearchView presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                LandscapeVibesSearchView this$0 = this.presenter;
                runtime.NullChecks.checkNotNull(this$0, "this$0");
                this$0.getPresenter().onClick();
                return;
            default:
                LandscapeVibesSearchView this$02 = this.presenter;
                runtime.NullChecks.checkNotNull(this$02, "this$0");
                // The presenter is told it is loading before the search is refreshed, so its
                // loading state is set before the refresh starts.
                this$02.getPresenter().onLoading();
                this$02.refreshSearch();
        }
    }
}
