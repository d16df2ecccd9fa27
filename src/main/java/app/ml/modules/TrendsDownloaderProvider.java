/*
 * Lazy initializer for the ViterbiFilesScheduler, built from the held Context. MlModule caches it
 * as trendsDownloader and hands it to the trends ViterbiModel.
 */
package app.ml.modules;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import viterbi.ViterbiFilesScheduler;

public final class TrendsDownloaderProvider extends Lambda<ViterbiFilesScheduler> implements Function0<ViterbiFilesScheduler> {
    public final Context context;

    @Override
    public ViterbiFilesScheduler invoke() {
        return new ViterbiFilesScheduler(context);
    }

    public TrendsDownloaderProvider(Context context) {
        super(0);
        this.context = context;
    }
}
