package emoji.vibes;

import android.view.View;

/**
 * One click listener class serves two buttons; mode picks the action. Mode 0 (back) closes the
 * search. Any other value (clear) clears the search text in the presenter and in the field.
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
                kotlin.jvm.internal.Intrinsics.checkNotNull(this$0, "this$0");
                this$0.getPresenter().onClose();
                return;
            default:
                LandscapeVibesSearchView this$02 = this.presenter;
                kotlin.jvm.internal.Intrinsics.checkNotNull(this$02, "this$0");
                this$02.getPresenter().onClearText();
                this$02.clearText();
        }
    }
}
