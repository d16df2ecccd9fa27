/*
 * Builds one of twelve object types, each from exactly two injected providers, with the choice
 * fixed by kind when the factory is constructed. The constructor stores the same two providers
 * whatever the kind. get() then branches on kind, reads values from the providers and constructs a
 * new object on every call. Only kind 0 uses the fields' declared types directly. Every other kind
 * casts each value through Object to the type it needs, so a wrongly wired provider shows up as a
 * ClassCastException on get(), not as a compile error. create() covers kind 5 only.
 */
package emoji.vibes;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import app.errors.ErrorMessageCreator;
import app.errors.ErrorReporter;
import app.events.KeyboardViewController;
import app.theme.KeyboardBackgroundStyles;
import app.keyboard.support.RelativeDateFormatter;
import app.keyboard.support.ToastPresenter;
import app.connectivity.ConnectivityMonitor;
import app.mivilor.MiviLorStyles;
import app.themes.ClientFactory;
import app.widgets.ErrorBarSkeletonProvider;
import keyboard.theme.ThemesRepository;

import com.qualeren.sdk.internal.framework.analytics.Analytics;
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository;
import com.qualeren.sdk.internal.framework.data.Preferences;
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder;
import com.qualeren.sdk.internal.framework.links.MochaLinkFactory;
import com.qualeren.sdk.internal.framework.route.BrandClickRoute;
import com.qualeren.sdk.internal.framework.route.Navigator;
import com.qualeren.sdk.internal.framework.route.QuickLinkClickRoute;
import com.qualeren.sdk.internal.repository.search.SearchDataSource;
import com.qualeren.sdk.sync.SyncDelayCalculator;
import com.squareup.moshi.Moshi;

/* One factory shared by several bindings; kind selects which object get() builds. */
public final class SwitchingFactory implements javax.inject.Provider {
    /**
     * The declared element types match kind 0; for other kinds these hold providers of whatever
     * two types that kind reads.
     */
    public final javax.inject.Provider<KeyboardViewController> firstProvider;
    public final javax.inject.Provider<EmojiKeyboardView> secondProvider;
    /**
     * Fixed for the instance's lifetime; any value outside 0 to 10, negatives included, reaches
     * the default branch in get().
     */
    public final int kind;

    /**
     * Raw provider parameters let any pair of providers through; each branch stores them the same
     * way, so kind only affects get().
     */
    public SwitchingFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 1:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 2:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 3:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 4:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 5:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 6:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 7:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 8:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 9:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 10:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            default:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
        }
    }

    @Override
    public Object get() {
        // Each call reads first, then second, and builds a new object; nothing is cached between
        // calls.
        switch (this.kind) {
            case 0:
                KeyboardViewController keyboardViewController = firstProvider.get();
                EmojiKeyboardView emojiScreenViewHandler = secondProvider.get();
                return new VibesView(keyboardViewController, emojiScreenViewHandler);
            case 1:
                // The Object cast is needed because the field is typed for kind 0; the real type
                // check happens at runtime, right here.
                ThemesRepository themesRepository = (ThemesRepository) (Object) firstProvider.get();
                Context context = (Context) (Object) secondProvider.get();
                return new ErrorBarSkeletonProvider(themesRepository, context);
            case 2:
                ThemesRepository themesRepository2 = (ThemesRepository) (Object) firstProvider.get();
                KeyboardBackgroundStyles keyboardBackgroundStyles = (KeyboardBackgroundStyles) (Object) secondProvider.get();
                return new MiviLorStyles(themesRepository2, keyboardBackgroundStyles);
            case 3:
                ThemesRepository themesRepository3 = (ThemesRepository) (Object) firstProvider.get();
                KeyboardBackgroundStyles keyboardBackgroundStyles2 = (KeyboardBackgroundStyles) (Object) secondProvider.get();
                return new ClientFactory(themesRepository3, keyboardBackgroundStyles2);
            case 4:
                Context context2 = (Context) (Object) firstProvider.get();
                // The only kind that does not call secondProvider.get(): the provider itself goes
                // to RelativeDateFormatter, so no second value is fetched at build time.
                javax.inject.Provider<EmojiKeyboardView> clockProvider = secondProvider;
                return new RelativeDateFormatter(context2, (javax.inject.Provider) clockProvider);
            case 5:
                ToastPresenter toastPresenter = (ToastPresenter) (Object) firstProvider.get();
                ErrorMessageCreator errorMessageCreator = (ErrorMessageCreator) (Object) secondProvider.get();
                return new ErrorReporter(toastPresenter, errorMessageCreator);
            case 6:
                Context context3 = (Context) (Object) firstProvider.get();
                Handler handler = (Handler) (Object) secondProvider.get();
                return new ConnectivityMonitor(context3, handler);
            case 7:
                Moshi moshi = (Moshi) (Object) firstProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) (Object) secondProvider.get();
                return new Preferences(moshi, sharedPreferences);
            case 8:
                Navigator navigator = (Navigator) (Object) firstProvider.get();
                Analytics analytics = (Analytics) (Object) secondProvider.get();
                return new BrandClickRoute(navigator, analytics);
            case 9:
                Navigator navigator2 = (Navigator) (Object) firstProvider.get();
                Analytics analytics2 = (Analytics) (Object) secondProvider.get();
                return new QuickLinkClickRoute(navigator2, analytics2);
            case 10:
                ProductDatabaseHolder productDatabaseHolder = (ProductDatabaseHolder) (Object) firstProvider.get();
                MochaLinkFactory linkFactory = (MochaLinkFactory) (Object) secondProvider.get();
                return new SearchDataSource(productDatabaseHolder, linkFactory);
            // Kinds 11 and up, and negatives, all build a SyncDelayCalculator from a Preferences
            // and a ClientConfigRepository provider.
            default:
                Preferences preferences = (Preferences) (Object) firstProvider.get();
                ClientConfigRepository clientConfigRepository = (ClientConfigRepository) (Object) secondProvider.get();
                return new SyncDelayCalculator(preferences, clientConfigRepository);
        }
    }

    /**
     * Fixes kind 5, so each get() yields a new ErrorReporter built from one ToastPresenter and one
     * ErrorMessageCreator.
     */
    public static SwitchingFactory create(javax.inject.Provider<ToastPresenter> firstProvider, javax.inject.Provider<ErrorMessageCreator> secondProvider) {
        return new SwitchingFactory(firstProvider, secondProvider, 5);
    }
}
