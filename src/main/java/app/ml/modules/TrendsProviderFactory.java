/*
 * Adapts MlModule's lazies to a javax.inject Provider, with the constructor id choosing the
 * binding; get returns the module's cached instance each time. Requesting the trends model can
 * build the whole trends chain, including the update cache and Viterbi bandit, on the first call.
 */
package app.ml.modules;

import app.decode.ViterbiModel;
import javax.inject.Provider;
import mapmodel.CategorisationMapModel;

import java.util.Objects;

public final class TrendsProviderFactory implements Provider<Object> {
    public final int id;
    public final MlModule module;

    public TrendsProviderFactory(MlModule module, int id) {
        this.id = id;
        this.module = module;
    }

    // Binding 0 is the hilo map model, every other id the trends model
    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    CategorisationMapModel value = module.hiloMapModel.getValue();
                    // A null from the lazy is reported as a NullPointerException with this
                    // message.
                    Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                    return value;
                }
            default:
                {
                    ViterbiModel value = module.trendsModel.getValue();
                    Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                    return value;
                }
        }
    }
}
