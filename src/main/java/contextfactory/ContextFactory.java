package contextfactory;

import android.content.Context;

import com.qualeren.sdk.search.internal.SuggestionAnimationState;

import javax.inject.Provider;

/**
 * Builds the search widget's context-bound state, chosen by binding id: 15 (the one the search
 * graph binds) is the suggestion animation state. Each get() builds a new one.
 */
public final class ContextFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final int id;

    public ContextFactory(Provider<Context> contextProvider, int id) {
        this.contextProvider = contextProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id == 15) {
            return new SuggestionAnimationState(contextProvider.get());
        }
        throw new IllegalArgumentException("No binding with id " + id);
    }
}
