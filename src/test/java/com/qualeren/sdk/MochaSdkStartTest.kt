/*
 * Starts the SDK inside a plain Application and checks three things: that it builds its
 * components, that it enqueues WorkManager work, and that it serves config properties. WorkManager
 * is initialized first when needed, and MochaSdk.start is then called with a campaign config.
 * Next, a config containing implementation_config is parsed with the framework's Moshi and stored
 * in its preferences, and Properties reads it back. The NoNativeLibraries shadow turns
 * ReLinkerInstance.loadLibrary into a no-op, and the relinker package is instrumented so that the
 * shadow applies.
 */
package com.qualeren.sdk

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.getkeepsafe.relinker.ReLinker
import com.getkeepsafe.relinker.ReLinkerInstance
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.api.response.ApiClientConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

// Robolectric cannot load requery's native library, which DatabaseProvider loads; the test skips the library
// load (the SDK's encrypted preferences use the in-memory keystore of start.MemoryKeyStore).
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [MochaSdkStartTest.NoNativeLibraries::class],
    instrumentedPackages = ["com.getkeepsafe.relinker"],
)
class MochaSdkStartTest {

    @Test
    fun startBuildsTheSdkSchedulesEventTrackingAndAnswersProperties() {
        val context = RuntimeEnvironment.getApplication()
        // CalsaraApplication hands WorkManager its configuration on demand; a plain Application does not.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())

        MochaSdk.start(context, MochaSdkConfig("campaign-1", installVariant = "test"))

        // Read after start, which builds the framework components.
        val framework = DiComponents.framework
        // The parsed config is stored directly in preferences, so the properties checked below
        // come from this JSON.
        framework.preferences().config = framework.moshi().adapter(ApiClientConfig::class.java)
            .fromJson("""{"implementation_config": {"greeting": "hi", "tabs": ["a", "b"]}}""")
        val properties = MochaSdk.Properties()
        assertEquals("hi", properties.getProperty("greeting"))
        assertEquals(listOf("a", "b"), properties.getListProperty("tabs"))
        // The property names come back in the order of the JSON keys.
        assertEquals(listOf("greeting", "tabs"), properties.getConfigProperties())
        // Only ENQUEUED work is queried; at least one such entry shows that start scheduled work.
        val enqueued = WorkManager.getInstance(context)
            .getWorkInfos(WorkQuery.fromStates(listOf(WorkInfo.State.ENQUEUED))).get()
        assertFalse(enqueued.isEmpty())
    }

    @Implements(ReLinkerInstance::class)
    class NoNativeLibraries {
        @Implementation
        fun loadLibrary(context: Context, library: String, version: String?, listener: ReLinker.LoadListener?) {
        }
    }
}
