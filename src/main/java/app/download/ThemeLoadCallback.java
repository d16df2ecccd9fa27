/*
 * One class serves three callbacks, chosen by kind. Kind 0, a successful theme load in d, drops
 * themes already on display and turns the rest into items. It appends those items to the
 * presenter's displayed themes and re-registers the download status receiver. It then asks
 * ThemeDownloadService to resend its state, appends the items to the item list behind a featured
 * header when position is 0, and pushes the list to the view. d treats every other kind as a
 * failure: it appends a header when position is 0, then 6 minus position placeholders, and shows
 * an error. execute reads its fields as the kind-2 worker and TransportContext.
 */
package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.framework.settings.internal.themes.ThemeDownloadService;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import keyboard.theme.Theme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ThemeLoadCallback implements ig.d_2, o6.b_2.a_2 {
    /**
     * The kind 0 and kind 1 constructors take the same three values in a different order, and that
     * order alone decides success or failure handling.
     */
    public final int kind;
    public final Object owner;
    public final int position;
    public final Object view;

    public ThemeLoadCallback(ThemePresenterImpl themePresenterImpl, int position, ThemeView themeView) {
        this.kind = 0;
        this.owner = themePresenterImpl;
        this.position = position;
        this.view = themeView;
    }

    public ThemeLoadCallback(ThemePresenterImpl themePresenterImpl, ThemeView themeView, int position) {
        this.kind = 1;
        this.owner = themePresenterImpl;
        this.view = themeView;
        this.position = position;
    }

    /**
     * Kind 2 keeps the worker in owner, the TransportContext in view and the attempt in position.
     */
    public ThemeLoadCallback(m6.f_2 worker, com.google.android.datatransport.runtime.TransportContext item, int position) {
        this.kind = 2;
        this.owner = worker;
        this.view = item;
        this.position = position;
    }

    @Override
    public Object execute() {
        m6.f_2 worker = (m6.f_2) this.owner;
        com.google.android.datatransport.runtime.TransportContext item = (com.google.android.datatransport.runtime.TransportContext) this.view;
        int attempt = this.position;
        worker.d.b(item, attempt + 1);
        return null;
    }

    @Override
    public void d(Object value) {
        switch (this.kind) {
            case 0: {
                ThemePresenterImpl presenter = (ThemePresenterImpl) this.owner;
                int offset = this.position;
                ThemeView themeView = (ThemeView) this.view;
                List themes = (List) value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(themeView, "$view");
                // An empty result adds no header and makes no setData call, so the view keeps what
                // it already had.
                if (!themes.isEmpty()) {
                    Iterable loadedThemes = presenter.getDisplayedThemes();
                    // The list is presized to the displayed collection's size, or to 10 if it is
                    // not a Collection.
                    ArrayList loadedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(loadedThemes, 10));
                    for (ThemeItem themeItem : (Iterable<ThemeItem>) loadedThemes) {
                        loadedIds.add(themeItem.getTheme().getId());
                    }
                    // The id set gives constant-time lookups in the filter below.
                    Set loadedIdSet = CollectionsKt.toSet(loadedIds);
                    // Keep only themes that are not listed yet
                    ArrayList newThemes = new ArrayList<>();
                    Iterator iterator = themes.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        // For example, with displayed ids {a, b} and loaded themes [b, c], only c
                        // is kept.
                        if (!loadedIdSet.contains(((Theme) next).getId())) {
                            newThemes.add(next);
                        }
                    }
                    List<ThemeItem> newItems = presenter.toItems(newThemes);
                    // If every loaded theme was already shown, nothing is added and the view is
                    // not updated.
                    if (!((ArrayList) newItems).isEmpty()) {
                        presenter.getDisplayedThemes().addAll(newItems);
                        CompositeDisposable downloadObserver = presenter.getDisposables();
                        // The receiver is replaced only when the presenter has a disposables
                        // container, which is handed to the new listener.
                        if (downloadObserver != null) {
                            // Replace the download status receiver and ask the service to resend its state
                            Context context = presenter.getContext();
                            ThemeDownloadStateAction listener = new ThemeDownloadStateAction(presenter, downloadObserver);
                            Intrinsics.checkNotNullParameter(context, "context");
                            f1.a_2 broadcastManager = f1.a_2.a(context);
                            Intrinsics.checkNotNullExpressionValue(broadcastManager, "getInstance(context)");
                            // Unregistering the previous static receiver first keeps a single
                            // receiver registered for the status action.
                            BroadcastReceiver previousReceiver = ThemeDownloadService.statusReceiver;
                            if (previousReceiver != null) {
                                broadcastManager.d(previousReceiver);
                            }
                            ThemeProgressReceiver receiver = new ThemeProgressReceiver(listener);
                            broadcastManager.b(receiver, new IntentFilter("ThemeDownloadService.status"));
                            // The new receiver is stored statically; DownloadTask checks this
                            // field to skip its success toast.
                            ThemeDownloadService.statusReceiver = receiver;
                            Intent intent = new Intent(context, ThemeDownloadService.class);
                            intent.putExtra("resend_state", true);
                            context.startService(intent);
                        }
                        List<ThemeListEntry> items = presenter.getItemList();
                        // The featured header is added only for position 0, the first batch.
                        if (offset == 0) {
                            items.add(new ThemePlaceholderItem(R.string.mocha_theme_settings_featured));
                        }
                        // The presenter's own item list grows in place, and that same list is
                        // passed to setData.
                        items.addAll(newItems);
                        themeView.setData(items);
                    }
                }
                return;
            }
            default: {
                ThemePresenterImpl presenter = (ThemePresenterImpl) this.owner;
                ThemeView themeView = (ThemeView) this.view;
                int offset = this.position;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(themeView, "$view");
                List<ThemeListEntry> items = presenter.getItemList();
                if (offset == 0) {
                    items.add(new ThemePlaceholderItem(R.string.mocha_theme_settings_featured));
                }
                // For example, position 0 gives a header plus 6 placeholders, position 4 gives 2,
                // and position 6 or more adds none.
                int placeholderCount = 6 - offset;
                for (int index = 0; index < placeholderCount; index++) {
                    items.add(new ThemePlaceholderView());
                }
                themeView.setData(items);
                // The error is shown after the placeholders are already set on the view.
                themeView.showDownloadableThemesFailedError();
                return;
            }
        }
    }
}
