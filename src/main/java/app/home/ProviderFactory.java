/*
 * Builds one of four object types on demand, chosen by the kind fixed at construction: 0 gives
 * HomeRepositoryImpl, 1 WallpaperPresenter, 2 ThemeColorResolver and any other value
 * SignedLinkBuilder. The constructor only stores the four injected providers, and every get() call
 * asks each of them for a value again and passes the four results, in order, to a new instance, so
 * nothing is cached here.
 */
package app.home;

import android.content.Context;

import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperPresenter;
import com.qualeren.sdk.internal.framework.api.ApiBaseUrls;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.Preferences;
import com.qualeren.sdk.internal.framework.links.SignedLinkBuilder;
import com.qualeren.sdk.internal.framework.security.SignerHolder;
import javax.inject.Provider;
import keyboard.theme.ThemesRepository;
import app.themes.ConfigurationMatcher;
import app.themes2.ThemeDrawableFactory;
import app.themes2.ThemeColorResolver;
import news.NewsSource;
import app.providers.HomeScreenConfig;
import app.keyboard.support.DualSource;
import app.keyboard.support.SdkBridge;
import app.errors.ErrorReporter;
import app.connectivity.ConnectivityState;

public final class ProviderFactory implements javax.inject.Provider {

    // Selects which object get() builds from the four providers.
    public final int kind;
    /**
     * The declared element types fit kind 0 only; for the other kinds these providers hold
     * different types, which get() reaches by casting through Object.
     */
    public final Provider<NewsSource> firstProvider;
    public final Provider<SdkBridge> secondProvider;
    public final Provider<ThemesRepository> thirdProvider;
    public final Provider<HomeScreenConfig> fourthProvider;

    /**
     * All four branches store the same four fields, so kind changes nothing here and only steers
     * get(); any int is accepted, negatives included.
     */
    public ProviderFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    this.firstProvider = firstProvider;
                    this.secondProvider = secondProvider;
                    this.thirdProvider = thirdProvider;
                    this.fourthProvider = fourthProvider;
                    return;
                }
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                this.thirdProvider = thirdProvider;
                this.fourthProvider = fourthProvider;
                return;
            }
            this.firstProvider = firstProvider;
            this.secondProvider = secondProvider;
            this.thirdProvider = thirdProvider;
            this.fourthProvider = fourthProvider;
            return;
        }
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Argument order is fixed: the first constructor argument always comes from firstProvider and
     * so on, so the wiring for a kind must pass providers in the parameter order of the class that
     * kind builds.
     */
    @Override // eh.Provider
    public Object get() {
        switch (this.kind) {
            case 0:
                return new HomeRepositoryImpl(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get());
            case 1:
                // A provider of the wrong type for this kind is not noticed when the factory is
                // built; the cast fails with ClassCastException only when get() runs.
                return new WallpaperPresenter((Context) (Object) this.firstProvider.get(), (ConnectivityState) (Object) this.secondProvider.get(), (ErrorReporter) (Object) this.thirdProvider.get(), (DualSource) (Object) this.fourthProvider.get());
            case 2:
                return new ThemeColorResolver((Context) (Object) this.firstProvider.get(), (ConfigurationMatcher) (Object) this.secondProvider.get(), (ThemeDrawableFactory) (Object) this.thirdProvider.get(), (ThemesRepository) (Object) this.fourthProvider.get());
            // Default covers every kind other than 0, 1 and 2, so kinds 3 and -1 both yield a
            // SignedLinkBuilder.
            default:
                return new SignedLinkBuilder((ClientConfigRepository) (Object) this.firstProvider.get(), (SignerHolder) (Object) this.secondProvider.get(), (Preferences) (Object) this.thirdProvider.get(), (ApiBaseUrls) (Object) this.fourthProvider.get());
        }
    }
}
