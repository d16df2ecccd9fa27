/*
 * Reads stored banners: the private constructor takes a BannersRepository from the app DI
 * component, and each read queries the banner DAO and converts rows to Banner with the
 * repository's Moshi instance. Reads must run off the main thread.
 */
package com.qualeren.sdk

import androidx.annotation.Keep
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.di.component.RepositoryComponent
import com.qualeren.sdk.internal.repository.banners.BannersRepository

@Keep
class MochaSdkBanners {
    internal lateinit var bannersRepository: BannersRepository

    /**
     * If appComponent is null, bannersRepository stays unset, so any later read throws
     * UninitializedPropertyAccessException.
     */
    private constructor() {
        DiComponents.appComponent?.let { repositoryComponent ->
            bannersRepository = (repositoryComponent as RepositoryComponent).bannersRepository.get()
        }
    }

    fun getBanner(uid: String): Banner? {
        assertNotMainThread()
        return bannersRepository.database.database.bannerDao().getById(uid)
                ?.toBanner(bannersRepository.moshi)
    }

    fun getAllBanners(): List<Banner> {
        assertNotMainThread()
        // Rows whose conversion returns null are dropped.
        return bannersRepository.database.database.bannerDao().getAll()
                .mapNotNull { it.toBanner(bannersRepository.moshi) }
    }

    companion object {
        internal fun create(): MochaSdkBanners = MochaSdkBanners()
    }
}
