/*
 * One click listener class serves rows of two theme adapters, chosen by kind. Kind 0 is a
 * ThemeListAdapter row bound with MochaSettingsThemesItemThemeBinding, and kind 1 is a
 * ThemesAdapter row bound with ThemeItemBinding. On click it reads the item bound to the row at
 * that moment. It then passes that item and the stored position to the adapter's click callback.
 * When the binding holds no item, the click does nothing.
 */
package app.download;

import android.view.View;

import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsThemesItemThemeBinding;

import ne.ThemeItemBinding;

import themes.ThemeState;

import themes.button.ThemesAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeItemClickListener implements View.OnClickListener {
    /**
     * kind decides how onClick casts binding and owner, so both must come from the matching
     * constructor.
     */
    public final int kind;
    public final Object binding;
    public final Object owner;
    /**
     * The position captured here is what the callback receives; it is not recomputed from the view
     * at click time.
     */
    public final int position;

    public ThemeItemClickListener(MochaSettingsThemesItemThemeBinding mochaSettingsThemesItemThemeBinding, ThemeListAdapter themeListAdapter, int position) {
        this.kind = 0;
        this.binding = mochaSettingsThemesItemThemeBinding;
        this.owner = themeListAdapter;
        this.position = position;
    }

    public ThemeItemClickListener(ThemeItemBinding themeItemBinding, ThemesAdapter themesAdapter, int position) {
        this.kind = 1;
        this.binding = themeItemBinding;
        this.owner = themesAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any kind other than 0 takes the ThemesAdapter branch.
        switch (this.kind) {
            case 0: {
                MochaSettingsThemesItemThemeBinding mochaSettingsThemesItemThemeBinding = (MochaSettingsThemesItemThemeBinding) this.binding;
                ThemeListAdapter themeListAdapter = (ThemeListAdapter) this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(mochaSettingsThemesItemThemeBinding, "$this_run");
                Intrinsics.checkNotNullParameter(themeListAdapter, "this$0");
                // The theme is read at click time, so a row rebound to a different theme reports
                // the new one.
                ThemeItem themeItem = mochaSettingsThemesItemThemeBinding.getTheme();
                if (themeItem != null) {
                    // The callback gets the bound ThemeItem together with the stored position.
                    themeListAdapter.getOnThemeClick().invoke(themeItem, position);
                }
                return;
            }
            default: {
                ThemeItemBinding themeItemBinding = (ThemeItemBinding) this.binding;
                ThemesAdapter themesAdapter = (ThemesAdapter) this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(themeItemBinding, "$this_run");
                Intrinsics.checkNotNullParameter(themesAdapter, "this$0");
                // Reads the binding's state field directly; a row with no state yet ignores the
                // click.
                ThemeState themeState = themeItemBinding.state;
                if (themeState != null) {
                    themesAdapter.getOnItemClick().invoke(themeState, position);
                }
                return;
            }
        }
    }
}
