/*
 * Supplies the ModelStore's label count plus two, recomputed on each invoke; with five labels it
 * returns seven. HigoSizeProvider computes the same value.
 */
package app.ml.modules;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TopicSizeProvider extends Lambda<Integer> implements Function0<Integer> {
    public final MlModule module;

    @Override
    public Integer invoke() {
        return MlModule.getModelStore(module).getLabels().length + 2;
    }

    public TopicSizeProvider(MlModule module) {
        super(0);
        this.module = module;
    }
}
