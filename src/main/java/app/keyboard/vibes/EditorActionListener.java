/*
 * Handles editor actions for a SearchFormBinder's text field. A search action runs the owner's
 * back action and is reported as consumed. Every other action id returns false, so the default
 * handling for that action still happens.
 */
package app.keyboard.vibes;

import android.view.KeyEvent;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFormBinder owner;

    public EditorActionListener(SearchFormBinder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        SearchFormBinder owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        boolean consumed = false;
        // 3 is EditorInfo.IME_ACTION_SEARCH.
        if (actionId == 3) {
            owner.getBackAction().invoke();
            consumed = true;
        }
        return consumed;
    }
}
