/*
 * Picker change handler that does not save the choice straight away. On each change it stores a
 * new SettingPickerSelectAction, built from the item data, the new value and the item, as the
 * item's submit action; oldValue is not used.
 */
package app.settings.listeners;

import android.widget.NumberPicker;

import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsView;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingPickerSelectAction;
import kotlin.jvm.internal.Intrinsics;


public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
    public final SettingsModel.SettingItemData.PickerItemData itemData;
    public final SettingsView.SettingPickerItem pickerItem;

    public PickerValueListener(SettingsModel.SettingItemData.PickerItemData itemData, SettingsView.SettingPickerItem pickerItem) {
        this.itemData = itemData;
        this.pickerItem = pickerItem;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        SettingsModel.SettingItemData.PickerItemData itemData = this.itemData;
        SettingsView.SettingPickerItem pickerItem = this.pickerItem;

        Intrinsics.checkNotNullParameter(itemData, "$settingItemData");
        Intrinsics.checkNotNullParameter(pickerItem, "this$0");

        // Example: scrolling from 3 to 4 to 5 leaves an action built with 5 in place of the one
        // built with 4.
        pickerItem.setSubmitAction(new SettingPickerSelectAction(itemData, newValue, pickerItem));
    }
}
