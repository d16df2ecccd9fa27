/*
 * Turns a model file's name, URL and version into a WorkManager periodic request that runs
 * ViterbiFilesDownloadWorker once a day and passes the three values to it as input data. The
 * request carries a tag built from the file name and retries with linear backoff. It is then
 * handed, with that tag as its name, to the object obtained from appContext.
 */
package viterbi;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;

import com.qualeren.sdk.ml.internal.viterbi.framework.ViterbiFilesDownloadWorker;

import e2.m_2;

import gh.h_2;

import scheduling.ModelScheduler;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class ViterbiFilesScheduler extends ModelScheduler {
        @Override
        public void scheduleModelDownload(String fileName, String fileUrl, String fileVersion) {
            // The name depends on the file, so each file gets its own work name and tag; for
            // example, fileName "states" gives "viterbi-data-states".
            String modelWorkName = "viterbi-data-" + fileName;
            m_2 workManager = m_2.e((Context) appContext);
            Class<ViterbiFilesDownloadWorker> workerClass = ViterbiFilesDownloadWorker.class;
            TimeUnit unit = TimeUnit.DAYS;
            // The repeat interval is 1 with unit DAYS, so the worker is due once per day.
            WorkRequest.Builder requestBuilder = new PeriodicWorkRequest.Builder(workerClass, 1L, unit);
            d2.b_2.a_2 constraintsBuilder = new d2.b_2.a_2();
            constraintsBuilder.a = NetworkType.UNMETERED;
            constraintsBuilder.b = true;
            d2.b_2 constraints = new d2.b_2(constraintsBuilder);
            requestBuilder.setConstraints(constraints.constraints);
            WorkRequest.Builder backoffBuilder = (PeriodicWorkRequest.Builder)
                    requestBuilder.setBackoffCriteria(androidx.work.BackoffPolicy.LINEAR, 30000L, TimeUnit.MILLISECONDS);
            // The three arguments are stored in the input data under the keys MODEL_NAME,
            // MODEL_FILE_URL and MODEL_VERSION, and each value is put under its own key.
            h_2[] entries = new h_2[]{
                    new h_2<>("MODEL_NAME", fileName),
                    new h_2<>("MODEL_FILE_URL", fileUrl),
                    new h_2<>("MODEL_VERSION", fileVersion)
            };
            androidx.work.Data.Builder dataBuilder = new androidx.work.Data.Builder();
            for (h_2 entry : entries) {
                dataBuilder.put((String) entry.p, entry.q);
            }
            androidx.work.Data inputData = dataBuilder.build();
            backoffBuilder.setInputData(inputData);
            PeriodicWorkRequest workRequest = (PeriodicWorkRequest)
                    ((PeriodicWorkRequest.Builder) backoffBuilder.addTag(modelWorkName)).build();


            workManager.c(modelWorkName, 1, workRequest);
        }
        public final Context context;

        public ViterbiFilesScheduler(Context context) {
            super(context);
            // A null context makes this check throw, after the superclass constructor has already
            // run.
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }
    }
