/*
 * Lazy initializer that builds a ModelDownloader from the held Context; MlModule's lazy runs it
 * once, and both map models then share that downloader.
 */
package app.ml.modules;

import android.content.Context;

import downloads.ModelDownloader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModelDownloaderProvider extends Lambda<ModelDownloader> implements Function0<ModelDownloader> {
    public final Context context;

    @Override
    public ModelDownloader invoke() {
        return new ModelDownloader(context);
    }

    public ModelDownloaderProvider(Context context) {
        super(0);
        this.context = context;
    }
}
