/*
 * Stores a picker choice through data's setter, then shows values[index] in the row; index must
 * lie within values.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

class SettingPickerSelectAction(
    val data: SettingsModel.SettingItemData.PickerItemData,
    private val index: Int,
    private val item: SettingsView.SettingPickerItem
) : () -> Unit {
    override fun invoke() {
        data.selectedIndexSetter(data, index)
        item.binding.value.text = data.values[index]
    }
}
