/*
 * Works like ContextProvider but with three inputs: each get() resolves the first, second and
 * third providers in argument order, casts them to the chosen constructor's parameter types and
 * returns a new object. What each provider must supply depends entirely on the index. Several
 * cases build types that other cases take as input, such as ClientConfigRepository for case 8,
 * SyncScheduler for case 11 and AuthorizedCaller for case 13, and each get() builds a separate
 * instance.
 */
package app.activation;

import android.content.Context;

import com.qualeren.keyboard.framework.activation.internal.ActivationActivity;
import com.qualeren.sdk.events.internal.data.EventDataStore;
import com.qualeren.sdk.events.internal.data.EventUserIdProvider;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.PreferenceStorage;
import com.qualeren.sdk.internal.framework.data.Preferences;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.sync.SyncDelayCalculator;
import com.qualeren.sdk.sync.SyncLog;
import com.qualeren.sdk.sync.SyncRefresher;
import com.qualeren.sdk.sync.SyncScheduler;
import com.qualeren.sdk.wallet.MochaUserSdk;
import com.qualeren.sdk.wallet.MochaWalletSdk;
import com.qualeren.sdk.wallet.internal.AuthorizedCaller;
import com.qualeren.sdk.wallet.internal.UserApi;
import com.qualeren.sdk.wallet.internal.WalletApi;
import com.qualeren.sdk.wallet.internal.WalletSession;
import com.squareup.moshi.Moshi;

import app.analytics2.AnalyticsProperties;
import app.analytics2.AnalyticsTracker;
import app.events.ImeActions;
import onboarding.OnboardingProvider;
import app.mivilor.ButtonNotificationCountHandler;
import app.events.LifecycleRegistry;
import app.keyboard.support.DualSource;
import app.theme.KeyboardBackgroundStyles;
import emoji.vibes.EmojiRepository;
import emoji.vibes.VibesController;
import app.keyboard.support.SdkBridge;
import keyboard.theme.DrawableFactory;
import keyboard.theme.ThemesRepository;
import app.themepicker.ThemePickerPresenterImpl;
import app.themes.ConfigurationMatcher;
import app.themes.DownloadableThemesRepository;
import app.themes.ThemeStorage;
import app.keyboard.ui.KeyboardStyleFactory;
import app.themes2.SimpleThemesRepository;
import app.themes2.ThemeDrawableFactory;
import javax.inject.Provider;

// Builds one of several dependencies from three providers, selected by index.
public final class SwitchingProvider implements javax.inject.Provider {
    /**
     * Resolved first in every case; its expected type ranges from Context to ActivationActivity,
     * ImeActions, Moshi and others depending on the index.
     */
    public final Provider firstProvider;
    public final int index;
    /**
     * Supplies the second argument; for case 9 it must yield a String, passed directly to
     * ClientConfigRepository.
     */
    public final Provider secondProvider;
    /**
     * Third argument, cast to the case's type in every case except 6.
     */
    public final Provider thirdProvider;

    /**
     * The index is the last parameter while the providers keep their order, so firstProvider
     * supplies the first constructor argument in every case.
     */
    public SwitchingProvider(Provider provider, Provider provider2, Provider provider3, int index) {
        this.index = index;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public Object get() {
        // A provider of the wrong type for the index shows up only here, as a ClassCastException
        // when get() is called, not when this object is created.
        switch (this.index) {
            case 0:
                return new ActivationNavigator((ActivationActivity) this.firstProvider.get(), (OnboardingProvider) this.secondProvider.get(), (AnalyticsTracker) this.thirdProvider.get());
            case 1:
                return new KeyboardStyleFactory((Context) this.firstProvider.get(), (ThemesRepository) this.secondProvider.get(), (KeyboardBackgroundStyles) this.thirdProvider.get());
            case 2:
                return new VibesController((ImeActions) this.firstProvider.get(), (EmojiRepository) this.secondProvider.get(), (AnalyticsProperties) this.thirdProvider.get());
            case 3:
                return new ButtonNotificationCountHandler((LifecycleRegistry) this.firstProvider.get(), (DualSource) this.secondProvider.get(), (Context) this.thirdProvider.get());
            case 4:
                return new DownloadableThemesRepository((Context) this.firstProvider.get(), (ThemeStorage) this.secondProvider.get(), (SdkBridge) this.thirdProvider.get());
            case 5:
                return new ThemeDrawableFactory((ConfigurationMatcher) this.firstProvider.get(), (ThemeStorage) this.secondProvider.get(), (Context) this.thirdProvider.get());
            case 6:
                // The third provider is passed on rather than resolved here, so it is not called at
                // construction time.
                return new SimpleThemesRepository((Context) this.firstProvider.get(), (DownloadableThemesRepository) this.secondProvider.get(), this.thirdProvider);
            case 7:
                return new ThemePickerPresenterImpl((DrawableFactory) this.firstProvider.get(), (ThemesRepository) this.secondProvider.get(), (AnalyticsTracker) this.thirdProvider.get());
            case 8:
                // Takes a ClientConfigRepository, the type case 9 builds.
                return new EventDataStore((Moshi) this.firstProvider.get(), (ClientConfigRepository) this.secondProvider.get(), (EventUserIdProvider) this.thirdProvider.get());
            case 9:
                return new ClientConfigRepository((Preferences) this.firstProvider.get(), (String) this.secondProvider.get(), (PreferenceStorage) this.thirdProvider.get());
            case 10:
                // Builds the SyncScheduler that case 11 takes as its third argument.
                return new SyncScheduler((SyncLog) this.firstProvider.get(), (WorkManagerProvider) this.secondProvider.get(), (SyncDelayCalculator) this.thirdProvider.get());
            case 11:
                return new SyncRefresher((Context) this.firstProvider.get(), (SyncLog) this.secondProvider.get(), (SyncScheduler) this.thirdProvider.get());
            case 12:
                // MochaUserSdk and the default AuthorizedCaller take the same three input types in
                // the same order.
                return new MochaUserSdk((UserApi) this.firstProvider.get(), (Moshi) this.secondProvider.get(), (WalletSession) this.thirdProvider.get());
            case 13:
                // Takes an AuthorizedCaller, the type the default case builds from UserApi, Moshi
                // and WalletSession.
                return new MochaWalletSdk((Moshi) this.firstProvider.get(), (WalletApi) this.secondProvider.get(), (AuthorizedCaller) this.thirdProvider.get());
            // Covers 14 and every index outside 0 to 13, including negatives, so an unexpected
            // index builds an AuthorizedCaller.
            default:
                return new AuthorizedCaller((UserApi) this.firstProvider.get(), (Moshi) this.secondProvider.get(), (WalletSession) this.thirdProvider.get());
        }
    }
}
