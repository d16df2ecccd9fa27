/*
 * Observer used for two presenter streams, chosen by kind. Kind 0 treats any emission only as a
 * signal: if the view exists, it copies the model's items into it when both the model and its list
 * exist, then refreshes it. Any other kind treats the value as an error message: a non-null
 * message is reported through the presenter's error presenter, and then the model's title state is
 * set back to null.
 */
package app.settings.listeners;

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsContract;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsPresenter;

import coroutines.ResultSubject;
import androidx.lifecycle.Observer;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;


public final class SettingsLoadCallback implements Observer {
    public final int kind;
    public final SettingsPresenter presenter;

    public SettingsLoadCallback(SettingsPresenter presenter, int kind) {
        this.kind = kind;

        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object param) {
        List<SettingsModel.SettingItemData> settings;
        switch (kind) {
            case 0: {
                SettingsPresenter presenter = this.presenter;
                Object ignored = param;
                Intrinsics.checkNotNullParameter(presenter, "this$0");

                SettingsContract.View view = presenter.view;
                if (view != null) {
                    SettingsContract.Model model = presenter.model;
                    // A missing model or a null list skips setItems but still refreshes, so the
                    // view redraws what it already holds.
                    if (model != null && (settings = model.getItems()) != null) {
                        view.setItems(settings);
                    }

                    view.refresh();
                }

                break;
            }
            default: {
                SettingsPresenter presenter = this.presenter;
                String failure = (String) param;
                Intrinsics.checkNotNullParameter(presenter, "this$0");

                // Null means there is no error, so nothing is reported or reset.
                if (failure != null) {
                    // The message is wrapped in a new Throwable, so its stack trace starts here
                    // rather than where the error arose.
                    presenter.getSimpleErrorPresenter().reportError(new Throwable(failure));
                    SettingsContract.Model model = presenter.model;

                    ResultSubject<String> subject;
                    if (model != null) {
                        subject = model.getTitleState();
                    } else {
                        subject = null;
                    }

                    // Clear the reported error
                    if (subject != null) {
                        subject.emit(null);
                    }
                }

                break;
            }
        }
    }
}
