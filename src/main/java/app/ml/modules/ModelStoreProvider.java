/*
 * Builds the ModelStore from the database and both map models, forcing the hilo and higo lazies
 * first. Because those map models fetch through modelDownloader, creating the store also creates
 * that downloader.
 */
package app.ml.modules;

import com.qualeren.sdk.ml.MlSdkDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import store.ModelStore;

public final class ModelStoreProvider extends Lambda<ModelStore> implements Function0<ModelStore> {
    public final MlSdkDatabase database;
    public final MlModule module;

    @Override
    public ModelStore invoke() {
        return new ModelStore(database, MlModule.getHiloMapModel(module), module.higoMapModel.getValue());
    }

    public ModelStoreProvider(MlSdkDatabase database, MlModule module) {
        super(0);
        this.database = database;
        this.module = module;
    }
}
