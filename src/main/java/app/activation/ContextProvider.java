/*
 * Acts as a switching factory: each get() call asks the wrapped provider for one input, casts it
 * to the type the chosen constructor takes, and returns a newly built object, so nothing is cached
 * between calls. Which constructor runs is fixed by the index given at construction, and the
 * wrapped provider must supply the type that case expects.
 */
package app.activation;

import android.content.Context;

import com.qualeren.sdk.content.MochaContentSdk;
import com.qualeren.sdk.events.internal.data.EventUserIdProvider;
import com.qualeren.sdk.events.internal.data.EventsProxy;
import com.qualeren.sdk.internal.framework.data.DataStore;
import com.qualeren.sdk.internal.framework.data.FrameworkDataStore;
import com.qualeren.sdk.internal.framework.data.Preferences;
import com.qualeren.sdk.internal.framework.database.DatabaseProvider;
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder;
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory;
import com.qualeren.sdk.internal.framework.ml.ProxyHolder;
import com.qualeren.sdk.internal.framework.security.Signer;
import com.qualeren.sdk.internal.framework.security.SignerHolder;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.search.internal.viewholder.ThumbnailLoader;
import com.qualeren.sdk.sync.SyncDatabaseHolder;
import com.qualeren.sdk.wallet.internal.WalletSession;

import app.notification.NotificationPoster;
import app.di2.DefaultPacksStore;
import app.keyboard.support.LinkLauncher;
import app.keyboard.support.SdkBridge;
import app.themes.ThemeStorage;
import app.analytics3.DefaultEventsSender;
import app.mivilor.player.YoutubeController;
import javax.inject.Provider;

// Builds one of several single-dependency objects, selected by index.
public final class ContextProvider implements javax.inject.Provider {
    /**
     * Queried once per get() call; most cases need a Context, but cases 8, 9, 10, 12 to 15, 18 and
     * the default need other types, and a mismatch fails with ClassCastException at the cast.
     */
    public final Provider contextProvider;
    /**
     * Set once by whoever creates this provider and never changed, so one instance always builds
     * the same type.
     */
    public final int index;

    public ContextProvider(Provider provider, int index) {
        this.index = index;
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        switch (this.index) {
            case 0:
                return new InputMethodLauncher((Context) this.contextProvider.get());
            case 1:
                return new DefaultEventsSender((Context) this.contextProvider.get());
            case 2:
                return new DefaultPacksStore((Context) this.contextProvider.get());
            case 3:
                return new NotificationPoster((Context) this.contextProvider.get());
            case 4:
                return new YoutubeController((Context) this.contextProvider.get());
            case 5:
                return new ThemeStorage((Context) this.contextProvider.get());
            case 6:
                return new LinkLauncher((Context) this.contextProvider.get());
            case 7:
                return new SdkBridge((Context) this.contextProvider.get());
            case 8:
                return new MochaContentSdk((FrameworkDataStore) this.contextProvider.get());
            case 9:
                return new EventUserIdProvider((Preferences) this.contextProvider.get());
            case 10:
                // This DatabaseProvider is the commons one, not the framework.database type
                // imported above and used by case 12, hence the fully qualified name.
                return new EventsProxy((com.qualeren.sdk.internal.commons.DatabaseProvider) this.contextProvider.get());
            case 11:
                return new DataStore((Context) this.contextProvider.get());
            case 12:
                return new ProductDatabaseHolder((DatabaseProvider) this.contextProvider.get());
            case 13:
                return new MochaLinkFactory((Preferences) this.contextProvider.get());
            case 14:
                // Cases 14 and 18 both wrap a ProductDatabaseHolder, the type case 12 builds.
                return new ProxyHolder((ProductDatabaseHolder) this.contextProvider.get());
            case 15:
                return new SignerHolder((Signer) this.contextProvider.get());
            case 16:
                return new WorkManagerProvider((Context) this.contextProvider.get());
            case 17:
                return new ThumbnailLoader((Context) this.contextProvider.get());
            case 18:
                return new SyncDatabaseHolder((ProductDatabaseHolder) this.contextProvider.get());
            // Reached for index 19 and for any other value outside 0 to 18, including negatives,
            // so an out-of-range index yields a WalletSession.
            default:
                return new WalletSession((Preferences) this.contextProvider.get());
        }
    }
}
