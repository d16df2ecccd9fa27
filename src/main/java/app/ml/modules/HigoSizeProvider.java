/*
 * Supplies the ModelStore's label count plus two, read on each invoke; for example, ten labels
 * give twelve. TopicSizeProvider computes the same value.
 */
package app.ml.modules;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HigoSizeProvider extends Lambda<Integer> implements Function0<Integer> {
    public final MlModule module;

    @Override
    public Integer invoke() {
        return MlModule.getModelStore(module).getLabels().length + 2;
    }

    public HigoSizeProvider(MlModule module) {
        super(0);
        this.module = module;
    }
}
