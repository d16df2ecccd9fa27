/*
 * Builds one of three objects from a context provider, chosen by which module type was passed to
 * the constructor. The constructor stores a kind code and get() switches on it, reading the
 * context afresh on every call, so each call returns a new object unless a wrapping provider
 * caches it, as EventsComponent does with DoubleCheck.
 */
package com.qualeren.sdk.events.di;

import android.content.Context;

import apimodule.ApiModule;
import app.events.EventsModule;

import com.qualeren.sdk.events.internal.data.EventsDatabaseBuilder;
import com.qualeren.sdk.internal.framework.api.UserAgentProvider;
import com.qualeren.sdk.internal.repository.qa.QaRepository;

import java.util.Objects;

import javax.inject.Provider;

import com.qualeren.sdk.internal.di.module.RepositoryModule;

public final class EventsProviderFactory implements Provider {
    public final Provider<Context> contextProvider;

    /**
     * Fixed by the constructor: 0 for EventsModule, 1 for RepositoryModule, 2 for ApiModule; the
     * module itself is stored but get() never reads it.
     */
    public final int kind;

    public final Object module;

    public EventsProviderFactory(ApiModule module, Provider contextProvider) {
        this.kind = 2;
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public EventsProviderFactory(EventsModule module, Provider contextProvider) {
        this.kind = 0;
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public EventsProviderFactory(RepositoryModule module, Provider contextProvider) {
        this.kind = 1;
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return new EventsDatabaseBuilder(this.contextProvider.get());
            case 1:
                return new QaRepository(this.contextProvider.get());
            // Kind 2 and any other code land here: a user agent string derived from the context,
            // which must be non-null or a NullPointerException with this message is thrown.
            default: {
                String value = (String) new UserAgentProvider(this.contextProvider.get()).userAgent.getValue();
                Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                return value;
            }
        }
    }
}
