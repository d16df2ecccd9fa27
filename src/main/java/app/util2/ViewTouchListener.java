/*
 * Routes each touch to one of two behaviors fixed by the constructor. For a SearchFormBinder it
 * drives the binder's PopupController: down records the point and view and schedules hideRunnable
 * after 300 ms, moving over 20 dp before the popup shows cancels that, sliding while it shows
 * long-clicks each new view, and up or cancel clicks a tapped view, calls onDismiss if it showed
 * and resets the controller. For a PressAndHoldOwner it sets or clears its TouchTracker's pressed
 * flag.
 */
package app.util2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import rx.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.keyboard.vibes.SearchFormBinder;
import kotlin.jvm.functions.Function0;
import app.keyboard.support.PopupController;

import java.util.Objects;

/**
 * Wraps one of two targets: kind 1 for a SearchFormBinder, kind 0 for a PressAndHoldOwner.
 */
public final class ViewTouchListener implements View.OnTouchListener {

    public final int kind;
    /**
     * Cast in onTouch according to kind, so it must be the type the matching constructor took.
     */
    public final Object target;

    public ViewTouchListener(SearchFormBinder searchFormBinder) {
        this.kind = 1;
        this.target = searchFormBinder;
    }

    public ViewTouchListener(PressAndHoldOwner pressAndHoldOwner) {
        this.kind = 0;
        this.target = pressAndHoldOwner;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Any kind other than 0 takes this path.
        if (this.kind != 0) {
            SearchFormBinder searchFormBinder = (SearchFormBinder) this.target;
            Intrinsics.checkNotNullParameter(searchFormBinder, "this$0");
            // A null event returns false before any controller state changes.
            if (motionEvent == null) {
                return false;
            }
            PopupController popupController = searchFormBinder.touchTracker;
            Objects.requireNonNull(popupController);
            // Other actions fall through to return false for this target.
            int action = motionEvent.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        if (!popupController.dismissed && !popupController.showing) {
                            boolean moved = false;
                            // Pixel distance from the down point, turned into dp by dividing by
                            // densityDpi / 160; at 480 dpi the factor is 3, so 60 px is 20 dp and
                            // does not cancel, while 61 px does.
                            float hypot = (float) Math.hypot(motionEvent.getX() - popupController.touchPoint.x, motionEvent.getY() - popupController.touchPoint.y);
                            Context context = popupController.context;
                            // Movement in dp beyond this distance cancels the pending long press
                            if (hypot / (context.getResources().getDisplayMetrics().densityDpi / 160.0f) > 20.0f) {
                                moved = true;
                            }
                            // Once true, dismissed stays set for the rest of the gesture, because
                            // this block runs only while it is false.
                            popupController.dismissed = moved;
                            if (moved) {
                                popupController.handler.removeCallbacks(popupController.hideRunnable);
                            }
                        }
                        // Each time the finger reaches a different view while the popup shows,
                        // that view becomes the anchor and gets one long click.
                        if (popupController.showing) {
                            View hoveredView = (View) popupController.getView.invoke(motionEvent.getX(), motionEvent.getY());
                            if (hoveredView != null && !Intrinsics.areEqual(hoveredView, popupController.anchorView)) {
                                popupController.anchorView = hoveredView;
                                hoveredView.performLongClick();
                            }
                        }
                        return popupController.showing;
                    }
                    return false;
                }
                // A tap is an up that neither moved past the threshold nor showed the popup; a
                // cancel never clicks.
                if (action == MotionEvent.ACTION_UP && !popupController.dismissed && !popupController.showing) {
                    View clickedView = (View) popupController.getView.invoke(motionEvent.getX(), motionEvent.getY());
                    if (clickedView != null) {
                        clickedView.performClick();
                    }
                }
                if (popupController.showing) {
                    // onDismiss must be set before a popup shows, or this throws.
                    Function0<Unit> callback = popupController.onDismiss;
                    if (callback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("onLongPressFinish");
                        throw null;
                    }
                    callback.invoke();
                }
                // Read before the reset so the up that closes a popup is reported as consumed.
                boolean wasShowing = popupController.showing;
                popupController.showing = false;
                popupController.dismissed = false;
                popupController.anchorView = null;
                // Cancels a pending runnable so a quick tap does not fire it after the finger
                // lifts.
                popupController.handler.removeCallbacks(popupController.hideRunnable);
                return wasShowing;
            }
            // Origin for the move distance check.
            popupController.touchPoint.x = motionEvent.getX();
            popupController.touchPoint.y = motionEvent.getY();
            View pressedView = (View) popupController.getView.invoke(motionEvent.getX(), motionEvent.getY());
            popupController.anchorView = pressedView;
            if (pressedView != null) {
                popupController.handler.removeCallbacks(popupController.hideRunnable);
                // Removing first keeps at most one pending runnable; it fires after 300 ms unless
                // a move or lift cancels it.
                popupController.handler.postDelayed(popupController.hideRunnable, 300L);
                return false;
            }
            return false;
        }
        PressAndHoldOwner pressAndHoldOwner = (PressAndHoldOwner) this.target;
        Intrinsics.checkNotNullParameter(pressAndHoldOwner, "this$0");
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                TouchTracker touchTracker = pressAndHoldOwner.getTouchTracker();
                touchTracker.pressed = false;
                touchTracker.release();
            }
            return false;
        }
        TouchTracker touchTracker = pressAndHoldOwner.getTouchTracker();
        // Down sets pressed and disposes any held subscription; this path always returns false so
        // the view keeps its own handling.
        touchTracker.pressed = true;
        Disposable disposable = touchTracker.disposable;
        if (disposable != null) {
            disposable.dispose();
            return false;
        }
        return false;
    }
}
