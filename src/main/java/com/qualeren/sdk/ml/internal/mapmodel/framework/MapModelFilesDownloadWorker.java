/*
 * Map model variant of the download worker, which puts each model under "mapmodel/" plus its name
 * and temporary files under "mapmodel_temp-" plus the random suffix.
 */
package com.qualeren.sdk.ml.internal.mapmodel.framework;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.qualeren.sdk.ml.internal.framework.network.ModelFilesDownloadWorker;

import kotlin.jvm.internal.Intrinsics;

public final class MapModelFilesDownloadWorker extends ModelFilesDownloadWorker {
  public MapModelFilesDownloadWorker(Context context, WorkerParameters params) {
    super(context, params);
  }

  @Override
  public String getModelDirectory(String str) {
    // For example, model "city" resolves to "mapmodel/city", a subdirectory of the cache root.
    return Intrinsics.stringPlus("mapmodel/", str);
  }

  @Override
  public String getTempDirectory(String str) {
    return Intrinsics.stringPlus("mapmodel_temp-", str);
  }
}
