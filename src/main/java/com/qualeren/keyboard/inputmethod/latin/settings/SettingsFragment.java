/*
 * Builds the keyboard's main settings list in code and then appends the entries from the XML
 * preference resource. onCreatePreferences points the manager at the app's named preferences file.
 * It looks up this keyboard among the installed input methods by package name and, if it is found,
 * puts a languages entry first that opens LanguagesFragment. The shared summaryUpdater holds that
 * entry and the input method info, and is refreshed again on every resume. Once the view exists,
 * the fragment logs a screen-shown event and sets its background drawable.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.di.AppComponent;
import features.FeatureFlags;
import hooks.SettingsHooks;
import app.keyboard.settings.SubtypeSummaryUpdater;
import app.keyboard.support.PreferencesHelper;

import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;

import compat.AppServices;

import java.util.List;

public final class SettingsFragment extends PreferenceFragmentCompat implements Titled {

    public final SubtypeSummaryUpdater summaryUpdater = new SubtypeSummaryUpdater();

    @Override
    public void onCreatePreferences(final Bundle savedInstanceState, final String rootKey) {
        // This has to run before any preference is created or inflated, so that every preference
        // reads from and writes to the app's named file.
        getPreferenceManager().setSharedPreferencesName(PreferencesHelper.INSTANCE.getPreferencesName());
        setHasOptionsMenu(true);
        summaryUpdater.updateSummary();

       summaryUpdater.titleResId = R.string.mocha_select_language;
       summaryUpdater.updateSummary();
       Context context = this.getActivity();

       InputMethodInfo imeInfo = null;
       // The empty screen is set first, because addPreferencesFromResource below adds to the
       // current hierarchy; this keeps the languages entry above the XML entries.
       PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
       this.setPreferenceScreen(screen);

       PreferenceGroup parent = getPreferenceScreen();

        // Find this keyboard's own entry among the installed input methods
        RichInputMethodManager.init(context);
        // "input_method" is the service name for InputMethodManager; the list holds every
        // installed input method, not only the enabled ones.
        List<InputMethodInfo> inputMethodList = ((InputMethodManager) context.getSystemService("input_method"))
                .getInputMethodList();
        for (int i = 0; i < inputMethodList.size(); i++) {
            InputMethodInfo candidate = inputMethodList.get(i);
            // The first entry whose package matches this app wins. If none matches, imeInfo stays
            // null and no languages entry is added.
            if (inputMethodList.get(i).getPackageName().equals(context.getPackageName())) {
                imeInfo = candidate;
                break;
            }
        }
        summaryUpdater.inputMethodInfo = imeInfo;
        if (imeInfo != null) {
            Preference languagesPreference = new MainSetting(context);
            summaryUpdater.preference = languagesPreference;
            languagesPreference.setLayoutResource(R.layout.mocha_settings_main_item);
            languagesPreference.setKey("screen_languages");
            // A preference that requires a key must not be left without one
            if (!languagesPreference.hasKey()) {
                if (TextUtils.isEmpty(languagesPreference.getKey())) {
                    throw new IllegalStateException("Preference does not have a key assigned.");
                }
            }
            // Tapping the entry opens LanguagesFragment by class name; summaryUpdater.preference
            // is the same object that was just built.
            summaryUpdater.preference.setFragment(LanguagesFragment.class.getName());
            parent.addPreference(summaryUpdater.preference);
            summaryUpdater.updateSummary();
        }

        this.addPreferencesFromResource(R.xml.mocha_prefs);

        Preference themePreference = this.findPreference("screen_theme");
        // The theme entry comes from the XML resource, so it can only be removed after the
        // inflation above.
        if (!FeatureFlags.themeSupported) {
            parent.removePreference(themePreference);
        }

        SettingsHooks.onPreferencesCreated();
    }

    @Override
    public RecyclerView onCreateRecyclerView(final LayoutInflater inflater,
            final ViewGroup parent, final Bundle savedInstanceState) {
        final RecyclerView view = super.onCreateRecyclerView(inflater, parent, savedInstanceState);
        // Applies the list styling to the RecyclerView that the base class creates for the
        // preferences.
        SettingsFragmentExtensionsKt.applyListStyle(view);
        return view;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.mocha_keyboard_settings_name);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The secure setting defaults to 0, so a device with no value counts as not yet set up;
        // returning true then consumes every menu click.
        final boolean setupFinished = android.provider.Settings.Secure.getInt(getActivity().getContentResolver(),
                "user_setup_complete", 0) != 0;
        if (!setupFinished) {
            return true;
        }

        switch (item.getItemId()) {

            // Item id 2 is consumed without any action; every other id falls through to the base
            // class.
            case 2:
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The summary is recomputed each time the fragment resumes, for example after coming back
        // from the languages screen.
        summaryUpdater.updateSummary();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(final View view,
            final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppComponent component = AppComponent.component;
        // Records one screen-shown analytics event each time the view is created.
        component.getExperiments()
                .trackEvent(AnalyticsEvent.forScreenShown(AnalyticsScreen.Companion.getSettings()));

        Context ctx = requireContext();
        Drawable drawable = AppServices.ResourceProvider.load(
                ctx,
                com.calsara.wrc.keyboard.R.drawable.mocha_ma_background_shape
        );
        view.setBackground(drawable);

    }

}
