/*
 * A single Provider class serves five repository types, selected by an integer id fixed at
 * construction. get() builds a new instance on every call, which is why RepositoryComponent wraps
 * each one in DoubleCheck to keep a single instance per repository.
 */
package com.qualeren.sdk.internal.di.module;

import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository;
import com.qualeren.sdk.internal.repository.clientconfig.ClientConfigRepository;
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeRepository;
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository;
import com.qualeren.sdk.internal.repository.search.SearchRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class CoreRepositoryProvider implements Provider {
    public final RepositoryModule dependency;
    public final int id;

    public CoreRepositoryProvider(RepositoryModule module, int i10) {
        this.id = i10;
        // Every branch stores the module in the same way, so any id is accepted here. An
        // unexpected id only shows up in get().
        switch (i10) {
            case 1:
            case 2:
            case 3:
            case 4:
                this.dependency = module;
                return;
            default:
                this.dependency = module;
                return;
        }
    }

    @Override // eh.Provider
    public final Object get() {
        switch (this.id) {
            case 0:
                // The module is null-checked but not passed to the repository. A null module
                // therefore throws on get(), not at construction.
                Objects.requireNonNull(this.dependency);
                return new AdvertsRepository();
            case 1:
                Objects.requireNonNull(this.dependency);
                return new ClientConfigRepository();
            case 2:
                Objects.requireNonNull(this.dependency);
                return new KeyboardThemeRepository();
            case 3:
                Objects.requireNonNull(this.dependency);
                return new MonetisationRepository();
            // Any id other than 0 to 3, including 4, negative values and larger values, builds a
            // SearchRepository.
            default:
                Objects.requireNonNull(this.dependency);
                return new SearchRepository();
        }
    }
}
