package app.logs

import app.logging2.Logger
import app.tracing.TracingFeatureFactory
import intake.IntakeServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Runs under the manifest's Application, whose tracking plugin starts the logs and tracing features;
// their intake is pointed at the local replacement before the Application starts.
@RunWith(RobolectricTestRunner::class)
class LogsUploadTest {

    companion object {
        private lateinit var intake: IntakeServer

        @JvmStatic
        @BeforeClass
        fun startIntake() {
            intake = IntakeServer.start()
            System.setProperty("calsara.url.logs", intake.url())
            System.setProperty("calsara.url.spans", intake.url())
        }

        @JvmStatic
        @AfterClass
        fun stopIntake() {
            System.clearProperty("calsara.url.logs")
            System.clearProperty("calsara.url.spans")
            intake.stop()
        }
    }

    @Test
    fun loggedErrorsAndSpansAreStoredThenUploadedToTheIntake() {
        Logger.Builder().build().logError("disk full", attributes = mapOf("free_mb" to 0))
        @Suppress("UNCHECKED_CAST")
        (TracingFeatureFactory.persistenceStrategy.getWriter() as h4.c_2<Any>).a("span:open_keyboard")
        // Events are written on the storage executor; wait for them before uploading.
        a4.a_2.a().submit {}.get()
        LogsFeature.uploadStoredBatches()
        TracingFeatureFactory.uploadStoredBatches()

        val uploads = intake.received().associateBy { it.path }
        assertEquals(2, intake.received().size)
        val logs = uploads.getValue("/api/v2/logs").body
        assertTrue(logs, logs.startsWith("[") && logs.contains("\"message\":\"disk full\""))
        assertEquals("span:open_keyboard", uploads.getValue("/api/v2/spans").body.trim())
        // An uploaded batch is deleted, so nothing is sent twice.
        LogsFeature.uploadStoredBatches()
        TracingFeatureFactory.uploadStoredBatches()
        assertEquals(2, intake.received().size)
    }
}
