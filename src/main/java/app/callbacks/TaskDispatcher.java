/*
 * Packs many small callbacks into one class: each constructor records a kind code plus two
 * captured values, and each interface method casts target and arg to the types its kind expects
 * before running that body. Methods that serve several kinds switch on kind, with the default
 * branch serving the last of them, while single-purpose methods ignore kind entirely. The bodies
 * cover event-store reads and raw SQL, upload bookkeeping, push-message and service-binding
 * continuations, theme and sticker download follow-ups, emoji and wallpaper work, and copying a
 * media file into a shareable cache. The casts assume the instance was built for a kind that the
 * called method handles.
 */
package app.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import arch.ArchFunction;


import checks.NullChecks;

import com.qualeren.keyboard.framework.settings.internal.themes.ThemeDownloadService;
import com.qualeren.keyboard.framework.vibes.internal.StickerPackDownloadService;

import core.CompletableCreator;
import core.UnitValue;

import emoji.vibes.EmojiRepository;
import emoji.vibes.EmojiRepository2;
import emoji.vibes.EmojiView;
import emoji.vibes.EmojiVibesPresenter;

import events.EventContext;
import events.EventRecord;

import eventstore.EventStore;
import eventstore.StoredEvent;
import eventstore.StoredEventValue;

import executors.DirectExecutors;

import functions.ValueConsumer;
import functions.ValueMapper;

import futures.RequestFuture;

import guard.SyncGuard;

import app.keyboard.vibes.SearchStateController;

import imageloader.ImageLoader;
import imageloader.ImageRequests;

import loading.EventRowReader;

import app.keyboard.support.AppLog;

import messages.PushMessage;

import metrics.DropStats;

import packs.PackCollection;
import packs.PackSummary;

import com.google.android.gms.common.util.PlatformVersion;

import push.BroadcastProcessor;
import push.InlineExecutor;
import push.ServiceConnector;

import rx.CompletableSink;
import rx.CompletableTask;
import rx.SingleSink;
import rx.SingleTask;
import io.reactivex.rxjava3.core.Single;

import themeitems.SelectableItem;

import sqlite.SqlDatabase;

import app.di2.StickerInstallState;

import streams.SingleCreator;

import tasks.CompletionListener;
import tasks.PendingResult;
import tasks.ResultContinuation;
import tasks.ResultSource;

import text.StringUtils;

import themes.button.ThemesButtonPresenter;
import themes.button.ThemesScreen;

import keyboard.theme.DownloadableTheme;
import keyboard.theme.Theme;
import app.download.ThemeListEntry;

import app.download.ThemeItem;
import app.download.ThemePresenterImpl;
import app.download.ThemeView;

import themes.ThemeState;

import keyboard.theme.ThemesRepository;

import transport.PayloadEncoding;
import transport.ScheduleCallback;

import upload.EventUploader;

import app.vibes.VibesRepository;

import app.vibes2.ContextHolder;

import ui.WallpaperSetPresenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TaskDispatcher implements ArchFunction, SyncGuard.GuardedWork, EventStore.StoreFunction, ScheduleCallback, CompletionListener, ResultContinuation, CompletableTask, ValueConsumer, ValueMapper, SingleTask {
    // Selects which callback body runs; set by the constructor that was used.
    public final int kind;
    /**
     * First captured value; its runtime type depends on kind, and several constructors put their
     * second parameter here instead of their first.
     */
    public final Object target;
    /**
     * Second captured value, cast per kind just like target.
     */
    public final Object arg;

    /**
     * Serves kinds 0, 3, 10 and 15. The argument obj is the value handed in by the caller, such as
     * a database, a list of packs or a list of themes.
     */
    @Override
    public Object apply(Object obj) {
        Object found = null;
        switch (kind) {
            case 0:
                {
                    // Kind 0: target is the SQL text and arg its bind values, both run against the
                    // database given as obj; the result is always null.
                    String sql = (String) target;
                    Object[] bindArgs = (Object[]) arg;
                    ((SqlDatabase) obj).execSQL(sql, bindArgs);
                    return null;
                }
            case 3:
                {
                    EventStore store = (EventStore) target;
                    EventContext transportContext = (EventContext) arg;
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
                    Objects.requireNonNull(store);
                    ArrayList list = new ArrayList<>();
                    // With no stored context id the query is skipped and list stays empty, so the
                    // metadata pass below works on an empty list.
                    Long contextId = store.getContextId(database, transportContext);
                    int i = 0;
                    if (contextId != null) {
                        // Reads at most the configured load batch size of events for this context;
                        // EventRowReader appends one StoredEvent per row to list.
                        EventStore.tryWithCursor(database.query("events",
                                new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding",
                                "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null,
                                null, String.valueOf(store.config.getLoadBatchSize())), new EventRowReader(store, list, transportContext));
                    }
                    HashMap map = new HashMap<>();
                    // Builds an IN clause from the loaded ids, e.g. ids 4, 7, 9 give "event_id IN
                    // (4,7,9)"; the comma is skipped after the last id.
                    StringBuilder builder = new StringBuilder("event_id IN (");
                    for (; i < list.size(); i++) {
                        builder.append(((StoredEvent) list.get(i)).getId());
                        if (i < list.size() - 1) {
                            builder.append(',');
                        }
                    }
                    StringBuilder query = builder.append(')');
                    // CallbackRouter fills map with each event id's set of metadata entries, which
                    // the loop below reads back by id.
                    EventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                            query.toString(), null, null, null, null), new CallbackRouter(map));
                    ListIterator iterator = list.listIterator();
                    while (iterator.hasNext()) {
                        StoredEvent event = (StoredEvent) iterator.next();
                        // Events without metadata stay in the list as loaded.
                        if (!map.containsKey(event.getId())) {
                            continue;
                        }
                        EventRecord.Builder recordBuilder = event.getEvent().toBuilder();
                        for (EventStore.Metadata metadata : (Set<EventStore.Metadata>) map.get(event.getId())) {
                            recordBuilder.addMetadata(metadata.key, metadata.value);
                        }
                        long id = event.getId();
                        EventContext eventContext = event.getContext();
                        EventRecord record = recordBuilder.build();
                        // ListIterator.set replaces the element just returned by next, so the list
                        // keeps its order while matched events get their rebuilt record.
                        iterator.set(new StoredEventValue(id, eventContext, record));
                    }
                    return list;
                }
            case 10:
                {
                    // Kind 10: target holds the ids of installed packs, arg the install state
                    // whose context starts the download.
                    List installedIds = (List) target;
                    StickerInstallState stickerInstallState = (StickerInstallState) arg;
                    Iterable packs = (List) obj;
                    NullChecks.checkNotNullParameter(installedIds, "$installedIds");
                    NullChecks.checkNotNullParameter(stickerInstallState, "this$0");
                    NullChecks.checkNotNullParameter(packs, "it");
                    // Stops at the first pack not yet installed, so at most one download starts
                    // per call; installed [a, b] and packs [a, c, d] start only c.
                    for (Object element : packs) {
                        if (!installedIds.contains(((VibesRepository.Pack2) element).packId)) {
                            found = element;
                            break;
                        }
                    }
                    VibesRepository.Pack2 pack = (VibesRepository.Pack2) found;
                    if (pack != null) {
                        StickerPackDownloadService.Companion companion = StickerPackDownloadService.Companion;
                        StickerPackDownloadService.startDownload(stickerInstallState.context, pack.packId);
                    }
                    // Nothing is downloaded when every pack is installed, yet the unit value is
                    // still returned.
                    return UnitValue.INSTANCE;
                }
            // Reached for kind 15: resolve themeId against the given themes first, then the
            // downloaded themes.
            default:
                {
                    ThemesRepository repository = (ThemesRepository) arg;
                    String themeId = (String) target;
                    Iterable themes = (List) obj;
                    NullChecks.checkNotNullParameter(repository, "this$0");
                    NullChecks.checkNotNullParameter(themeId, "$themeId");
                    NullChecks.checkNotNullParameter(themes, "themes");
                    Iterator iterator = themes.iterator();
                    Object match;
                    // Walks the given themes; match ends as null when the iterator runs out
                    // without an id equal to themeId.
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!NullChecks.areEqual(((Theme) match).getId(), themeId));
                    Theme themeItem = (Theme) match;
                    if (themeItem == null) {
                        // blockingGet waits on the calling thread until the cached themes are
                        // available, so this fallback blocks.
                        for (Object element : (List) repository.observeCachedThemes().blockingGet()) {
                            if (NullChecks.areEqual(((Theme) element).getId(), themeId)) {
                                found = element;
                                break;
                            }
                        }
                        themeItem = (Theme) found;
                    }
                    Single state;
                    // When neither list has the theme, the result comes from the theme status
                    // stream mapped by CallbackRouter with this id; a found theme is wrapped as an
                    // already-completed Single.
                    if (themeItem == null) {
                        Single statuses = repository.observeThemeStatuses();
                        CallbackRouter mapper = new CallbackRouter(themeId);
                        state = statuses.map(mapper);
                    } else {
                        state = Single.just(themeItem);
                    }
                    return state;
                }
        }
    }

    /**
     * Kind 4: forwards the outcome to the captured source, failing it with a non-null exception or
     * else completing it with the captured message.
     */
    @Override
    public void onResult(Exception exc) {
        ResultSource callback = (ResultSource) target;
        PushMessage message = (PushMessage) arg;
        if (exc != null) {
            callback.fail(exc);
        } else {
            callback.complete(message);
        }
    }

    @Override
    public Object transform(PendingResult parseIntent) {
        Context context = (Context) target;
        Intent intent = (Intent) arg;
        Object lock = ServiceConnector.LOCK;
        // A 402 result on newer platforms falls back to binding the service directly.
        return PlatformVersion.isAtLeastO() && ((Integer) parseIntent.result()).intValue() == 402
                ? ServiceConnector.bind(context, intent).continueWith(InlineExecutor.INSTANCE, Continuations.AFTER_BIND)
                : parseIntent;
    }

    /**
     * Serves kinds 8, 9, 11, 12 and 16; obj is a Throwable for the error handlers and a result
     * value for 9 and 12.
     */
    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 8:
                {
                    // Kind 8: error path of a theme download.
                    ThemeDownloadService themeDownloadService = (ThemeDownloadService) target;
                    DownloadableTheme theme = (DownloadableTheme) arg;
                    Throwable th = (Throwable) obj;
                    BroadcastReceiver broadcastReceiver = ThemeDownloadService.statusReceiver;
                    NullChecks.checkNotNullParameter(themeDownloadService, "this$0");
                    NullChecks.checkNotNullParameter(theme, "$theme");
                    NullChecks.checkNotNullExpressionValue(th, "it");
                    String themeId = theme.getId();
                    AppLog.logger.exception(th);
                    // Clears the service's last status before announcing the failure.
                    themeDownloadService.lastStatus = null;
                    LocalBroadcastManager broadcasts = themeDownloadService.localBroadcastManager;
                    if (broadcasts == null) {
                        NullChecks.throwUninitializedPropertyAccessException("localBroadcastManager");
                        throw null;
                    }
                    // Broadcasts an Error status carrying a localized failure message and the
                    // theme id under the "progress" extra on the "ThemeDownloadService.status"
                    // action.
                    Intent intent = new Intent("ThemeDownloadService.status");
                    intent.putExtra("progress",
                            new ThemeDownloadService.DownloadStatus.Error(new Exception(themeDownloadService.getString(com.calsara.wrc.keyboard.R.string.mocha_theme_download_failed)),
                            themeId));
                    broadcasts.sendBroadcast(intent);
                    // The toast is shown only when no status receiver is registered, so a
                    // listening screen gets just the broadcast; duration 0 is Toast.LENGTH_SHORT.
                    if (ThemeDownloadService.statusReceiver == null) {
                        Toast.makeText(themeDownloadService.getApplicationContext(),
                                com.calsara.wrc.keyboard.R.string.mocha_theme_download_failed, 0).show();
                    }
                    return;
                }
            case 9:
                {
                    // Kind 9: target is the item to fill in, arg the presenter that owns the
                    // picker.
                    ThemeItem themeItem = (ThemeItem) target;
                    ThemePresenterImpl presenter = (ThemePresenterImpl) arg;
                    Theme theme = (Theme) obj;
                    NullChecks.checkNotNullParameter(themeItem, "$themeView");
                    NullChecks.checkNotNullParameter(presenter, "this$0");
                    NullChecks.checkNotNullExpressionValue(theme, "it");
                    themeItem.setTheme(theme);
                    // pickerShowing is set before the view is looked up, so the picker opens at
                    // most once even if the view is absent at that moment.
                    if (!presenter.pickerShowing) {
                        presenter.pickerShowing = true;
                        ThemeView themeView = presenter.getView();
                        if (themeView != null) {
                            themeView.showPicker(themeItem);
                        }
                    }
                    return;
                }
            case 11:
                {
                    // Kind 11: here the pack id sits in target and the service in arg, matching
                    // the swapped assignments in its constructor.
                    StickerPackDownloadService stickerPackDownloadService = (StickerPackDownloadService) arg;
                    String packId = (String) target;
                    Throwable th = (Throwable) obj;
                    StickerPackDownloadService.Companion companion = StickerPackDownloadService.Companion;
                    NullChecks.checkNotNullParameter(stickerPackDownloadService, "this$0");
                    AppLog.DebugLogger debugLogger = AppLog.logger;
                    NullChecks.checkNotNullExpressionValue(th, "it");
                    debugLogger.exception(th);
                    // After logging, the service reports the failure for this pack id.
                    stickerPackDownloadService.reportError(th, packId);
                    return;
                }
            case 12:
                {
                    // Kind 12: applies search results for the section in arg.
                    EmojiVibesPresenter emojiVibesPresenter = (EmojiVibesPresenter) target;
                    SelectableItem selectableItem = (SelectableItem) arg;
                    List list = (List) obj;
                    NullChecks.checkNotNullParameter(emojiVibesPresenter, "this$0");
                    NullChecks.checkNotNullParameter(selectableItem, "$section");
                    NullChecks.checkNotNullExpressionValue(list, "it");
                    List<EmojiView> emojiViews = emojiVibesPresenter.mapResults(list);
                    // The cast expects mapResults to return an ArrayList.
                    if (((ArrayList) emojiViews).isEmpty()) {
                        // With no results: if no section was ever committed the empty state shows;
                        // otherwise the selection moves back from the new section to the current
                        // one.
                        if (emojiVibesPresenter.currentSection == null) {
                            emojiVibesPresenter.showEmptyState();
                        } else {
                            selectableItem.setSelected(false);
                            SelectableItem currentSection = emojiVibesPresenter.currentSection;
                            if (currentSection != null) {
                                currentSection.setSelected(true);
                            }
                        }
                    } else {
                        // Non-empty results commit the section and keep the items as defaults
                        // before showing them in the active holder, if any.
                        emojiVibesPresenter.currentSection = selectableItem;
                        emojiVibesPresenter.defaultItems = emojiViews;
                        SearchStateController<EmojiView> active = emojiVibesPresenter.getActiveHolder();
                        if (active != null) {
                            active.showItems(emojiViews);
                        }
                    }
                    return;
                }
            default:
                {
                    // Kind 16: failure while loading downloadable themes.
                    ThemesButtonPresenter themesButtonPresenter = (ThemesButtonPresenter) target;
                    ThemeState themeState = (ThemeState) arg;
                    Throwable th = (Throwable) obj;
                    NullChecks.checkNotNullParameter(themesButtonPresenter, "this$0");
                    NullChecks.checkNotNullParameter(themeState, "$themeView");
                    AppLog.DebugLogger debugLogger = AppLog.logger;
                    NullChecks.checkNotNullExpressionValue(th, "it");
                    debugLogger.exception(th);
                    ThemesScreen themesScreen = themesButtonPresenter.view;
                    if (themesScreen != null) {
                        themesScreen.showDownloadableThemesFailedError();
                    }
                    // The category is switched to Downloadable even when no view is attached.
                    themeState.setCategory(ThemeState.Category.Downloadable);
                    return;
                }
        }
    }

    /**
     * Serves kinds 7 and 13, completing or failing the emitter once per subscription.
     */
    @Override
    public void subscribe(CompletableSink emitter) {
        switch (kind) {
            case 7:
                {
                    // Kind 7: downloads the wallpaper image and applies it to the screen chosen by
                    // flag.
                    WallpaperSetPresenter wallpaperSetPresenter = (WallpaperSetPresenter) target;
                    WallpaperSetPresenter.WallpaperTarget flag = (WallpaperSetPresenter.WallpaperTarget) arg;
                    NullChecks.checkNotNullParameter(wallpaperSetPresenter, "this$0");
                    NullChecks.checkNotNullParameter(flag, "$flag");
                    try {
                        String wallpaperUrl = wallpaperSetPresenter.wallpaperUrl;
                        if (wallpaperUrl == null) {
                            NullChecks.throwUninitializedPropertyAccessException("wallpaperUrl");
                            throw null;
                        }
                        Bitmap bitmap;
                        // try-with-resources closes the URL stream once decoding finishes or
                        // fails.
                        try (InputStream stream = new URL(wallpaperUrl).openStream()) {
                            bitmap = BitmapFactory.decodeStream(stream);
                        }
                        NullChecks.checkNotNullExpressionValue(bitmap, "bitmap");
                        // From API 24 setBitmap takes a target: 1 is WallpaperManager.FLAG_SYSTEM
                        // and 2 is FLAG_LOCK. Ordinal 0 sets the system wallpaper, 1 the lock
                        // screen, 2 both in turn, and any other ordinal sets nothing but still
                        // completes.
                        if (Build.VERSION.SDK_INT >= 24) {
                            int ordinal = flag.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal == 2) {
                                        wallpaperSetPresenter.getWallpaperManager().setBitmap(bitmap, null, false, 1);
                                        wallpaperSetPresenter.getWallpaperManager().setBitmap(bitmap, null, false, 2);
                                    }
                                } else {
                                    wallpaperSetPresenter.getWallpaperManager().setBitmap(bitmap, null, false, 2);
                                }
                            } else {
                                wallpaperSetPresenter.getWallpaperManager().setBitmap(bitmap, null, false, 1);
                            }
                        } else {
                            // Before API 24 the one-argument form sets the single wallpaper and
                            // flag is ignored.
                            wallpaperSetPresenter.getWallpaperManager().setBitmap(bitmap);
                        }
                        ((CompletableCreator.Sink) emitter).complete();
                    } catch (IOException e) {
                        ((CompletableCreator.Sink) emitter).fail(e);
                    }
                    // Only an IOException is routed to the emitter; other exceptions leave
                    // subscribe uncaught.
                    return;
                }
            default:
                {
                    // Kind 13: records the emoji's label as a timestamped entry in the search
                    // provider.
                    EmojiRepository2 repository = (EmojiRepository2) target;
                    EmojiRepository.Emoji emoji = (EmojiRepository.Emoji) arg;
                    List<EmojiRepository.Category2> categories = EmojiRepository2.categories;
                    NullChecks.checkNotNullParameter(repository, "this$0");
                    NullChecks.checkNotNullParameter(emoji, "$emoji");
                    try {
                        PackCollection packCollection = repository.searchProvider;
                        String label = emoji.label;
                        long currentTimeMillis = System.currentTimeMillis();
                        // The label is used for both text fields of the summary.
                        packCollection.add(new PackSummary(label, label, currentTimeMillis));
                        // Past 100 entries the whole collection is cleared, not trimmed: the 101st
                        // add leaves it empty.
                        if (repository.searchProvider.getCount() > 100) {
                            repository.searchProvider.clear();
                        }
                        ((CompletableCreator.Sink) emitter).complete();
                    } catch (Throwable t) {
                        ((CompletableCreator.Sink) emitter).fail(t);
                    }
                    return;
                }
        }
    }

    /**
     * Serves kind 1 and kind 2 as unit-of-work bodies.
     */
    @Override
    public Object execute() {
        switch (kind) {
            case 1:
                {
                    EventUploader uploader = (EventUploader) target;
                    EventContext transportContext = (EventContext) arg;
                    // Kind 1: result is whether the uploader's store holds pending events for the
                    // given context.
                    return uploader.store.hasPendingEvents(transportContext);
                }
            default:
                {
                    EventUploader uploader = (EventUploader) target;
                    // Kind 2: arg maps a name to a count of dropped events.
                    Map map = (Map) arg;
                    Objects.requireNonNull(uploader);
                    // Each entry records its count as dropped for an invalid payload under its
                    // key, e.g. {"a"=3} records 3 for "a"; returns null.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        uploader.metrics.recordDropped(((Integer) entry.getValue()).intValue(), DropStats.Reason.INVALID_PAYLOD,
                                (String) entry.getKey());
                    }
                    return null;
                }
        }
    }

    /**
     * Kind 14: resolves a media format to a content Uri that other apps can read, emitting success
     * or the failure.
     */
    @Override
    public void resolveFile(SingleSink emitter) {
        VibesRepository.Vibe2.Format format = (VibesRepository.Vibe2.Format) target;
        ContextHolder holder = (ContextHolder) arg;
        NullChecks.checkNotNullParameter(format, "$format");
        NullChecks.checkNotNullParameter(holder, "this$0");
        try {
            File localFile;
            // A downloaded format keeps a local path in url; otherwise the image loader fetches
            // the file and future.get blocks this thread until it arrives.
            if (format.downloaded) {
                localFile = new File(format.url);
            } else {
                ImageRequests requests = ImageLoader.with(holder.getContext());
                Objects.requireNonNull(requests);
                com.bumptech.glide.b_2 builder = requests.as(File.class).a(ImageRequests.DOWNLOAD_ONLY_OPTIONS).C(format.url);
                RequestFuture future = new RequestFuture<>(Integer.MIN_VALUE, Integer.MIN_VALUE);
                builder.A(future, future, builder, DirectExecutors.DIRECT);
                localFile = (File) future.get();
                if (localFile == null) {
                    throw new RuntimeException("Glide file not found");
                }
            }
            // Copies live in a fixed subdirectory of the app cache; mkdir creates only that last
            // level, so the cache dir itself must exist.
            File cacheDir = new File(holder.getContext().getCacheDir(), "com.qualeren.keyboard.vibes");
            if (!cacheDir.exists() && !cacheDir.mkdir()) {
                throw new RuntimeException("Unable to create cache directory");
            }
            // The extension is the text after the last "/" of the mime type, e.g. "image/gif"
            // gives "gif".
            String extension = StringUtils.substringAfterLast(format.mimeType, "/", null, 2);
            String path = localFile.getPath();
            NullChecks.checkNotNullExpressionValue(path, "localFile.path");
            String separator = File.separator;
            NullChecks.checkNotNullExpressionValue(separator, "separator");
            // The cache name is the local file's last path segment plus that extension, e.g.
            // ".../abc123" with "image/gif" gives "abc123.gif".
            File cacheFile = new File(cacheDir, StringUtils.substringAfterLast(path, separator, null, 2) + "." + extension);
            // An existing copy is reused, so repeat calls for the same file skip the copy.
            if (!cacheFile.exists()) {
                FileChannel source = null;
                FileChannel destination = null;
                try {
                    source = new FileInputStream(localFile).getChannel();
                    destination = new FileOutputStream(cacheFile).getChannel();
                    // Copies the whole source from offset 0; the finally block closes both
                    // channels even when the copy throws.
                    destination.transferFrom(source, 0L, source.size());
                } finally {
                    if (source != null) {
                        source.close();
                    }
                    if (destination != null) {
                        destination.close();
                    }
                }
            }
            // The authority is the package name plus ".vibes"; FileProvider throws unless a
            // provider with that authority is declared and its paths cover this cache directory.
            Uri fileUri = FileProvider.getUriForFile(holder.getContext(), holder.getContext().getPackageName() + ".vibes", cacheFile);
            ((SingleCreator.Sink) emitter).succeed(fileUri);
        } catch (Throwable th) {
            ((SingleCreator.Sink) emitter).fail(th);
        }
    }

    /**
     * Kind 6, used by transform: keeps the context and intent for a later service bind.
     */
    public TaskDispatcher(Context context, Intent intent) {
        kind = 6;
        target = context;
        arg = intent;
    }

    /**
     * Kind 7, used by subscribe for the wallpaper set.
     */
    public TaskDispatcher(WallpaperSetPresenter presenter, WallpaperSetPresenter.WallpaperTarget flag) {
        kind = 7;
        target = presenter;
        arg = flag;
    }

    /**
     * Kind 8, the theme download error handler in accept.
     */
    public TaskDispatcher(ThemeDownloadService service, DownloadableTheme theme) {
        kind = 8;
        target = service;
        arg = theme;
    }

    /**
     * Kind 11; note the pack id goes into target and the service into arg.
     */
    public TaskDispatcher(StickerPackDownloadService service, String packId) {
        kind = 11;
        arg = service;
        target = packId;
    }

    /**
     * Kind 9, applying a loaded theme in accept.
     */
    public TaskDispatcher(ThemeItem themeItem, ThemePresenterImpl presenter) {
        kind = 9;
        target = themeItem;
        arg = presenter;
    }

    /**
     * Kind 10, the apply body that starts the first missing sticker pack.
     */
    public TaskDispatcher(List installedIds, StickerInstallState stickerInstallState) {
        kind = 10;
        target = installedIds;
        arg = stickerInstallState;
    }

    /**
     * Kind 14, used by resolveFile.
     */
    public TaskDispatcher(VibesRepository.Vibe2.Format format, ContextHolder holder) {
        kind = 14;
        target = format;
        arg = holder;
    }

    /**
     * Kind 15, the default branch of apply; the theme id is stored in target and the repository in
     * arg.
     */
    public TaskDispatcher(ThemesRepository repository, String themeId) {
        kind = 15;
        arg = repository;
        target = themeId;
    }

    /**
     * Kind 1, the pending-events check in execute.
     */
    public TaskDispatcher(EventUploader uploader, EventContext transportContext) {
        kind = 1;
        target = uploader;
        arg = transportContext;
    }

    /**
     * Kind 2, the drop-recording branch of execute.
     */
    public TaskDispatcher(EventUploader uploader, Map map) {
        kind = 2;
        target = uploader;
        arg = map;
    }

    /**
     * Kind 3, the event loading branch of apply.
     */
    public TaskDispatcher(EventStore store, EventContext transportContext) {
        kind = 3;
        target = store;
        arg = transportContext;
    }

    /**
     * Kind 12, applying emoji search results in accept.
     */
    public TaskDispatcher(EmojiVibesPresenter presenter, SelectableItem section) {
        kind = 12;
        target = presenter;
        arg = section;
    }

    /**
     * Kind 13, the default branch of subscribe.
     */
    public TaskDispatcher(EmojiRepository2 repository, EmojiRepository.Emoji emoji) {
        kind = 13;
        target = repository;
        arg = emoji;
    }

    /**
     * Kind 16, the default branch of accept.
     */
    public TaskDispatcher(ThemesButtonPresenter presenter, ThemeState themeState) {
        kind = 16;
        target = presenter;
        arg = themeState;
    }

    /**
     * Kind 5, used by handle.
     */
    public TaskDispatcher(BroadcastProcessor processor, Intent intent) {
        kind = 5;
        target = processor;
        arg = intent;
    }

    /**
     * Kind 4, used by onResult.
     */
    public TaskDispatcher(ResultSource callback, PushMessage message) {
        kind = 4;
        target = callback;
        arg = message;
    }

    /**
     * Kind 5: hands the captured processor and intent, together with the incoming result, to
     * BroadcastProcessor.onServiceStarted.
     */
    @Override
    public void handle(PendingResult incomingResult) {
        BroadcastProcessor.onServiceStarted((BroadcastProcessor) target, (Intent) arg, incomingResult);
    }
}
