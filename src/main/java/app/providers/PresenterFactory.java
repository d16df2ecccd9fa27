/*
 * Builds one of three presenters on each get(), choosing by the variant fixed at construction and
 * feeding it the nine stored providers by position. The same slot means a different dependency per
 * variant: the first is an ErrorReporter for the home presenter but a Context for both sticker
 * presenters. The providers therefore have to be passed in the order the chosen presenter's
 * constructor expects.
 */
package app.providers;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.connectivity.ConnectivityState;
import app.errors.ErrorReporter;
import app.home.HomeRepository;
import app.keyboard.support.DualSource;
import app.keyboard.support.RelativeDateFormatter;
import app.listeners.CallbackProvider;
import app.di2.DefaultPacksStore;
import app.stickers.StickerButtonStates;
import common.StickerEvents;
import app.vibes.VibesRepository;

import com.calsara.keyboard.features.mainApp.home.HomePresenter;
import com.calsara.keyboard.features.mainApp.stickers.mainPacks.StickerPacksListPresenter;
import com.calsara.keyboard.features.mainApp.stickers.pack.StickerPackPresenter;

import javax.inject.Provider;

import keyboard.theme.ThemesRepository;

public final class PresenterFactory implements javax.inject.Provider {

    public final Provider ninthProvider;

    /**
     * The variant and the providers are only stored here, so a provider passed in the wrong slot
     * is not caught now; it fails later with a ClassCastException when get() casts its value.
     */
    public PresenterFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, Provider seventhProvider, Provider eighthProvider, Provider ninthProvider, int variant) {
        this.value = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final Provider seventhProvider;
    public final Provider eighthProvider;
    // 0: home, 1: sticker packs list, otherwise: single sticker pack
    public final int value;

    @Override
    public Object get() {
        // Any value other than 0 or 1, negatives included, falls to the default branch and builds
        // the single sticker pack presenter.
        switch(this.value){
            case 0:
                // Each call makes a new presenter and calls get() once on each of the nine
                // providers, in argument order, so provider-side scoping decides whether
                // dependencies are shared between presenters.
                return new HomePresenter((ErrorReporter) firstProvider.get(), (RelativeDateFormatter) secondProvider.get(), (DualSource) thirdProvider.get(), (ConnectivityState) fourthProvider.get(), (HomeRepository) fifthProvider.get(), (VibesRepository) sixthProvider.get(), (CallbackProvider) seventhProvider.get(), (HomeScreenConfig) eighthProvider.get(), (AnalyticsTracker) ninthProvider.get());
            case 1:
                return new StickerPacksListPresenter((Context) firstProvider.get(), (VibesRepository) secondProvider.get(), (DefaultPacksStore) thirdProvider.get(), (ErrorReporter) fourthProvider.get(), (DualSource) fifthProvider.get(), (CallbackProvider) sixthProvider.get(), (StickerEvents) seventhProvider.get(), (ThemesRepository) eighthProvider.get(), (AnalyticsTracker) ninthProvider.get());
            default:
                return new StickerPackPresenter((Context) firstProvider.get(), (VibesRepository) secondProvider.get(), (DefaultPacksStore) thirdProvider.get(), (ErrorReporter) fourthProvider.get(), (ConnectivityState) fifthProvider.get(), (DualSource) sixthProvider.get(), (StickerEvents) seventhProvider.get(), (StickerButtonStates) eighthProvider.get(), (AnalyticsTracker) ninthProvider.get());
        }
    }
}
