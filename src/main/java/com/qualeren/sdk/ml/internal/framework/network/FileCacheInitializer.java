/*
 * Builds the FileCache for a download worker on first use. It pairs the app's files directory with
 * a temporary directory name that the worker derives from a random value.
 */
package com.qualeren.sdk.ml.internal.framework.network;

import android.content.Context;

import app.files.FileCache;

import functions.Callback;

import java.io.File;

import lambda.LambdaBase;

import random.RandomSource;

public final class FileCacheInitializer extends LambdaBase implements Callback {
  public final Context context;
  public final ModelFilesDownloadWorker worker;

  public FileCacheInitializer(Context context, ModelFilesDownloadWorker modelFilesDownloadWorker) {
    super(0);
    this.context = context;
    this.worker = modelFilesDownloadWorker;
  }

  @Override
  public Object invoke() {
    File rootDir = this.context.getFilesDir();
    // A fresh random suffix on each invocation gives each cache its own temporary name, such as
    // "mapmodel_temp-" followed by the value for the map model worker.
    String tempDir = this.worker.getTempDirectory(String.valueOf(RandomSource.DEFAULT.nextValue()));

    return new FileCache(rootDir, tempDir);
  }
}
