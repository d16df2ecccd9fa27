/*
 * Builds a new VibesDB on each get(): the context from contextProvider, VibesDB.class and the name
 * PrefixNaming gives for "vibes" go to w_2.a, the returned builder gets its i and j options set,
 * and b() produces the instance, which is cast to VibesDB.
 */
package app.di2;

import android.content.Context;

import com.qualeren.keyboard.framework.vibes.internal.db.VibesDB;

import app.keyboard.support.PrefixNaming;
import app.callbacks.w_2;
import app.callbacks.y_2;

public final class VibesDbProvider implements javax.inject.Provider {

    public final javax.inject.Provider<Context> contextProvider;
    @Override
    public Object get() {
        Context ctx = contextProvider.get();

        y_2.a_2 builder = w_2.a(ctx, VibesDB.class, PrefixNaming.INSTANCE.getName("vibes"));
        // builder options are set directly through its fields
        builder.i = false;
        builder.j = true;
        return (VibesDB) builder.b();
    }
    public VibesDbProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

}
