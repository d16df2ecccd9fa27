/*
 * A single Provider class serves five feature repository types, chosen by an id fixed at
 * construction. Each get() returns a fresh instance, so sharing depends on the caller wrapping it,
 * as RepositoryComponent does with DoubleCheck.
 */
package com.qualeren.sdk.internal.di.module;

import com.qualeren.sdk.internal.repository.banners.BannersRepository;
import com.qualeren.sdk.internal.repository.ime.KeyboardContextResolver;
import com.qualeren.sdk.internal.repository.location.LocationRepository;
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository;
import com.qualeren.sdk.internal.repository.vibes.VibesRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class FeatureRepositoryProvider implements Provider {
    public final RepositoryModule dependency;
    public final int id;

    public FeatureRepositoryProvider(RepositoryModule module, int i10) {
        this.id = i10;
        // All cases store the module identically. The switch neither validates nor rejects the id.
        switch (i10) {
            case 0:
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
                // Only the module's non-nullness is checked. Each repository is built with no
                // arguments, so a null module fails on get() rather than at construction.
                Objects.requireNonNull(this.dependency);
                return new BannersRepository();
            case 1:
                Objects.requireNonNull(this.dependency);
                return new KeyboardContextResolver();
            case 2:
                Objects.requireNonNull(this.dependency);
                return new LocationRepository();
            case 3:
                Objects.requireNonNull(this.dependency);
                return new QuickLinksRepository();
            // Every id outside 0 to 3, such as 4, 7 or -1, lands here and yields a
            // VibesRepository.
            default:
                Objects.requireNonNull(this.dependency);
                return new VibesRepository();
        }
    }
}
