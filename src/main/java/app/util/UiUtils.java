/*
 * Independent static helpers for toolbar views, executors, URIs, style values, background upload
 * scheduling, size limits and null-safe equality; they keep no shared state.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.work.NetworkType;

import com.datadog.android.core.internal.data.upload.UploadWorker;

import futures.WorkConstraints;
import androidx.work.WorkManager;

import work.WorkManagerLocator;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import core.LogTags;

public class UiUtils {


    public static TextView findTitleView(
            Toolbar toolbar, CharSequence title) {
        // Scans only the toolbar's direct children and returns the first TextView whose text
        // equals title by content, with null matching null. Returns null when nothing matches.
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            View child = toolbar.getChildAt(i);
            if (!(child instanceof TextView)) {
                continue;
            }
            if (TextUtils.equals(((TextView)child).getText(), title)) {
                return (TextView)child;
            }
        }
        return null;

    }


    public static final boolean isExecutorIdle(ThreadPoolExecutor threadPoolExecutor) {
        // Treats the executor as idle when every task it has counted has completed; any queued or
        // running task keeps the difference above zero.
        if (threadPoolExecutor.getTaskCount() - threadPoolExecutor.getCompletedTaskCount() > 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns whether the specified uri points to media content.
     *
     * @param uri The URI
     */
    public static boolean isMediaContentUri(final Uri uri) {
        // Null URIs, non-content schemes and content URIs from other authorities all give false.
        return uri != null
                && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }


    /**
     * Maps 0 through 5 to 1 through 6 and anything else to 1: 2 gives 3, while 7 or -1 give 1.
     */
    public static int mapToStyleValue(int existingValue) {

        int[] allowedValues = {1, 2, 3, 4, 5, 6};
        for (int value : allowedValues) {
            if (value - 1 == existingValue) {
                return value;
            }
        }
        return 1;
    }


    /**
     * Enqueues a one-time UploadWorker run that needs a connected network and starts no sooner
     * than 5 seconds later. Exceptions from the lookup, the building or the enqueueing are logged
     * and not rethrown.
     */
    public static final void scheduleUploadWorker(Context context) {
        WorkManager workManager=null;
        try {
            workManager = WorkManagerLocator.getInstance(context);
            Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");

            WorkConstraints.WorkConstraintsBuilder builder1 = new WorkConstraints.WorkConstraintsBuilder();

            builder1.networkType = NetworkType.CONNECTED;
            WorkConstraints build = new WorkConstraints(builder1);

            androidx.work.WorkRequest.Builder         builder2         = new androidx.work.OneTimeWorkRequest.Builder(UploadWorker.class);

            builder2.setConstraints(build.real);
            builder2.addTag("DatadogBackgroundUpload");
            androidx.work.OneTimeWorkRequest.Builder workRequest = (androidx.work.OneTimeWorkRequest.Builder) builder2.setInitialDelay(5000L, TimeUnit.MILLISECONDS);

            androidx.work.OneTimeWorkRequest        oneTimeWorkRequest  = (androidx.work.OneTimeWorkRequest) workRequest.build();

            Intrinsics.checkNotNullExpressionValue(oneTimeWorkRequest, "Builder(UploadWorker::cl\u2026NDS)\n            .build()");

            // Unique work with REPLACE cancels any unfinished request under the same name, so
            // repeated calls keep a single scheduled upload and restart its 5 second delay.
            workManager.enqueueUniqueWork("DatadogUploadWorker", androidx.work.ExistingWorkPolicy.REPLACE, oneTimeWorkRequest);

            Logger.log(LogTags.TAG, "UploadWorker was scheduled.", null, null, 6);
        } catch (Exception e) {

            Logger.logThrowable(LogTags.TAG, "Error while trying to setup the UploadWorker", e, null, 4);

        }

    }



    /**
     * Integer.MIN_VALUE in either dimension fails. Otherwise a width up to 512 and a height up to
     * 384 pass, including zero and other negative values: 512x384 passes, 513x1 fails.
     */
    public static boolean isSizeWithinLimit(int width, int height) {
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE
                || width > 512
                || height > 384) {
            return false;
        }
        return true;
    }

    /**
     * The same reference, including when both are null, counts as equal; otherwise node1.equals
     * decides.
     */
    public static boolean equalsNullable(Object node1, Object node2) {
        return node1 == node2 || node1 != null && node1.equals(node2);
    }
}
