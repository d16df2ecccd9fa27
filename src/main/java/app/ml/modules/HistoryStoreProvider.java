/*
 * Builds the HistoryStore from the database, the module's ModelStore and its hilo map model.
 * Reading the last two through MlModule's static getters forces their lazies, so they are created
 * here if not yet built.
 */
package app.ml.modules;

import com.qualeren.sdk.ml.MlSdkDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import store.HistoryStore;

public final class HistoryStoreProvider extends Lambda<HistoryStore> implements Function0<HistoryStore> {
    public final MlSdkDatabase database;
    public final MlModule module;

    @Override
    public HistoryStore invoke() {
        return new HistoryStore(database, MlModule.getModelStore(module), MlModule.getHiloMapModel(module));
    }

    public HistoryStoreProvider(MlSdkDatabase database, MlModule module) {
        super(0);
        this.database = database;
        this.module = module;
    }
}
