/*
 * Accessibility command that dismisses a view the way a swipe would. When behavior.s(view) returns
 * true, it shifts the view one full width sideways, makes it fully transparent and returns true.
 * Otherwise it reports the command as not handled.
 */
package swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;
import java.util.WeakHashMap;

import views.ViewCompat;
import views.ViewPropertyState;

import accessibility.ViewCommand;

public class SwipeDismissDelegate
implements ViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissDelegate(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public boolean perform(View view, ViewCommand.Arguments arguments) {
        boolean canDismiss = this.behavior.s(view);
        if (canDismiss) {
            WeakHashMap<View, ViewPropertyState> propertyStates = ViewCompat.viewPropertyStates;
            boolean isRtl = ViewCompat.LayoutDirectionHelper.getLayoutDirection(view) == 1;
            int direction = this.behavior.c;
            // decide which side the view slides out to
            boolean towardsStart = direction == 0 && isRtl || direction == 1 && !isRtl;
            // Example: with direction 0 in a right-to-left layout and a width of 200, the view is
            // offset by -200, moving it one full width to the left.
            int width = view.getWidth();
            view.offsetLeftAndRight(towardsStart ? -width : width);
            view.setAlpha(0.0f);
            Objects.requireNonNull(this.behavior);
            return true;
        }
        return false;
    }
}
