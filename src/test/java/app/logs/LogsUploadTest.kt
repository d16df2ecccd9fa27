package app.logs

import android.app.Application
import app.events2.Mapper
import app.logging2.Logger
import config.Config
import intake.IntakeServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

// This runs under a plain Application: what it tests needs nothing that CalsaraApplication starts.
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class LogsUploadTest {

    @Test
    fun loggedErrorIsStoredThenUploadedToTheIntake() {
        val intake = IntakeServer.start()
        System.setProperty("calsara.url.logs", intake.url())
        try {
            val keepAll = object : Mapper<c5.a_2> {
                override fun map(observable: c5.a_2) = observable
            }
            LogsFeature.initialize(RuntimeEnvironment.getApplication(), Config.Options.Logs("unused", keepAll))

            Logger.Builder().build().logError("disk full", attributes = mapOf("free_mb" to 0))
            // The event is written on the storage executor; wait for it before uploading.
            a4.a_2.a().submit {}.get()
            LogsFeature.uploadStoredBatches()

            assertEquals(1, intake.received().size)
            val upload = intake.received()[0]
            assertEquals("/api/v2/logs", upload.path)
            assertTrue(upload.body, upload.body.startsWith("[") && upload.body.contains("\"message\":\"disk full\""))
            // An uploaded batch is deleted, so nothing is sent twice.
            LogsFeature.uploadStoredBatches()
            assertEquals(1, intake.received().size)
        } finally {
            System.clearProperty("calsara.url.logs")
            intake.stop()
        }
    }
}
