/*
 * Passes calls through to the quick-links repository and the keyboard context resolver, both taken
 * from the DI component at construction. Fetching, the LiveData of links, the refresh and cache
 * flags and the router's controller all go to QuickLinksRepository. Only the deprecated context
 * setter touches the resolver.
 */
package com.qualeren.sdk

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.di.component.RepositoryComponent
import com.qualeren.sdk.internal.repository.ime.KeyboardContextResolver
import com.qualeren.sdk.internal.repository.quicklinks.QuickLinksRepository

@Keep
class MochaSdkQuickLinks {
    internal lateinit var quickLinksRepository: QuickLinksRepository
    internal lateinit var imeRepository: KeyboardContextResolver

    /**
     * With no app component, both lateinit fields stay unset, so any later call throws
     * UninitializedPropertyAccessException.
     */
    private constructor() {
        val repositoryComponent = DiComponents.appComponent
        if (repositoryComponent != null) {
            val component = repositoryComponent as RepositoryComponent
            quickLinksRepository = component.quickLinksRepository.get()
            imeRepository = component.imeRepository.get()
        }
    }

    /**
     * Returns nothing itself; it only triggers the repository call.
     */
    fun getQuickLinks() {
        quickLinksRepository.getQuickLinks()
    }

    fun quickLinksLiveData(): LiveData<List<QuickLink>> {
        return quickLinksRepository.quickLinksLiveData
    }

    @Deprecated(
        message = "This method has no effect. To disable quick links in a context set " +
            "QuickLinksController.kt to null for that KeyboardContext.",
        level = DeprecationLevel.WARNING,
        replaceWith = ReplaceWith(
            "MochaSdk.quickLinksController"
        )
    )
    /**
     * INCOGNITO and PASSWORD are filtered out first, so a set holding only those two stores an
     * empty set.
     */
    fun setQuickLinksEnabledInContexts(contexts: Set<KeyboardContext>) {
        // Incognito and password fields are never allowed
        imeRepository.imeContext.allowedContexts = contexts.filter {
            it != KeyboardContext.INCOGNITO && it != KeyboardContext.PASSWORD
        }.toSet()
    }

    /**
     * Sets the quick links repository's auto-refresh and caching flags.
     */
    fun setQuickLinksVisibility(autoRefresh: Boolean, cacheEnabled: Boolean) {
        // Both flags are written to the repository on every call, so passing false clears a flag
        // set earlier.
        quickLinksRepository.autoRefresh = autoRefresh
        quickLinksRepository.cacheEnabled = cacheEnabled
    }

    /**
     * The QuickLinksController held by the quick link router.
     */
    var quickLinksController: QuickLinksController?
        get() = quickLinksRepository.router.quickLinksController
        set(controller) {
            quickLinksRepository.router.quickLinksController = controller
        }

    companion object {
        internal fun create(): MochaSdkQuickLinks = MochaSdkQuickLinks()
    }
}
