/*
 * Supplies TensorFlow-specific folder names to the shared model download worker: models go under
 * "tensorflow/<version>" and temporary files under "tensorflow_temp-<suffix>".
 */
package com.qualeren.sdk.ml.internal.tfmodel.framework;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.qualeren.sdk.ml.internal.framework.network.ModelFilesDownloadWorker;

import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link ModelFilesDownloadWorker} for downloading the TensorFlow models.
 */
public final class TensorFlowFilesDownloadWorker extends ModelFilesDownloadWorker {

  public TensorFlowFilesDownloadWorker(final Context context, final WorkerParameters params) {
    super(context, params);
    // The null checks run after super(...) because a Java constructor must call super first.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(params, "params");
  }

  @Override
  public String getModelDirectory(final String version) {
    // version is not null-checked. Kotlin's stringPlus appends "null" for a null version, and a
    // version of "2" gives "tensorflow/2".
    return Intrinsics.stringPlus("tensorflow/", version);
  }

  @Override
  public String getTempDirectory(final String suffix) {
    Intrinsics.checkNotNullParameter(suffix, "suffix");
    // For example, a suffix of "abc" gives "tensorflow_temp-abc".
    return Intrinsics.stringPlus("tensorflow_temp-", suffix);
  }
}
