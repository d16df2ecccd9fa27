/*
 * Resolves an editor app's PackageInfo off the calling thread and completes the given holder with
 * an AppWorkaroundsUtils around that info, or around null when the name is null or unknown.
 * execute posts one lookup to the background executor named "TargetPackageInfo", and each
 * successful lookup is also stored in the shared static cache under its package name.
 */
package com.qualeren.keyboard.inputmethod.latin.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.LruCache;

import com.qualeren.keyboard.inputmethod.compat.AppWorkaroundsUtils;

/**
 * Looks up the editor app's package in the background and hands the result to a holder; the
 * lookups are cached.
 */
public final class TargetPackageInfoGetterTask {
    /**
     * Shared by every instance; it keeps up to 64 package names and drops the least recently used
     * beyond that.
     */
    public static final LruCache<String, PackageInfo> packageInfoCache = new LruCache<>(64);

    private final Context context;
    private final AsyncResultHolder<AppWorkaroundsUtils> result;

    public TargetPackageInfoGetterTask(final Context context,
            final AsyncResultHolder<AppWorkaroundsUtils> result) {
        // The application context outlives the task, so a short-lived context passed in is not
        // kept by the background work; the given context is used when there is none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.result = result;
    }

    public void execute(final String packageName) {
        ExecutorUtils.getBackgroundExecutor("TargetPackageInfo").execute(() -> {
            PackageInfo info = null;
            if (packageName != null) {
                try {
                    info = context.getPackageManager().getPackageInfo(packageName, 0);
                    packageInfoCache.put(packageName, info);
                } catch (final PackageManager.NameNotFoundException e) {
                    info = null;
                }
            }
            // Also reached for a null name and for a missing package, so a caller waiting on the
            // holder still gets an answer, with null info.
            result.set(new AppWorkaroundsUtils(info));
        });
    }
}
