/*
 * Toggle handler that lets the setting's update function refuse a switch change. The new state
 * stands only when the switch is enabled and updateSetting returns true for it; otherwise the
 * switch is flipped back.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel;
import kotlin.jvm.internal.Intrinsics;


public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchCompat switchView;
    public final SettingsModel.SettingItemData.SwitchItemPrefData itemData;

    public SwitchCheckListener(SwitchCompat switchView, SettingsModel.SettingItemData.SwitchItemPrefData itemData) {
        this.switchView = switchView;
        this.itemData = itemData;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SwitchCompat switchView = this.switchView;
        SettingsModel.SettingItemData.SwitchItemPrefData itemData = this.itemData;
        Intrinsics.checkNotNullParameter(switchView, "$it");
        Intrinsics.checkNotNullParameter(itemData, "$settingItemData");

        if (switchView.isEnabled()) {
            // A disabled switch skips the update entirely, so its change is always reverted.
            if (itemData.getUpdateSetting().invoke(itemData, isChecked)) {
                return;
            }
        }

        // Disabled or change rejected: revert the toggle
        switchView.setChecked(!isChecked);
    }
}
