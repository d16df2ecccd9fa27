package com.qualeren.keyboard.inputmethod.latin.settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.calsara.keyboard.CalsaraApplication;
import com.qualeren.keyboard.framework.settings.internal.themes.ThemesSettingsFragment;
import com.qualeren.keyboard.inputmethod.latin.AudioAndHapticFeedbackManager;
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;

import java.util.Collections;

import app.factories.AppComponent;
import app.hooks.FragmentAttachCallbacks;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;

/**
 * The keyboard's settings: the root screen, and each screen that a preference names (its
 * fragment) opened above it, with the screen's title in the action bar. Started with
 * EXTRA_SCREEN "language_settings" it opens on the languages screen.
 */
public class SettingsActivity extends AppCompatActivity
        implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback,
        FragmentManager.OnBackStackChangedListener, HasAndroidInjector {
    public static final String EXTRA_SCREEN = "screen";
    public static final String SCREEN_LANGUAGES = "language_settings";
    static final String ROOT_FRAGMENT =
            "com.qualeren.keyboard.inputmethod.latin.settings.SettingsFragment";
    static final String LANGUAGES_FRAGMENT =
            "com.qualeren.keyboard.inputmethod.latin.settings.LanguagesFragment";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The theme screen is injected as it attaches, from this activity's injector.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentAttachCallbacks(), true);
        super.onCreate(savedInstanceState);
        RichInputMethodManager.init(this);
        AudioAndHapticFeedbackManager.init(this);
        Settings.init(this);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        if (savedInstanceState == null) {
            showFragment(ROOT_FRAGMENT, null, false);
            if (SCREEN_LANGUAGES.equals(getIntent().getStringExtra(EXTRA_SCREEN))) {
                showFragment(LANGUAGES_FRAGMENT, null, true);
            }
        }
    }

    private void showFragment(final String className, final Bundle args, final boolean addToBackStack) {
        final FragmentManager manager = getSupportFragmentManager();
        final Fragment fragment = manager.getFragmentFactory().instantiate(getClassLoader(), className);
        fragment.setArguments(args);
        final androidx.fragment.app.FragmentTransaction transaction =
                manager.beginTransaction().replace(android.R.id.content, fragment);
        if (addToBackStack) transaction.addToBackStack(className);
        transaction.commit();
        manager.executePendingTransactions();
        updateTitle();
    }

    @Override
    public boolean onPreferenceStartFragment(@NonNull final PreferenceFragmentCompat caller,
            @NonNull final Preference pref) {
        if (pref.getFragment() == null) return false;
        showFragment(pref.getFragment(), pref.getExtras(), true);
        return true;
    }

    @Override
    public void onBackStackChanged() {
        updateTitle();
    }

    private void updateTitle() {
        final Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment instanceof Titled) setTitle(((Titled) fragment).getTitle());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Injects the theme screen from the main app's graph, which it is built for. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AndroidInjector<Object> androidInjector() {
        final AppComponent.MainAppActivityComponent graph = new AppComponent.MainAppActivityComponent(
                new AppComponent((CalsaraApplication) getApplication(), null), null, null);
        return DispatchingAndroidInjector_Factory.newInstance(
                (java.util.Map) Collections.singletonMap(ThemesSettingsFragment.class, graph.stickerPacksInjectorFactory),
                Collections.emptyMap());
    }
}
