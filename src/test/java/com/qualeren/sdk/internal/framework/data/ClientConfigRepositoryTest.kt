/*
 * Checks what ClientConfigRepository gives from a config stored in Preferences. That covers the
 * campaign id from its constructor, channel names from campaign_ids with a fallback, the search
 * switch, the implementation properties and lists, and the locale it stores. The config is parsed
 * with Moshi and stored before the repository is built.
 */
package com.qualeren.sdk.internal.framework.data

import android.app.Application
import android.content.Context
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import com.qualeren.sdk.internal.framework.api.response.ApiImplementationConfigAdapter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The SDK keeps these preferences encrypted; the Android keystore that needs is absent under
// Robolectric, so the same Preferences run on a plain file here.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClientConfigRepositoryTest {

    @Test
    fun storedConfigGivesChannelsSearchSettingsAndProperties() {
        val context = RuntimeEnvironment.getApplication()
        // Registers the adapter for ApiImplementationConfig, the type that the properties and
        // lists below are read from.
        val moshi = Moshi.Builder()
            .add(ApiClientConfig.ApiImplementationConfig::class.java, ApiImplementationConfigAdapter())
            .build()
        val preferences = Preferences(moshi, context.getSharedPreferences("mocha_preferences", Context.MODE_PRIVATE))
        // trimMargin drops each line's leading margin and its |, leaving plain JSON.
        preferences.config = moshi.adapter(ApiClientConfig::class.java).fromJson(
            """{"campaign_ids": {"main": "c-main", "monetisation": "c-shop"},
               |"search_config": {"fts_search": false},
               |"implementation_config": {"greeting": "hi", "tabs": ["a", "b"]}}""".trimMargin()
        )

        val repository = ClientConfigRepository(preferences, "c-root", PreferenceStorage(context, preferences))

        // The campaign id is the constructor's c-root, not an entry of campaign_ids.
        assertEquals("c-root", repository.getClientConfig().campaignId)
        assertEquals("c-shop", repository.getChannelName("monetisation"))
        // A channel missing from campaign_ids falls back to the main entry, c-main.
        assertEquals("c-main", repository.getChannelName("unknown"))
        // fts_search set to false leaves the default search channel disabled.
        assertFalse(repository.getClientConfig().isEnabled(SearchChannel.defaultChannel))
        // What MochaSdkProperties.getProperty and getListProperty read.
        val implementation = preferences.config?.implementationConfig
        assertEquals("hi", implementation?.properties?.get("greeting"))
        assertEquals(listOf("a", "b"), implementation?.lists?.get("tabs"))
        // The detected locale is kept for later loads.
        assertEquals(repository.getClientConfig().localeTag, preferences.userLocale.get())
    }
}
