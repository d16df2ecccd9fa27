/*
 * Supplies the length of the ModelStore's features array, read on each invoke, which forces the
 * module's model store lazy on the first call.
 */
package app.ml.modules;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModelLengthProvider extends Lambda<Integer> implements Function0<Integer> {
    public final MlModule module;

    @Override
    public Integer invoke() {
        return MlModule.getModelStore(module).getFeatures().length;
    }

    public ModelLengthProvider(MlModule module) {
        super(0);
        this.module = module;
    }
}
