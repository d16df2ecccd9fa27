/*
 * Adapts six kinds of target to one ValueConsumer callback: each constructor fixes kind from the
 * type of its target, and accept switches on that kind, casting both the stored target and the
 * incoming value to the types its branch expects. A value of the wrong type for the kind fails
 * with a ClassCastException at the cast. The branches pass widget state to the widget, merge
 * search results into a view model, turn SDK analytics events into tracked events, queue the next
 * sync worker after a finished one, notify sync status listeners, and attach a lifecycle observer
 * for an auto-cleared value.
 */
package app.events;

import androidx.lifecycle.Lifecycle;
import androidx.work.WorkInfo;

import com.qualeren.keyboard.framework.settings.internal.themes.AutoClearedValue;
import com.qualeren.keyboard.framework.settings.internal.themes.AutoClearedValueObserver;
import com.qualeren.sdk.SearchChannel;
import com.qualeren.sdk.SearchResults;
import com.qualeren.sdk.SyncStatus;
import com.qualeren.sdk.analytics.AnalyticEvent;
import com.qualeren.sdk.analytics.AnalyticEvent.BrandClickEvent;
import com.qualeren.sdk.analytics.AnalyticEvent.ProductClickEvent;
import com.qualeren.sdk.analytics.AnalyticEvent.ProductShareEvent;
import com.qualeren.sdk.analytics.AnalyticEvent.QuickLinkClickEvent;
import com.qualeren.sdk.analytics.AnalyticEvent.QuickLinksShownEvent;
import com.qualeren.sdk.analytics.AnalyticEvent.SuggestionBoxShownEvent;
import com.qualeren.sdk.analytics.AnalyticEvent.SuggestionClickEvent;
import com.qualeren.sdk.internal.framework.data.SyncType;
import com.qualeren.sdk.search.MochaSearchWidget;
import com.qualeren.sdk.search.internal.SearchWidgetState;
import com.qualeren.sdk.search.internal.SearchWidgetViewModel;
import com.qualeren.sdk.sync.SyncRefresher;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.analytics2.AnalyticsTracker;
import app.sync.SyncStatusTracker;

import androidx.lifecycle.LifecycleOwner;
import coroutines.ValueConsumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class EventConsumer implements ValueConsumer {
    // Selects which target type this observer was created for
    public final int kind;
    /**
     * Held as Object and cast back in accept; both fields are final and set only in the
     * constructors, so the target always matches its kind.
     */
    public final Object target;

    /**
     * Kind numbers by constructor: 0 analytics tracker, 1 auto-cleared value, 2 sync status
     * tracker, 3 search widget, 4 search view model, 5 sync refresher.
     */
    public EventConsumer(SyncStatusTracker target) {
        this.kind = 2;
        this.target = target;
    }

    public EventConsumer(SearchWidgetViewModel target) {
        this.kind = 4;
        this.target = target;
    }

    public EventConsumer(MochaSearchWidget target) {
        this.kind = 3;
        this.target = target;
    }

    public EventConsumer(SyncRefresher target) {
        this.kind = 5;
        this.target = target;
    }

    public EventConsumer(AnalyticsTracker target) {
        this.kind = 0;
        this.target = target;
    }

    public EventConsumer(AutoClearedValue target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // The constructors set only kinds 0 to 5, so the default branch handles kind 1 alone.
        switch(this.kind) {
            case 3:
                // The widget and the new state both go to the widget's static observeState;
                // nothing else happens for this kind.
                MochaSearchWidget.observeState((MochaSearchWidget) this.target, (SearchWidgetState) value);
                return;
            case 4: {
                SearchWidgetViewModel viewModel = (SearchWidgetViewModel) this.target;
                SearchResults results = (SearchResults) value;
                // The stored results are read before anything changes, so copyShownFlags gets the
                // new list and the last stored list, or null on the first emission.
                SearchResults previous = viewModel.searchResults;
                viewModel.copyShownFlags(results.getResults(), previous != null ? previous.getResults() : null);
                // A set shouldNotify flag swallows exactly one emission: the flag is reset, and
                // those results are neither emitted nor stored.
                if (viewModel.shouldNotify) {
                    viewModel.shouldNotify = false;
                } else if (results.getError() == null) {
                    // Only results without an error get here; results for any channel other than
                    // the default one are ignored, so searchResults keeps the last default-channel
                    // results for the next comparison.
                    SearchChannel channel = results.getSearch().getChannel();
                    if (Objects.equals(channel, SearchChannel.defaultChannel)) {
                        viewModel.emitInput(viewModel.quickLinks, results, viewModel.deleting);
                        // Stored after emitInput, so while emitInput runs the view model still
                        // holds the previous results.
                        viewModel.searchResults = results;
                    }
                }
                return;
            }
            case 0: {
                AnalyticsTracker tracker = (AnalyticsTracker) this.target;
                AnalyticEvent event = (AnalyticEvent) value;
                AnalyticsEvent evt;
                String str;
                String screenType;
                AnalyticsScreen screen;
                Integer index;
                Integer idx;
                // Each click event becomes a "ui_button_tapped" event with a fixed name and the
                // screen name; screen_type is added only when the screen has a type.
                if (event instanceof ProductClickEvent) {
                    screen = AnalyticsScreen.Companion.getSuggestionBoxPs();
                    str = ((ProductClickEvent) event).getProduct().getLink().getUrl();
                    idx = ((ProductClickEvent) event).getIndex();
                    evt = new AnalyticsEvent("ui_button_tapped", android.util.Log.INFO);
                    evt.putString("name", "productSuggestion");
                    evt.putString("screen_name", screen.name);
                    screenType = screen.type;
                    if (screenType != null) {
                        evt.putString("screen_type", screenType);
                    }

                    // The clicked link URL goes under extra and is left out when null.
                    if (str != null) {
                        evt.putString("extra", str);
                    }

                    // Order is one-based: an index of 0 is tracked as order 1, and a null index
                    // leaves the key out.
                    if (idx != null) {
                        evt.putInt("order", idx + 1);
                    }

                    tracker.trackEvent(evt);
                    return;
                }

                if (event instanceof BrandClickEvent) {
                    screen = AnalyticsScreen.Companion.getSuggestionBoxBs();
                    str = ((BrandClickEvent) event).getBrand().getLink().getUrl();
                    idx = ((BrandClickEvent) event).getIndex();
                    evt = new AnalyticsEvent("ui_button_tapped", android.util.Log.INFO);
                    evt.putString("name", "brandSuggestion");
                    evt.putString("screen_name", screen.name);
                    screenType = screen.type;
                    if (screenType != null) {
                        evt.putString("screen_type", screenType);
                    }

                    if (str != null) {
                        evt.putString("extra", str);
                    }

                    if (idx != null) {
                        evt.putInt("order", idx + 1);
                    }

                    tracker.trackEvent(evt);
                    return;
                }

                if (event instanceof SuggestionClickEvent) {
                    screen = AnalyticsScreen.Companion.getSuggestionBoxSs();
                    idx = ((SuggestionClickEvent) event).getIndex();
                    evt = new AnalyticsEvent("ui_button_tapped", android.util.Log.INFO);
                    evt.putString("name", "searchSuggestion");
                    evt.putString("screen_name", screen.name);
                    str = screen.type;
                    if (str != null) {
                        evt.putString("screen_type", str);
                    }

                    if (idx != null) {
                        // Same one-based order through the helper; idx was checked for null just
                        // above, so the unboxing there cannot fail.
                        AnalyticsHelper.putOffsetParam(idx, 1, evt, "order");
                    }

                    tracker.trackEvent(evt);
                    return;
                }

                if (event instanceof QuickLinkClickEvent) {
                    str = ((QuickLinkClickEvent) event).getQuickLink().getTitle();
                    // A missing quick link title is tracked as an empty name instead of dropping
                    // the event.
                    if (str == null) {
                        str = "";
                    }

                    screen = AnalyticsScreen.Companion.getQuicklinks();
                    String url = ((QuickLinkClickEvent) event).getQuickLink().getLink().getUrl();
                    index = ((QuickLinkClickEvent) event).getIndex();
                    evt = new AnalyticsEvent("ui_button_tapped", android.util.Log.INFO);
                    evt.putString("name", str);
                    evt.putString("screen_name", screen.name);
                    str = screen.type;
                    if (str != null) {
                        evt.putString("screen_type", str);
                    }

                    if (url != null) {
                        evt.putString("extra", url);
                    }

                    if (index != null) {
                        evt.putInt("order", index + 1);
                    }

                    tracker.trackEvent(evt);
                    return;
                }

                if (event instanceof ProductShareEvent) {
                    screen = AnalyticsScreen.Companion.getSuggestionBox();
                    evt = new AnalyticsEvent("ui_button_tapped", android.util.Log.INFO);
                    // Share events carry no URL or order, only the name and the screen.
                    evt.putString("name", "productShare");
                    evt.putString("screen_name", screen.name);
                    str = screen.type;
                    if (str != null) {
                        evt.putString("screen_type", str);
                    }

                    tracker.trackEvent(evt);
                    return;
                }

                if (event instanceof SuggestionBoxShownEvent) {
                    screen = AnalyticsScreen.Companion.getSuggestionBox();
                    // Shown events use "ui_screen_shown", put the screen name under name and its
                    // type under "type" instead of "screen_type".
                    evt = new AnalyticsEvent("ui_screen_shown", android.util.Log.INFO);
                    evt.putString("name", screen.name);
                    str = screen.type;
                    if (str != null) {
                        evt.putString("type", str);
                    }

                    tracker.trackEvent(evt);
                    return;
                }

                if (event instanceof QuickLinksShownEvent) {
                    screen = AnalyticsScreen.Companion.getQuicklinks();
                    evt = new AnalyticsEvent("ui_screen_shown", android.util.Log.INFO);
                    evt.putString("name", screen.name);
                    str = screen.type;
                    if (str != null) {
                        evt.putString("type", str);
                    }

                    tracker.trackEvent(evt);
                    return;
                }

                // Any other analytics event type is dropped without tracking anything.
                return;
            }
            case 5: {
                SyncRefresher refresher = (SyncRefresher) this.target;
                List<WorkInfo> workInfos = (List<WorkInfo>) value;
                for (WorkInfo workInfo : workInfos) {
                    // Only work that succeeded and did not report diff-finished (a missing key
                    // counts as false) queues a follow-up; a worker whose output sets
                    // diff-finished to true ends the chain for its campaign.
                    if (workInfo.getState() == WorkInfo.State.SUCCEEDED && !workInfo.getOutputData().getBoolean("diff-finished", false)) {
                        String campaignId = workInfo.getOutputData().getString("campaign-id");
                        // A missing campaign ID skips only this work item; the rest of the list is
                        // still checked.
                        if (campaignId == null) {
                            continue;
                        }

                        // Find the sync type whose value matches the finished campaign
                        SyncType syncType = null;
                        // Linear scan over every sync type; an unknown campaign ID leaves syncType
                        // null, and nothing is logged or launched.
                        for (SyncType candidate : SyncType.values()) {
                            if (Objects.equals(candidate.value, campaignId)) {
                                syncType = candidate;
                                break;
                            }
                        }

                        if (syncType != null) {
                            refresher.syncLog.log(syncType + " / queue next");
                            // The finished worker's initial-sync flag is carried into the next
                            // launch, and is false when absent.
                            boolean initialSync = workInfo.getOutputData().getBoolean("initial-sync", false);
                            refresher.syncWorkerLauncher.launch(syncType, initialSync);
                        }
                    }
                }
                return;
            }
            case 2: {
                SyncStatusTracker statusTracker = (SyncStatusTracker) this.target;
                SyncStatus status = (SyncStatus) value;
                Function1<SyncStatus, Integer> countOf = statusTracker.countOf;
                // Listeners run only when countOf gives a positive count for this status; zero or
                // a negative count does nothing, otherwise each listener is invoked once in
                // iteration order.
                if (countOf.invoke(status).intValue() > 0) {
                    Iterator<Function0<Unit>> iterator = statusTracker.listeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().invoke();
                    }
                }
                return;
            }
            default: {
                // Kind 1: the value is the lifecycle owner whose lifecycle should clear the
                // wrapped value.
                AutoClearedValue clearedValue = (AutoClearedValue) this.target;
                LifecycleOwner owner = (LifecycleOwner) value;
                // A null owner or a null lifecycle is ignored without error.
                if (owner == null) {
                    return;
                } else {
                    Lifecycle lifecycle = owner.getLifecycle();
                    if (lifecycle == null) {
                        return;
                    } else {
                        // Each non-null owner that arrives adds a new observer, so the same owner
                        // emitted twice registers two observers.
                        lifecycle.addObserver(new AutoClearedValueObserver(clearedValue));
                        return;
                    }
                }
            }
        }
    }
}
