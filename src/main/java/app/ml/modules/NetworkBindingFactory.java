/*
 * Adapts NetworkModule's lazies to a javax.inject Provider. The id fixed at construction chooses
 * the binding, and repeated get calls return the same instance cached in the lazy.
 */
package app.ml.modules;

import app.files.FileDownloader;
import javax.inject.Provider;
import preferences.PreferenceStore;

import java.util.Objects;

public final class NetworkBindingFactory implements Provider<Object> {
    public final int id;
    public final NetworkModule module;

    public NetworkBindingFactory(NetworkModule module, int id) {
        this.id = id;
        this.module = module;
    }

    // Binding 0 is the file downloader, every other id the encrypted preferences
    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    FileDownloader value = module.apiRepository.getValue();
                    // requireNonNull turns a null from the lazy into a NullPointerException with
                    // this message instead of handing null to the injector.
                    Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                    return value;
                }
            default:
                {
                    PreferenceStore value = module.encryptedPrefs.getValue();
                    Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                    return value;
                }
        }
    }
}
