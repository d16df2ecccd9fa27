/*
 * Builds one of eleven kinds of objects from two injected providers, with the integer id given at
 * construction choosing which. get() reads primary and then secondary once each and passes the two
 * results, in that order, to the constructor for that id. Nothing is cached, so every call returns
 * a new instance and asks both providers again. create() fixes the id at 4, so get() builds a
 * ToastPresenter from a Context and a Handler.
 */
package app.provider;

import android.content.Context;
import android.os.Handler;

import app.analytics2.AnalyticsTracker;
import app.analytics5.FirebaseAnalyticsTracker;
import app.keyboard.support.PopupController;
import app.keyboard.support.ToastPresenter;
import app.keyboard.ui.KeyboardStyleFactory;

import com.qualeren.sdk.internal.framework.analytics.Analytics;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.PreferenceStorage;
import com.qualeren.sdk.internal.framework.data.Preferences;
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder;
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory;
import com.qualeren.sdk.internal.framework.route.Navigator;
import com.qualeren.sdk.internal.framework.route.ProductClickRoute;
import com.qualeren.sdk.internal.framework.route.SuggestionClickRoute;
import com.qualeren.sdk.internal.repository.search.SearchLinkSource;
import com.qualeren.sdk.shop.MochaShopSdk;
import com.qualeren.sdk.sync.SyncStatusRepository;

import javax.inject.Provider;

import emoji.EmojiVibe;

import app.theme.EventTracker;
import app.theme.KeyboardBackgroundStyles;

import keyboard.theme.ThemesRepository;

public final class ServiceFactory implements Provider {
    /**
     * Chooses the branch in get(): 0 to 9 each build one type, and every other value, negative
     * ones included, falls to the default branch.
     */
    public final int providerId;
    /**
     * Supplies the first constructor argument; only case 0 uses it as an AnalyticsTracker, and the
     * other cases cast its result through Object to the type they need.
     */
    public final javax.inject.Provider<AnalyticsTracker> primary;
    public final javax.inject.Provider<Context> secondary;

    public ServiceFactory(javax.inject.Provider primaryProvider, javax.inject.Provider secondaryProvider, int id) {
        this.primary = primaryProvider;
        this.secondary = secondaryProvider;
        this.providerId = id;
    }

    /**
     * The first argument becomes primary and the second becomes secondary; id 4 makes get() call
     * new ToastPresenter(context, handler).
     */
    public static ServiceFactory create(Provider<Context> ctx, Provider<Handler> secondary) {
        return new ServiceFactory(ctx, secondary, 4);
    }

    @Override
    public Object get() {
        switch (this.providerId) {
            case 0:
                AnalyticsTracker tracker = this.primary.get();
                Context ctx = this.secondary.get();
                return new FirebaseAnalyticsTracker(tracker, ctx);

            case 1:
                // The cast through Object is needed to get past the declared type argument of
                // primary; the cast to ThemesRepository is checked only at run time, when get()
                // runs.
                ThemesRepository themes = (ThemesRepository) (Object) this.primary.get();
                KeyboardBackgroundStyles styles = (KeyboardBackgroundStyles) (Object) this.secondary.get();
                return new EmojiVibe(themes, styles);

            case 2:
                Context ctx2 = (Context) (Object) this.primary.get();
                KeyboardStyleFactory factory = (KeyboardStyleFactory) (Object) this.secondary.get();
                return new EventTracker(ctx2, factory);

            case 3:
                Handler handler = (Handler) (Object) this.primary.get();
                Context ctx3 = this.secondary.get();
                return new PopupController(handler, ctx3);

            case 4:
                Context ctx4 = (Context) (Object) this.primary.get();
                Handler handler4 = (Handler) (Object) this.secondary.get();
                return new ToastPresenter(ctx4, handler4);

            case 5:
                Context ctx5 = (Context) (Object) this.primary.get();
                Preferences prefs = (Preferences) (Object) this.secondary.get();
                return new PreferenceStorage(ctx5, prefs);

            case 6:
                Navigator navigator = (Navigator) (Object) this.primary.get();
                Analytics analytics = (Analytics) (Object) this.secondary.get();
                return new ProductClickRoute(navigator, analytics);

            case 7:
                ClientConfigRepository configRepo = (ClientConfigRepository) (Object) this.primary.get();
                Navigator nav7 = (Navigator) (Object) this.secondary.get();
                return new SuggestionClickRoute(configRepo, nav7);

            case 8:
                ProductDatabaseHolder dbHolder = (ProductDatabaseHolder) (Object) this.primary.get();
                MochaLinkFactory linkFactory = (MochaLinkFactory) (Object) this.secondary.get();
                return new SearchLinkSource(dbHolder, linkFactory);

            case 9:
                Preferences prefs9 = (Preferences) (Object) this.primary.get();
                ProductClickRoute clickRoute = (ProductClickRoute) (Object) this.secondary.get();
                return new MochaShopSdk(prefs9, clickRoute);

            // Reached for any id outside 0 to 9, so an unexpected id still builds a
            // SyncStatusRepository rather than failing.
            default:
                Preferences prefs10 = (Preferences) (Object) this.primary.get();
                ProductDatabaseHolder dbHolder10 = (ProductDatabaseHolder) (Object) this.secondary.get();
                return new SyncStatusRepository(prefs10, dbHolder10);
        }
    }
}
