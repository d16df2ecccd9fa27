package com.qualeren.sdk

import androidx.annotation.Keep
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.di.component.RepositoryComponent
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeComparator
import com.qualeren.sdk.internal.repository.keyboardthemes.KeyboardThemeRepository

@Keep
class MochaSdkKeyboardThemes {
    internal lateinit var keyboardThemesRepository: KeyboardThemeRepository

    /**
     * When the app component is absent, keyboardThemesRepository stays uninitialized and every
     * method throws on first access.
     */
    private constructor() {
        val repositoryComponent = DiComponents.appComponent
        if (repositoryComponent != null) {
            this.keyboardThemesRepository =
                (repositoryComponent as RepositoryComponent).keyboardThemesRepository.get()
        }
    }

    /**
     * The default limit of Int.MAX_VALUE effectively means no limit; the limit is applied before
     * sorting.
     */
    fun getAllKeyboardThemes(limit: Int = Int.MAX_VALUE): List<KeyboardTheme> {
        assertNotMainThread()
        val repo = keyboardThemesRepository
        // Entities with a null json or JSON that fails to parse are skipped, so the result may
        // hold fewer than limit themes.
        return repo.proxy.database.keyboardThemeDao().findThemes(limit)
            .mapNotNull { entity ->
                entity.json?.let { themeUid ->
                    repo.themeAdapter.fromJson(themeUid)?.toKeyboardTheme()
                }
            }
            .sortedWith(KeyboardThemeComparator())
    }

    fun getKeyboardTheme(uid: String): KeyboardTheme? {
        assertNotMainThread()
        val repo = keyboardThemesRepository
        // Returns null when the row is missing, its json is null, or its JSON does not parse.
        return repo.proxy.database.keyboardThemeDao().findByUid(uid)
            ?.json
            ?.let { themeUid -> repo.themeAdapter.fromJson(themeUid)?.toKeyboardTheme() }
    }

    companion object {
        internal fun create(): MochaSdkKeyboardThemes = MochaSdkKeyboardThemes()
    }
}
