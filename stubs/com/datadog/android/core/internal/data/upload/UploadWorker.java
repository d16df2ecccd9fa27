// Stand-in for com.datadog.android.core.internal.data.upload.UploadWorker (Datadog Android SDK, which the
// registry here does not serve): the WorkManager worker that sends stored batches. The stand-in upload
// side (f4.b_2 / p5.a_2) has no network and keeps no batches, so a run has nothing to send and ends with
// success, as the real worker does when no batch is waiting.
package com.datadog.android.core.internal.data.upload;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class UploadWorker extends Worker {
    public UploadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        return Result.success();
    }
}
