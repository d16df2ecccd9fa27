/*
 * Packs a numeric kind with two objects, target and argument, so one class can serve as many kinds
 * of callback: a task, a lock callback, a database step, a subscriber, a mapper, a consumer, a
 * two-argument function and an event source. Each constructor fixes the kind from its parameter
 * types. Each callback method casts target and argument back to the types its kind was built with
 * and runs the matching work. accept, execute and onEvent switch on kind. configure, getUnknownId,
 * run and apply ignore kind and assume the instance was built for the one kind they serve.
 */
package app.callbacks;

import android.content.BroadcastReceiver;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;

import com.calsara.keyboard.features.mainApp.stickers.mainPacks.StickerPackStatus;
import com.calsara.keyboard.features.mainApp.stickers.mainPacks.StickerPacksListPresenter;
import com.qualeren.keyboard.framework.settings.internal.themes.ThemeDownloadService;
import com.qualeren.keyboard.framework.vibes.internal.StickerPackDownloadService;

import app.download.ThemeItem;
import app.download.ThemePlaceholderItem;
import app.download.ThemePresenterImpl;
import app.errors.ErrorReporter;
import app.keyboard.support.CounterHost;
import app.keyboard.vibes.BaseSearchPresenter;
import app.keyboard.vibes.SearchStateController;
import app.registry.Registry;
import app.vibes2.VibeItem;
import app.vibes2.VibeRepository;
import app.vibes2.VibesPresenter;
import arch.Task;
import kotlin.jvm.internal.Intrinsics;
import components.Builder;
import components.Observable;
import emoji.vibes.EmojiSearchDatabaseProvider;
import eventstore.Database;
import keyboard.theme.ComponentRegistry;
import keyboard.theme.DownloadableTheme;
import keyboard.theme.KeyboardTheme;
import keyboard.theme.Theme;
import lambdas.Action;
import operators.Observer;
import providers.Defaults;
import reactive.Emitter;
import reactive.Listener;
import refs.Counter;
import requests.Request;
import rx.disposables.Disposable;
import rxfunctions.Function;
import rxfunctions.Predicate;
import mivilor.ui.ThemePickerPresenter;
import mivilor.ui.ThemePickerView;
import stickers.packs.PackView;
import sync.Lock;
import tasks.Input;
import tasks.Mapper;
import themeitems.SelectableItem;
import themes.ThemeState;
import themes.button.ThemesButtonPresenter;
import themes.button.ThemesScreen;
import com.google.android.datatransport.Encoding;
import uploads.Worker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class DeferredAction implements Task, Lock.Callback, Database.Step, Observable.Subscriber, Mapper, Function, Predicate, Listener {

    /**
     * Chosen by the constructor and never changed. The seventeen constructors use the values 1 to
     * 17, one each, and the switch statements dispatch on it.
     */
    public final int kind;
    /**
     * The object the callback acts on for most kinds. It is stored as Object and cast back in each
     * method.
     */
    public final Object target;
    /**
     * The second captured value: a presenter, view, key, request or list, depending on kind.
     */
    public final Object argument;

    /**
     * Kind 6: every value accept receives marks this pack as INSTALLED on the presenter.
     */
    public DeferredAction(StickerPacksListPresenter stickerPacksListPresenter, PackView stickerPack) {
        this.kind = 6;
        this.target = stickerPacksListPresenter;
        this.argument = stickerPack;
    }

    /**
     * Kind 4: used by configure, which forwards the builder to both subscribers.
     */
    public DeferredAction(Observable.Subscriber subscriber, Observable.Subscriber subscriber2) {
        this.kind = 4;
        this.target = subscriber;
        this.argument = subscriber2;
    }

    /**
     * Kind 16: accept stores the received theme on the state and hands the state to the
     * presenter's model and view.
     */
    public DeferredAction(ThemeState themeState, ThemesButtonPresenter themesButtonPresenter) {
        this.kind = 16;
        this.target = themeState;
        this.argument = themesButtonPresenter;
    }

    /**
     * Kind 8: used by apply to merge default and downloaded theme lists.
     */
    public DeferredAction(ThemePresenterImpl themePresenterImpl, Counter counter) {
        this.kind = 8;
        this.target = themePresenterImpl;
        this.argument = counter;
    }

    /**
     * Kind 5: used by getUnknownId to remove the string key from the registry.
     */
    public DeferredAction(Registry registry, String str) {
        this.kind = 5;
        this.target = registry;
        this.argument = str;
    }

    /**
     * Kind 11: onEvent loads one search database per locale in the list.
     */
    public DeferredAction(List list, EmojiSearchDatabaseProvider emojiSearchDatabaseProvider) {
        this.kind = 11;
        this.target = list;
        this.argument = emojiSearchDatabaseProvider;
    }

    public DeferredAction(Worker worker, Iterable iterable) {
        this.kind = 2;
        this.target = worker;
        this.argument = iterable;
    }

    /**
     * Kind 7: accept forwards download progress for this theme.
     */
    public DeferredAction(ThemeDownloadService themeDownloadService, DownloadableTheme themeSpec) {
        this.kind = 7;
        this.target = themeDownloadService;
        this.argument = themeSpec;
    }

    /**
     * Kind 10: accept turns progress values into Downloading statuses for this pack id.
     */
    public DeferredAction(StickerPackDownloadService stickerPackDownloadService, String str) {
        this.kind = 10;
        this.target = stickerPackDownloadService;
        this.argument = str;
    }

    /**
     * Kind 9: accept applies each received theme to the picker presenter and view.
     */
    public DeferredAction(ThemePickerPresenter themePickerPresenter, ThemePickerView themePickerView) {
        this.kind = 9;
        this.target = themePickerPresenter;
        this.argument = themePickerView;
    }

    /**
     * Kind 17: handled by the default branch of accept, which counts subscriptions.
     */
    public DeferredAction(AtomicInteger atomicInteger, CounterHost counterHost) {
        this.kind = 17;
        this.target = atomicInteger;
        this.argument = counterHost;
    }

    /**
     * Kind 1. The overload picked at the call site decides the kind: a Worker with a Request gives
     * kind 1, where execute loads. A Worker with an Iterable gives kind 2, where execute saves.
     */
    public DeferredAction(Worker worker, Request request) {
        this.kind = 1;
        this.target = worker;
        this.argument = request;
    }

    /**
     * Kind 3: used by run as a database step that checks for events of the request's context.
     */
    public DeferredAction(Database database, Request request) {
        this.kind = 3;
        this.target = database;
        this.argument = request;
    }

    /**
     * Kind 15: accept reports the received error and hides the screen's progress.
     */
    public DeferredAction(ThemesButtonPresenter themesButtonPresenter, ThemesScreen themesScreen) {
        this.kind = 15;
        this.target = themesButtonPresenter;
        this.argument = themesScreen;
    }

    /**
     * Kind 12: accept shows search results or the empty state; the action may be null.
     */
    public DeferredAction(Action action, BaseSearchPresenter baseSearchPresenter) {
        this.kind = 12;
        this.target = action;
        this.argument = baseSearchPresenter;
    }

    /**
     * Kind 14: accept shows a section's items or restores the previous selection.
     */
    public DeferredAction(VibesPresenter vibesPresenter, SelectableItem selectableItem) {
        this.kind = 14;
        this.target = vibesPresenter;
        this.argument = selectableItem;
    }

    /**
     * Kind 13: handled by the default branch of onEvent, which clears the vibe for the pack id.
     */
    public DeferredAction(VibeRepository vibeRepository, String str) {
        this.kind = 13;
        this.target = vibeRepository;
        this.argument = str;
    }

    @Override
    public void configure(Builder builder) {
        // Passes the same builder to both captured subscribers, target first and then argument,
        // whatever the kind.
        Observable.Subscriber subscriber = (Observable.Subscriber) this.target;
        Observable.Subscriber subscriber2 = (Observable.Subscriber) this.argument;
        Observable.Subscriber<Object> subscriber3 = Defaults.EMPTY;
        subscriber.configure(builder);
        subscriber2.configure(builder);
    }

    @Override
    public Object execute() {
        // Kind 1 returns whatever the worker's delegate loads for the request. Kind 2, and any
        // other kind, saves the iterable through the same delegate and returns null.
        switch (this.kind) {
            case 1:
                Worker worker = (Worker) this.target;
                Request request = (Request) this.argument;
                return worker.delegate.load(request);
            case 2:
            default:
                Worker worker2 = (Worker) this.target;
                Iterable iterable = (Iterable) this.argument;
                worker2.delegate.save(iterable);
                return null;
        }
    }

    @Override
    public Object getUnknownId(Input input) {
        // The removal happens while holding the registry object's own monitor, so it does not
        // interleave with other blocks synchronized on the same registry. The input is then
        // returned unchanged, so this step can sit inside a chain without altering the value.
        Registry registry = (Registry) this.target;
        String str = (String) this.argument;
        synchronized (registry) {
            registry.entries.remove(str);
        }
        return input;
    }

    @Override
    public Object run(Object obj) {
        // Looks up the context id for the request using the connection passed in as obj. With no
        // id found the answer is FALSE and the events table is not queried.
        Database database = (Database) this.target;
        Request request = (Request) this.argument;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        Encoding encoding = Database.DEFAULT;
        Long lFindContextId = database.findContextId(sQLiteDatabase, request);
        // The existence query runs on the database returned by openDatabase(). LIMIT 1 stops at
        // the first match, and the reader turns cursor.moveToNext() into the result: TRUE when at
        // least one events row has that context_id.
        return lFindContextId == null ? Boolean.FALSE : (Boolean) Database.readBoolean(database.openDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{lFindContextId.toString()}), c -> ((android.database.Cursor) c).moveToNext());
    }

    @Override
    public void accept(Object obj) {
        // Consumer body for kinds 6, 7, 9, 10, 12, 14, 15 and 16. Any other kind falls to the
        // default branch, which was built for kind 17.
        switch (this.kind) {
            case 6:
                StickerPacksListPresenter stickerPacksListPresenter = (StickerPacksListPresenter) this.target;
                PackView stickerPack = (PackView) this.argument;
                // The Long value itself is not consulted: any emission marks the pack INSTALLED.
                Long l8 = (Long) obj;
                Intrinsics.checkNotNullParameter(stickerPacksListPresenter, "this$0");
                Intrinsics.checkNotNullParameter(stickerPack, "$pack");
                stickerPacksListPresenter.updatePackState(stickerPack, StickerPackStatus.INSTALLED);
                break;
            case 7:
                ThemeDownloadService themeDownloadService = (ThemeDownloadService) this.target;
                DownloadableTheme themeSpec = (DownloadableTheme) this.argument;
                Float f10 = (Float) obj;
                BroadcastReceiver broadcastReceiver = ThemeDownloadService.statusReceiver;
                Intrinsics.checkNotNullParameter(themeDownloadService, "this$0");
                Intrinsics.checkNotNullParameter(themeSpec, "$theme");
                Intrinsics.checkNotNullExpressionValue(f10, "it");
                // Each progress value is sent out tagged with the theme's id.
                themeDownloadService.sendProgress(f10, themeSpec.getId());
                break;
            case 9:
                ThemePickerPresenter themePickerPresenter = (ThemePickerPresenter) this.target;
                ThemePickerView themePickerView = (ThemePickerView) this.argument;
                KeyboardTheme themeInfo = (KeyboardTheme) obj;
                Intrinsics.checkNotNullParameter(themePickerPresenter, "this$0");
                Intrinsics.checkNotNullParameter(themePickerView, "$view");
                // the first theme received also sets up the border switch
                if (themePickerPresenter.getBorderSwitchedOverride() == null) {
                    // The initialized flag is false while the border switch is set and true again
                    // afterwards. The switch takes the repository's bordered flag when the
                    // received theme equals the repository's current theme, otherwise
                    // ComponentRegistry.defaultBorder.
                    themePickerPresenter.setInitialized(false);
                    boolean borderSwitched = Intrinsics.areEqual(themeInfo, themePickerPresenter.getThemeRepository().getCurrentTheme()) ? themePickerPresenter.getThemeRepository().isBordered() : ComponentRegistry.defaultBorder;
                    themePickerView.setBorderSwitched(borderSwitched);
                    // Storing a non-null override is what stops this block from running again for
                    // later themes.
                    themePickerPresenter.setBorderSwitchedOverride(borderSwitched);
                    themePickerPresenter.setInitialized(true);
                }
                // Every received theme, first or not, becomes the current theme. The preview is
                // pushed only when a drawable exists, and the button state is refreshed last,
                // after the theme change.
                themePickerPresenter.setCurrentTheme(themeInfo);
                Drawable drawable = themePickerPresenter.getPreviewDrawable();
                if (drawable != null) {
                    themePickerView.setPreviewImage(drawable);
                }
                themePickerPresenter.updateButtonState();
                break;
            case 10:
                StickerPackDownloadService stickerPackDownloadService = (StickerPackDownloadService) this.target;
                String str = (String) this.argument;
                Float f11 = (Float) obj;
                StickerPackDownloadService.Companion companion = StickerPackDownloadService.Companion;
                Intrinsics.checkNotNullParameter(stickerPackDownloadService, "this$0");
                Intrinsics.checkNotNullExpressionValue(f11, "it");
                float floatValue = f11;
                // Each progress float becomes a Downloading status carrying the captured pack id
                // string.
                stickerPackDownloadService.emitStatus(new StickerPackDownloadService.PackStatus.Downloading(floatValue, str));
                break;
            case 12:
                Action action = (Action) this.target;
                BaseSearchPresenter baseSearchPresenter = (BaseSearchPresenter) this.argument;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(baseSearchPresenter, "this$0");
                // The optional action runs before the results are handled, including when the list
                // is empty.
                if (action != null) {
                    action.invoke();
                }
                // An empty list shows the no-results state, built from the style provider's theme
                // resources. A non-empty list is mapped and shown. With no active holder, neither
                // is shown.
                if (list.isEmpty()) {
                    SearchStateController activeHolder = baseSearchPresenter.getActiveHolder();
                    if (activeHolder != null) {
                        activeHolder.showEmptyState(baseSearchPresenter.getStyleProvider().getThemeResources().getKb_empty_no_results_icon().getValue(com.calsara.wrc.keyboard.R.drawable.mocha_kb_empty_no_results_icon), com.calsara.wrc.keyboard.R.string.mocha_vibes_search_no_results, baseSearchPresenter.getStyleProvider().getThemeResources().getKb_empty_state_no_results_text().getValue(com.calsara.wrc.keyboard.R.color.mocha_kb_empty_state_no_results_text));
                    }
                } else {
                    SearchStateController activeHolder2 = baseSearchPresenter.getActiveHolder();
                    if (activeHolder2 != null) {
                        activeHolder2.showItems(baseSearchPresenter.mapResults(list));
                    }
                }
                break;
            case 14:
                VibesPresenter vibesPresenter = (VibesPresenter) this.target;
                SelectableItem section = (SelectableItem) this.argument;
                List sectionList = (List) obj;
                Intrinsics.checkNotNullParameter(vibesPresenter, "this$0");
                Intrinsics.checkNotNullParameter(section, "$section");
                Intrinsics.checkNotNullExpressionValue(sectionList, "it");
                // Emptiness is checked after mapResults. A raw list that maps to no items is
                // treated the same as an empty one.
                List<VibeItem> items = vibesPresenter.mapResults(sectionList);
                if (items.isEmpty()) {
                    // an empty section keeps the previous selection if there is one
                    if (vibesPresenter.currentSection == null) {
                        vibesPresenter.showEmptyState();
                    } else {
                        // The new section is deselected and the current one reselected, and
                        // currentSection itself stays unchanged.
                        section.setSelected(false);
                        SelectableItem currentSection = vibesPresenter.currentSection;
                        if (currentSection != null) {
                            currentSection.setSelected(true);
                        }
                    }
                } else {
                    // A non-empty result makes this section current and keeps its items as
                    // defaultItems before they are displayed.
                    vibesPresenter.currentSection = section;
                    vibesPresenter.defaultItems = items;
                    SearchStateController<VibeItem> activeHolder3 = vibesPresenter.getActiveHolder();
                    if (activeHolder3 != null) {
                        activeHolder3.showItems(items);
                    }
                }
                break;
            case 15:
                ThemesButtonPresenter themesButtonPresenter = (ThemesButtonPresenter) this.target;
                ThemesScreen themesScreen = (ThemesScreen) this.argument;
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(themesButtonPresenter, "this$0");
                Intrinsics.checkNotNullParameter(themesScreen, "$view");
                // The error is reported first, then the progress indicator is hidden, whatever the
                // error was.
                ErrorReporter errorReporter = themesButtonPresenter.simpleErrorPresenter;
                Intrinsics.checkNotNullExpressionValue(th2, "e");
                errorReporter.reportError(th2);
                themesScreen.hideProgress();
                break;
            case 16:
                ThemeState themeState = (ThemeState) this.target;
                ThemesButtonPresenter themesButtonPresenter2 = (ThemesButtonPresenter) this.argument;
                Theme themeModel = (Theme) obj;
                Intrinsics.checkNotNullParameter(themeState, "$themeView");
                Intrinsics.checkNotNullParameter(themesButtonPresenter2, "this$0");
                Intrinsics.checkNotNullExpressionValue(themeModel, "it");
                // The theme is set on the state before the state is added to the model and
                // selected in the view. When the presenter has no view, only the model is updated.
                themeState.setTheme(themeModel);
                themesButtonPresenter2.model.addDownloadable(themeState);
                ThemesScreen themesScreen2 = themesButtonPresenter2.view;
                if (themesScreen2 != null) {
                    themesScreen2.updateSelection(themeState);
                }
                break;
            default:
                AtomicInteger atomicInteger = (AtomicInteger) this.target;
                CounterHost counterHost = (CounterHost) this.argument;
                Disposable disposable = (Disposable) obj;
                Intrinsics.checkNotNullParameter(atomicInteger, "$subscribers");
                Intrinsics.checkNotNullParameter(counterHost, "$trackable");
                // only the first subscriber triggers the trackable
                if (atomicInteger.incrementAndGet() == 1) {
                    // incrementAndGet is atomic, so among concurrent subscriptions exactly one
                    // sees 1. This branch never decrements the counter, so it alone triggers reset
                    // at most once per counter.
                    counterHost.reset();
                }
                break;
        }
    }

    @Override
    public void onEvent(Emitter emitter) {
        // Kind 11 loads locale databases. Any other kind, the one built for kind 13, clears a
        // vibe.
        switch (this.kind) {
            case 11:
                Iterable list = (List) this.target;
                EmojiSearchDatabaseProvider emojiSearchDatabaseProvider = (EmojiSearchDatabaseProvider) this.argument;
                Intrinsics.checkNotNullParameter(list, "$locales");
                Intrinsics.checkNotNullParameter(emojiSearchDatabaseProvider, "this$0");
                // Databases load in list order. The first failure stops the loop and goes to
                // onError, so later locales are skipped and onComplete is not sent. An empty list
                // completes at once.
                try {
                    for (Locale locale : (Iterable<Locale>) list) {
                        String strLanguageTag = locale.toLanguageTag();
                        Intrinsics.checkNotNullExpressionValue(strLanguageTag, "it.toLanguageTag()");
                        emojiSearchDatabaseProvider.loadDatabase(strLanguageTag);
                    }
                    ((Observer.Callback) emitter).onComplete();
                    return;
                } catch (Throwable th2) {
                    ((Observer.Callback) emitter).onError(th2);
                    return;
                }
            default:
                // If clearVibe throws, nothing here catches it. The exception leaves onEvent
                // instead of reaching the emitter's onError.
                VibeRepository vibeRepository = (VibeRepository) this.target;
                String str = (String) this.argument;
                Intrinsics.checkNotNullParameter(vibeRepository, "this$0");
                Intrinsics.checkNotNullParameter(str, "$packId");
                vibeRepository.clearVibe(str);
                ((Observer.Callback) emitter).onComplete();
                return;
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        ThemePresenterImpl themePresenterImpl = (ThemePresenterImpl) this.target;
        Counter counter = (Counter) this.argument;
        List list = (List) obj;
        List list2 = (List) obj2;
        Intrinsics.checkNotNullParameter(themePresenterImpl, "this$0");
        Intrinsics.checkNotNullParameter(counter, "$downloadedCount");
        Intrinsics.checkNotNullParameter(list, "default");
        Intrinsics.checkNotNullParameter(list2, "downloaded");
        ArrayList arrayList = new ArrayList();
        List<ThemeItem> itemsList = themePresenterImpl.toItems(list);
        List<ThemeItem> itemsList2 = themePresenterImpl.toItems(list2);
        Set<ThemeItem> displayedThemes = themePresenterImpl.getDisplayedThemes();
        // The shared displayed-theme set is emptied and refilled with both groups, so it mirrors
        // the latest emission.
        displayedThemes.clear();
        displayedThemes.addAll(itemsList);
        displayedThemes.addAll(itemsList2);
        arrayList.add(new ThemePlaceholderItem(com.calsara.wrc.keyboard.R.string.mocha_theme_settings_default));
        arrayList.addAll(itemsList);
        // The downloaded count is written into the captured counter as a side effect, before the
        // header decision reads it.
        counter.count = itemsList2.size();
        if (counter.count > 0) {
            arrayList.add(new ThemePlaceholderItem(com.calsara.wrc.keyboard.R.string.mocha_theme_settings_featured));
            arrayList.addAll(itemsList2);
        }
        return arrayList;
    }

}
