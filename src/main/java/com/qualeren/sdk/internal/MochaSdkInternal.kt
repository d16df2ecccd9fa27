/*
 * Holds the SDK config plus repository slots; the monetisation and location slots are lateinit and
 * must be assigned before any read, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.qualeren.sdk.internal

import com.qualeren.sdk.MochaSdkConfig
import com.qualeren.sdk.internal.di.component.RepositoryComponent
import com.qualeren.sdk.internal.repository.adverts.AdvertsRepository
import com.qualeren.sdk.internal.repository.location.LocationRepository
import com.qualeren.sdk.internal.repository.monetisation.MonetisationRepository

internal class MochaSdkInternal(val config: MochaSdkConfig) {
    lateinit var monetisationRepository: MonetisationRepository
    lateinit var locationRepository: LocationRepository

    private val dependencies by lazy { AdvertsDependencies() }
    internal class AdvertsDependencies {
        lateinit var advertsRepository: AdvertsRepository

        /**
         * Reads appComponent once, at construction; if it was null then, advertsRepository stays
         * unset and reading it throws. The cast requires the component to be a
         * RepositoryComponent.
         */
        init {
            val component = DiComponents.appComponent
            if (component != null) {
                this.advertsRepository = (component as RepositoryComponent).advertsRepository.get()
            }
        }
    }

    init {
        yg.a_2.a = m1.e_2.w
    }
}
