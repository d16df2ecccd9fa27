/*
 * Observer used for two presenter streams, chosen by kind. Kind 0 ignores the value and refreshes
 * the view if one is attached. Any other kind receives a close action that may be null and hands
 * it to the presenter's button controller, enabling the button only when an action is present.
 */
package app.settings.listeners;

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsContract;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsPresenter;

import app.events.BaseController;

import androidx.lifecycle.Observer;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsPresenterCallback implements Observer {
    public final int kind;
    public final SettingsPresenter presenter;

    public SettingsPresenterCallback(SettingsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object param) {
        switch (kind) {
            case 0: {
                SettingsPresenter presenter = this.presenter;
                Object ignored = param;
                Intrinsics.checkNotNullParameter(presenter, "this$0");

                SettingsContract.View view = presenter.view;
                if (view != null) {
                    view.refresh();
                }

                break;
            }
            default: {
                SettingsPresenter presenter = this.presenter;
                // Unchecked cast: the observed value must be a Function0 or null, or a
                // ClassCastException follows.
                Function0<Unit> close = (Function0<Unit>) param;
                Intrinsics.checkNotNullParameter(presenter, "this$0");

                BaseController controller = presenter.getButton();
                controller.setPendingFinish(close);
                // Example: a null action stores null and disables the button; any non-null action
                // enables it.
                controller.setEnabled((close != null) ? true : false);
                // cancelActions runs after the new action and the enabled state are set.
                controller.cancelActions();
                break;
            }
        }
    }
}
