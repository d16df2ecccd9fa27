/*
 * Runs one update pass for a named model from three input-data strings. It downloads a version
 * file and compares its text with the version stored in preferences under the model name plus
 * "-version". When the two differ, it downloads a zip named after the model and version and
 * unpacks it into a lazily created temporary cache directory. It then moves that directory over
 * the model directory. Missing inputs throw, failed downloads return Retry, and the stored version
 * changes only after the move succeeds.
 */
package com.qualeren.sdk.ml.internal.framework.network;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.qualeren.sdk.ml.MochaMlSdkException;

import component.MlComponent;

import core.Lazy;

import kotlin.io.FilesKt;

import app.files.FileCache;
import app.files.FileDownloader;

import retrofit2.Response;

import kotlin.io.CloseableKt;

import java.io.File;

import logging.Logger;

import okhttp3.ResponseBody;

import preferences.PreferenceStore;

import registry.ComponentRegistry;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

import unnamed.QueryBuilder;

import util.CollectionUtils2;

/**
 * WorkManager Worker which checks for a new version of the model and downloads model files
 * when a new version is available.
 */
public abstract class ModelFilesDownloadWorker extends Worker {
  /**
   * Created on the first getValue(), so the random temporary directory is chosen once per worker
   * and shared by the unzip and move steps.
   */
  public final Lazy fileCacheLazy;
  /**
   * Both dependencies are taken from the global component if it exists at construction. Otherwise
   * they stay null and doWork() fails when it reads them.
   */
  public PreferenceStore preferences;
  public FileDownloader fileDownloader;

  public ModelFilesDownloadWorker(Context context, WorkerParameters params) {
    super(context, params);
    // Passing this lets the initializer call the subclass's getTempDirectory(), and the lazy
    // wrapper defers that call until the cache is first needed.
    this.fileCacheLazy = CollectionUtils2.lazy(new FileCacheInitializer(context, this));
    MlComponent component = ComponentRegistry.component;
    if (component != null) {
      this.preferences = component.preferencesProvider.get();
      this.fileDownloader = component.fileDownloaderProvider.get();
    }
  }

  @Override
  public ListenableWorker.Result doWork() {
    try {
      String modelName = getInputData().getString("MODEL_NAME");
      if (modelName == null) {
        throw new MochaMlSdkException("Model name missing.");
      }
      String fileUrl = getInputData().getString("MODEL_FILE_URL");
      if (fileUrl == null) {
        throw new MochaMlSdkException("File URL missing.");
      }
      String versionFileName = getInputData().getString("MODEL_VERSION");
      if (versionFileName == null) {
        throw new MochaMlSdkException("Version filename missing.");
      }
      // The version file sits beside the model files, so its URL is plain concatenation: "base/"
      // plus "v.txt" gives "base/v.txt".
      String versionUrl = Intrinsics.stringPlus(fileUrl, versionFileName);

      FileDownloader fileDownloader = this.fileDownloader;
      if (fileDownloader == null) {
        Intrinsics.throwUninitializedPropertyAccessException("fileDownloader");
        throw null;
      }
      // execute() runs synchronously on the worker thread. A non-success status or a missing body
      // leaves the version null, which leads to a retry.
      Response versionResponse = fileDownloader.downloadService.fetchUrl(versionUrl).execute();
      ResponseBody versionBody;
      if (versionResponse.isSuccessful()) {
        versionBody = (ResponseBody) versionResponse.body();
      } else {
        versionBody = null;
      }
      String newVersion;
      if (versionBody == null) {
        newVersion = null;
      } else {
        // Read the body and close it, attaching any read failure
        try {
          byte[] bytes = versionBody.bytes();
          // The whole body is decoded as UTF-8 and compared as it is, so a trailing newline counts
          // as part of the version.
          newVersion = new String(bytes, Charsets.UTF_8);
        } catch (Throwable e) {
          try {
            throw e;
          } finally {
            CloseableKt.closeFinally(versionBody, e);
          }
        }
        // Closes the body on the success path. The catch branch above closes it with the failure
        // attached and rethrows.
        CloseableKt.closeFinally(versionBody, null);
      }

      if (newVersion == null) {
        // Retry lets WorkManager schedule the whole pass again later.
        return new ListenableWorker.Result.Retry();
      }

      PreferenceStore preferences = this.preferences;
      if (preferences == null) {
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        throw null;
      }
      String currentVersion = preferences.getString(modelName + "-version");

      // areEqual accepts a null stored version, so a model that was never saved always goes on to
      // download.
      if (Intrinsics.areEqual(currentVersion, newVersion)) {
        Logger.Tree[] trees = Logger.trees;
        return new ListenableWorker.Result.Success();
      } else {
        FileDownloader fileDownloader2 = this.fileDownloader;
        if (fileDownloader2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("fileDownloader");
          throw null;
        }
        // For example, model "map" with version "3" fetches "map-3.zip" from the same base URL.
        String zipFileName = modelName + '-' + newVersion + ".zip";
        String zipUrl = Intrinsics.stringPlus(fileUrl, zipFileName);
        // This first getValue() runs FileCacheInitializer, which fixes the cache the zip is
        // unpacked into.
        FileCache fileCache = (FileCache) fileCacheLazy.getValue();
        Response zipResponse = fileDownloader2.downloadService.fetchUrl(zipUrl).execute();
        ResponseBody zipBody;
        boolean saved;
        if (zipResponse.isSuccessful() && (zipBody = (ResponseBody) zipResponse.body()) != null) {
          try {
            saved = fileDownloader2.unzip(zipBody, fileCache);
          } catch (Throwable e) {
            try {
              throw e;
            } finally {
              CloseableKt.closeFinally(zipBody, e);
            }
          }
          CloseableKt.closeFinally(zipBody, null);
        } else {
          saved = false;
        }
        // A failed request, a missing body or false from unzip all lead to a retry, before
        // anything has been moved or recorded.
        if (!saved) {
          return new ListenableWorker.Result.Retry();
        } else {
          Logger.Tree[] trees = Logger.trees;
          FileCache fileCache2 = (FileCache) fileCacheLazy.getValue();
          String modelDirectory = getModelDirectory(modelName);
          File directory = new File(fileCache2.root, modelDirectory);
          // Any existing model directory is deleted, and then an empty directory is created at the
          // target path.
          if (directory.exists()) {
            FilesKt.deleteRecursively(directory);
          }
          if (!directory.exists()) {
            directory.mkdirs();
          }
          // Move the downloaded files from the temporary directory into the model directory
          if (!fileCache2.directoryFile.renameTo(directory)) {
            // When the move fails, the downloaded files are discarded and the exception
            // propagates. The stored version stays unchanged, so the next pass still sees a
            // version mismatch.
            FilesKt.deleteRecursively(fileCache2.directoryFile);
            throw new MochaMlSdkException(QueryBuilder.of("Failed to make ").append(fileCache2.directoryFile)
                .append(" replace ").append(modelDirectory).toString());
          }
          // Points the cache at its new location, so later use of this FileCache sees the moved
          // files.
          fileCache2.directoryFile = directory;
          PreferenceStore preferences2 = this.preferences;
          if (preferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
          }
          // The version is written last, only after the files are in place. SharedPreferences
          // apply() commits asynchronously.
          preferences2.sharedPreferences.edit().putString(
            modelName + "-version",
            newVersion
          ).apply();
          return new ListenableWorker.Result.Success();
        }
      }
    } catch (Throwable thrown) {
      // Every failure, including MochaMlSdkException and I/O errors, is rethrown without wrapping
      // instead of being turned into a Result.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Subclass hook that maps a model name to its directory under the cache root.
   */
  public abstract String getModelDirectory(String str);

  /**
   * Subclass hook that turns a random suffix into the temporary directory name.
   */
  public abstract String getTempDirectory(String str);

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown as it is. The return
    // type only lets callers write throw.
    throw (T) thrown;
  }
}
