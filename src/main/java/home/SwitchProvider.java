package home;

import android.content.Context;

import app.connectivity.ConnectivityState;
import app.errors.ErrorReporter;
import app.home.HomeRepositoryImpl;
import app.keyboard.support.DualSource;
import app.keyboard.support.SdkBridge;
import app.providers.HomeScreenConfig;
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperPresenter;
import keyboard.theme.ThemesRepository;
import news.NewsSource;

import javax.inject.Provider;

/**
 * Builds, on each get, the home repository (kind 0) or the wallpaper preview presenter (any other
 * kind) from the four providers, whose types follow that choice.
 */
public final class SwitchProvider implements eh.a_2<Object> {
    public final Provider<?> first;
    public final Provider<?> second;
    public final Provider<?> third;
    public final Provider<?> fourth;
    public final int kind;

    public SwitchProvider(Provider<?> first, Provider<?> second, Provider<?> third, Provider<?> fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return new HomeRepositoryImpl((NewsSource) first.get(), (SdkBridge) second.get(),
                    (ThemesRepository) third.get(), (HomeScreenConfig) fourth.get());
        }
        return new WallpaperPresenter((Context) first.get(), (ConnectivityState) second.get(),
                (ErrorReporter) third.get(), (DualSource) fourth.get());
    }
}
