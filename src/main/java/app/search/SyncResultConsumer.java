/*
 * Handles androidx lifecycle Observer callbacks for three targets. A status change enqueues a
 * content-updates job. A new list updates a search widget's quick links. A finished sync-refresh
 * job either schedules follow-up sync work or schedules another refresh. The kind field, set by
 * whichever constructor is used, picks the branch in onChanged(), and target is cast back to the
 * matching type. The refresh branch does the most work: on success it enqueues a unique
 * quick-links sync request, starts diff syncs for eleven data types and schedules the next
 * refresh.
 */
package app.search;

import androidx.lifecycle.Observer;
import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;

import com.calsara.keyboard.features.mainApp.notifications.ContentUpdatesWorker;
import com.qualeren.sdk.SyncStatus;
import com.qualeren.sdk.internal.framework.data.SyncType;
import com.qualeren.sdk.internal.framework.workers.WorkManagerProvider;
import com.qualeren.sdk.search.internal.SearchWidgetState;
import com.qualeren.sdk.search.internal.SearchWidgetViewModel;
import com.qualeren.sdk.sync.SyncRefresher;
import com.qualeren.sdk.sync.SyncScheduler;
import com.qualeren.sdk.sync.SyncWorker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * One observer class for three targets; the constructor used fixes kind, and onChanged() casts target and
 * the incoming value to match it.
 */
public final class SyncResultConsumer implements Observer {
    // selects which observer body onChanged() runs for the target
    public final int kind;
    /**
     * Held as Object and cast in onChanged(); only the constructor that sets the matching kind
     * stores it, so each cast matches the type stored.
     */
    public final Object target;

    public SyncResultConsumer(SearchSdkInitializer contentUpdatesObserver) {
        this.kind = 0;
        this.target = contentUpdatesObserver;
    }

    public SyncResultConsumer(SearchWidgetViewModel searchWidgetViewModel) {
        this.kind = 1;
        this.target = searchWidgetViewModel;
    }

    public SyncResultConsumer(SyncRefresher syncRefresher) {
        this.kind = 2;
        this.target = syncRefresher;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any kind other than 0 or 1 falls to the refresh branch; only the three constructors set
        // kind, to 0, 1 or 2.
        switch (this.kind) {
            case 0: {
                SearchSdkInitializer contentUpdatesObserver = (SearchSdkInitializer) this.target;
                SyncStatus syncStatus = (SyncStatus) obj;
                Intrinsics.checkNotNullParameter(contentUpdatesObserver, "this$0");
                // The status value is never read: every change enqueues a new one-time
                // ContentUpdatesWorker request through e2.m_2 with the target's context.
                e2.m_2.e(contentUpdatesObserver.context).b(new OneTimeWorkRequest.Builder(ContentUpdatesWorker.class).build());
                return;
            }
            case 1: {
                SearchWidgetViewModel searchWidgetViewModel = (SearchWidgetViewModel) this.target;
                List it = (List) obj;
                List<SearchWidgetState.StateType> list = SearchWidgetViewModel.searchStates;
                Intrinsics.checkNotNullParameter(searchWidgetViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Order matters here: flags are copied from the old quickLinks before the field is
                // replaced by the new list.
                searchWidgetViewModel.copyShownFlags(it, searchWidgetViewModel.quickLinks);
                searchWidgetViewModel.emitInput(it, searchWidgetViewModel.searchResults, false);
                searchWidgetViewModel.quickLinks = it;
                searchWidgetViewModel.shouldNotify = false;
                return;
            }
            default: {
                SyncRefresher syncRefresher = (SyncRefresher) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(syncRefresher, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "list");
                // Only the first WorkInfo is examined; an empty list yields null, and nothing
                // happens.
                WorkInfo workInfo = (WorkInfo) CollectionsKt.firstOrNull(list);
                if (workInfo != null) {
                    WorkInfo.State state = workInfo.getState();
                    if (state == WorkInfo.State.SUCCEEDED) {
                        // A missing initial-sync key in the output data counts as false.
                        boolean initialSync = workInfo.getOutputData().getBoolean("initial-sync", false);
                        syncRefresher.syncLog.log("Sync Refresh Succeeded (initial sync=" + initialSync + ")");
                        SyncScheduler syncScheduler = syncRefresher.syncWorkerLauncher;
                        // syncScheduler is the same object that receives the scheduleRefresh call
                        // at the end of this branch.
                        syncScheduler.syncLog.log("Sync data");
                        WorkManagerProvider workManagerProvider = syncScheduler.workerLauncher;
                        zj.f_2 duration = zj.f_2.e(12L);
                        Iterable tags = jb.b_2.r(new String[]{"MochaSdk-Sync", "QuickLinks"});
                        HashMap hashMap = new HashMap<>();
                        hashMap.put("campaign-id", "quick_links");
                        Data input = new Data(hashMap);
                        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SyncWorker.class);
                        // Exponential backoff is used; the delay, in milliseconds, is what
                        // jb.b_2.f returns for duration.k(), 10000 and 18000000.
                        builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, jb.b_2.f(duration.k(), 10000L, 18000000L), TimeUnit.MILLISECONDS);
                        d2.b_2.a_2 constraintsBuilder = new d2.b_2.a_2();
                        constraintsBuilder.a = NetworkType.CONNECTED;
                        constraintsBuilder.b = false;
                        constraintsBuilder.c = false;
                        // The request requires a connected network; the builder's two other flags
                        // are left false.
                        builder.setConstraints(new d2.b_2(constraintsBuilder).constraints);
                        Iterator it = tags.iterator();
                        while (it.hasNext()) {
                            builder.addTag((String) it.next());
                        }
                        Data.Builder dataBuilder = new Data.Builder();
                        // The campaign-id entry is copied first, then max-retries=3 is added, so
                        // the worker receives both keys.
                        dataBuilder.putAll(input);
                        dataBuilder.putInt("max-retries", 3);
                        builder.setInputData(dataBuilder.build());
                        WorkRequest sync = builder.build();
                        // The existing-work policy is chosen by enum position 2, so its meaning
                        // follows the constant order of the WorkManager version in use. The name
                        // QuickLinks makes the request unique.
                        if (sync instanceof PeriodicWorkRequest) {
                            workManagerProvider.getWorkManager().enqueueUniquePeriodicWork("QuickLinks", ExistingPeriodicWorkPolicy.values()[2], (PeriodicWorkRequest) sync);
                        } else if (sync instanceof OneTimeWorkRequest) {
                            workManagerProvider.getWorkManager().enqueueUniqueWork("QuickLinks", ExistingWorkPolicy.values()[2], (OneTimeWorkRequest) sync);
                        }
                        // Each diff sync receives the same initialSync flag read from the finished
                        // refresh job, and they start in this fixed order.
                        syncScheduler.beginDiffSync(SyncType.FILTER_WORDS, initialSync);
                        syncScheduler.beginDiffSync(SyncType.BANNERS, initialSync);
                        syncScheduler.beginDiffSync(SyncType.BRANDS, initialSync);
                        syncScheduler.beginDiffSync(SyncType.BRANDS_KEYWORDS, initialSync);
                        syncScheduler.beginDiffSync(SyncType.PRODUCTS, initialSync);
                        syncScheduler.beginDiffSync(SyncType.PRODUCTS_KEYWORDS, initialSync);
                        syncScheduler.beginDiffSync(SyncType.KEYBOARD_THEMES, initialSync);
                        syncScheduler.beginDiffSync(SyncType.SUGGESTIONS, initialSync);
                        syncScheduler.beginDiffSync(SyncType.ADVERTS, initialSync);
                        syncScheduler.beginDiffSync(SyncType.TRIGGERS, initialSync);
                        syncScheduler.beginDiffSync(SyncType.VIBES, initialSync);
                        // After success the next refresh is scheduled with a null argument; the
                        // failure path passes 15 instead.
                        syncRefresher.syncWorkerLauncher.scheduleRefresh(null);
                    } else if (state == WorkInfo.State.FAILED) {
                        syncRefresher.syncLog.log("Sync Refresh Failed");
                        syncRefresher.syncWorkerLauncher.scheduleRefresh(15);
                    }
                }
                // States other than SUCCEEDED and FAILED, such as running or cancelled, reach here
                // with no action.
                return;
            }
        }
    }
}
