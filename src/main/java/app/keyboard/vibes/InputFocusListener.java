/*
 * Reacts to focus changes for one of two screens, chosen by which constructor ran. Kind 0 serves
 * the vibes search bar of a SearchFormBinder, and kind 1 serves one input row of a SettingsView.
 * Owner and target are stored as Object and cast back in onFocusChange according to kind, so the
 * type pairing fixed by each constructor must hold.
 */
package app.keyboard.vibes;

import android.view.View;
import android.widget.EditText;
import app.events.ImeActions;
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaVibesScreenBinding;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsView;
import kotlin.jvm.internal.Intrinsics;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public final Object owner;
    public final Object target;
    public final int kind;

    public InputFocusListener(SettingsView owner, SettingsView.SettingInputItem target) {
        this.kind = 1;
        this.owner = owner;
        this.target = target;
    }

    public InputFocusListener(SearchFormBinder owner, MochaVibesScreenBinding target) {
        this.kind = 0;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                SearchFormBinder owner = (SearchFormBinder) this.owner;
                MochaVibesScreenBinding barBinding = (MochaVibesScreenBinding) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(barBinding, "$this_apply");
                if (hasFocus) {
                    // Gaining focus runs the owner's touch action; losing focus skips it.
                    owner.getTouchAction().run();
                }
                // The search bar's selected state follows focus in both directions, so it is
                // cleared again when focus leaves.
                barBinding.searchBar.setSelected(hasFocus);
                break;
            default:
                SettingsView owner1 = (SettingsView) this.owner;
                SettingsView.SettingInputItem item = (SettingsView.SettingInputItem) this.target;
                int code = SettingsView.SettingInputItem.defaultFlags;
                Intrinsics.checkNotNullParameter(owner1, "this$0");
                Intrinsics.checkNotNullParameter(item, "this$1");
                // On gaining focus, all views managed by viewsHandler are hidden first. The row's
                // input field is then passed to the editor's attachTextView. Losing focus does
                // nothing in this branch.
                if (hasFocus) {
                    owner1.viewsHandler.hideAll();
                    ImeActions actions = owner1.editor;
                    EditText inputField = item.binding.inputField;
                    Intrinsics.checkNotNullExpressionValue(inputField, "viewBinding.inputField");
                    actions.attachTextView(inputField);
                }
                break;
        }
    }
}
