/*
 * Adapts MlModule's lazies to a javax.inject Provider, with the id set at construction picking the
 * binding and each get returning the module's cached instance. Asking for the ML repository builds
 * most of the module's graph on the first call.
 */
package app.ml.modules;

import javax.inject.Provider;
import ml.MlRepository;
import textclassifier.TextClassifier;

import java.util.Objects;

public final class RepositoryProviderFactory implements Provider<Object> {
    public final int id;
    public final MlModule module;

    public RepositoryProviderFactory(MlModule module, int id) {
        this.id = id;
        this.module = module;
    }

    // Binding 0 is the ML repository, every other id the topics model
    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    MlRepository value = module.mlRepository.getValue();
                    // A null from the lazy becomes a NullPointerException carrying this message
                    // rather than reaching the injector.
                    Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                    return value;
                }
            default:
                {
                    TextClassifier value = module.topicsModel.getValue();
                    Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                    return value;
                }
        }
    }
}
