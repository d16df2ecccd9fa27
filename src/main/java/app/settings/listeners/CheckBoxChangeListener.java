package app.settings.listeners;

import android.widget.CompoundButton;

import com.qualeren.keyboard.inputmethod.latin.settings.CheckBoxSetting;
import kotlin.jvm.internal.Intrinsics;


/**
 * Forwards a checkbox toggle into its CheckBoxSetting.
 */
public final class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBoxSetting setting;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CheckBoxSetting setting = this.setting;
        Intrinsics.checkNotNullParameter(setting, "this$0");

        // The change listener runs before the value is stored, so it still sees the old value and
        // can refuse the change.
        if (setting.callChangeListener(isChecked)) {
            setting.setChecked(isChecked);
        }
    }

    public CheckBoxChangeListener(CheckBoxSetting setting) {
        this.setting = setting;
    }
}
