/*
 * Holds five providers and builds a WallpapersPresenter from them on each get. Each provider's get
 * is called once, in a fixed order: schedulers, network observer, error reporter, vibes
 * repository, sync status.
 */
package wallpapers;

import app.connectivity.ConnectivityState;
import app.errors.ErrorReporter;
import app.keyboard.support.DualSource;
import app.listeners.CallbackProvider;
import app.vibes.VibesRepository;
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersPresenter;

import javax.inject.Provider;

/**
 * Builds a new wallpapers list presenter on each get; the int picks the variant, and 0 is the only one.
 */
public final class WallpapersPresenterFactory implements javax.inject.Provider<WallpapersPresenter> {
    public final Provider<DualSource> schedulers;
    public final Provider<ConnectivityState> networkObserver;
    public final Provider<ErrorReporter> errorReporter;
    public final Provider<VibesRepository> vibesRepository;
    public final Provider<CallbackProvider> syncStatus;
    public final int variant;

    /**
     * Keeps the providers without calling them, so nothing is built until get.
     */
    public WallpapersPresenterFactory(Provider<DualSource> schedulers, Provider<ConnectivityState> networkObserver,
            Provider<ErrorReporter> errorReporter, Provider<VibesRepository> vibesRepository,
            Provider<CallbackProvider> syncStatus, int variant) {
        this.schedulers = schedulers;
        this.networkObserver = networkObserver;
        this.errorReporter = errorReporter;
        this.vibesRepository = vibesRepository;
        this.syncStatus = syncStatus;
        this.variant = variant;
    }

    @Override
    public WallpapersPresenter get() {
        // The argument order must match WallpapersPresenter's constructor. If a provider fails
        // here, the failure propagates out of get and no presenter is returned.
        return new WallpapersPresenter(schedulers.get(), networkObserver.get(), errorReporter.get(),
                vibesRepository.get(), syncStatus.get());
    }
}
