package scheduling;

import android.content.Context;

/**
 * Schedules the periodic download of one model's files; each subclass enqueues its own download
 * worker. The models call scheduleModelDownload when they are built.
 */
public abstract class ModelScheduler {
    public final Context appContext;

    public ModelScheduler(Context context) {
        Context application = context.getApplicationContext();
        this.appContext = application != null ? application : context;
    }

    public abstract void scheduleModelDownload(String modelName, String modelFileUrl, String modelVersion);
}
