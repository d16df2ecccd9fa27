/*
 * Lazy initializer for the TensorFlowModelScheduler, built from the held Context. MlModule caches
 * the result, so the topics and buying sentiment classifiers receive the same scheduler.
 */
package app.ml.modules;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tensorflow.TensorFlowModelScheduler;

public final class ModelSchedulerProvider extends Lambda<TensorFlowModelScheduler> implements Function0<TensorFlowModelScheduler> {
    public final Context context;

    @Override
    public TensorFlowModelScheduler invoke() {
        return new TensorFlowModelScheduler(context);
    }

    public ModelSchedulerProvider(Context context) {
        super(0);
        this.context = context;
    }
}
