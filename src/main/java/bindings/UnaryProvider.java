package bindings;

import android.content.Context;

import com.qualeren.sdk.internal.framework.analytics.Analytics;
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder;
import com.qualeren.sdk.internal.framework.database.stemming.SnowballLanguageResolver;
import com.qualeren.sdk.internal.framework.route.IntentLauncher;
import com.qualeren.sdk.internal.framework.route.Navigator;
import com.qualeren.sdk.internal.framework.triggers.ConditionChecker;

import javax.inject.Provider;

/**
 * Builds one of the SDK's single-dependency objects, chosen by id, from the value of one wrapped
 * provider. Each call to get builds a new instance; caching is up to the wrapper around it.
 */
public final class UnaryProvider implements Provider {
    public final Provider dependency;
    public final int id;

    public UnaryProvider(Provider dependency, int id) {
        this.dependency = dependency;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 11:
                return new Analytics((ProductDatabaseHolder) dependency.get());
            case 12:
                return new SnowballLanguageResolver((Context) dependency.get());
            case 13:
                return new Navigator((IntentLauncher) dependency.get());
            case 14:
                return new ConditionChecker((Context) dependency.get());
            default:
                throw new IllegalArgumentException("No binding with id " + id);
        }
    }
}
