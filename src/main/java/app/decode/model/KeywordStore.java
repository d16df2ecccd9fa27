/*
 * Loads a keyword map from a JSON file when constructed, taking the Moshi instance from the global
 * dependencies and handing a KeywordMapReader to the file reader. Failures are logged and sent to
 * the global error tracker instead of being thrown, and keywords is then left null.
 */
package app.decode.model;

import com.qualeren.sdk.ml.MochaMlSdkException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.File;
import java.util.List;
import java.util.Map;

import fileio.FileReaders;

import logging.Logs;

import sdkglobals.AppGlobals;

import app.queue.Dependencies;

public final class KeywordStore {
    public Moshi moshi;
    public Map<String, ? extends List<String>> keywords;

    public KeywordStore(File keywordsFile) {
        Dependencies dependencies = AppGlobals.dependencies;
        // With no dependencies registered, moshi stays null, the adapter lookup below throws, and
        // the catch block reports the file while keywords stays null.
        if (dependencies != null) {
            this.moshi = dependencies.moshi.get();
        }
        try {
            Moshi moshi = this.moshi;
            JsonAdapter<List<String>> adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class));
            this.keywords = FileReaders.readWith(keywordsFile, new KeywordMapReader(adapter));
        } catch (Throwable throwable) {
            // The message carries only the file name, not its path, and keeps the original error
            // as its cause.
            MochaMlSdkException mochaMlSdkException =
                    new MochaMlSdkException("Failed to process: " + keywordsFile.getName(), throwable);
            Logs.error(mochaMlSdkException);
            AppGlobals.trackError.invoke(mochaMlSdkException);
        }
    }
}
