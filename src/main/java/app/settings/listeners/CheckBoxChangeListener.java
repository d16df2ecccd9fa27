package app.settings.listeners;

import android.widget.CompoundButton;

import com.qualeren.keyboard.inputmethod.latin.settings.CheckBoxSetting;

import n3.c_2;

/**
 * Forwards a checkbox toggle into its CheckBoxSetting.
 */
public final class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBoxSetting setting;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CheckBoxSetting setting = this.setting;
        c_2.f(setting, "this$0");

        // Notify runs before the checked field is stored, so a listener called here still sees the
        // old value in setting.checked.
        setting.notifyChecked(isChecked);
        setting.checked = isChecked;
        setting.applyChecked(isChecked);
    }

    public CheckBoxChangeListener(CheckBoxSetting setting) {
        this.setting = setting;
    }
}
