/*
 * Checks that a theme downloaded through the repository and the current built-in theme can each be
 * looked up by id. The test builds a one-entry zip in memory that holds a theme.json, hashes it
 * with SHA-256 to lowercase hex, and serves it from a local FileServer. It then blocks on
 * downloadTheme before querying observeTheme. The repository is built on the Robolectric
 * application over a DownloadableThemesRepository and a ComponentRegistry provider. The server is
 * stopped in finally, so a failing assertion still shuts it down.
 */
package app.themes2

import android.app.Application
import app.keyboard.support.SdkBridge
import app.themes.DownloadableThemesRepository
import app.themes.ThemeStorage
import javax.inject.Provider
import keyboard.theme.ComponentRegistry
import keyboard.theme.DownloadableTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import servers.FileServer
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

// This runs under a plain Application: what it tests needs nothing that CalsaraApplication starts.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimpleThemesRepositoryTest {

    @Test
    fun downloadedAndBuiltInThemesAreFoundById() {
        // use closes the ZipOutputStream before toByteArray, which writes the archive's central
        // directory, so the bytes form a complete zip.
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use {
                it.putNextEntry(ZipEntry("theme.json"))
                it.write("""{"id":"night","styles":{}}""".toByteArray())
                it.closeEntry()
            }
        }.toByteArray()
        // Each digest byte becomes two lowercase hex digits, giving 64 characters; bytes below 16
        // are zero-padded, so 0x0a becomes "0a".
        val sha256 = MessageDigest.getInstance("SHA-256").digest(zip).joinToString("") { "%02x".format(it) }
        val server = FileServer()
        try {
            val app = RuntimeEnvironment.getApplication()
            val repository = SimpleThemesRepository(
                app, DownloadableThemesRepository(app, ThemeStorage(app), SdkBridge(app)), Provider { ComponentRegistry },
            )
            val url = server.put("/themes/night.zip", zip)

            // blockingSubscribe holds the test until the download completes, so the lookup below
            // can see the stored theme; the hash passed is computed from the same bytes the server
            // returns.
            repository.downloadTheme(DownloadableTheme("night", "Night", url, sha256, "", 0, 0L)).blockingSubscribe()

            assertEquals("night", repository.observeTheme("night").blockingGet().id)
            // The current theme's id is read rather than written out, and the same lookup is then
            // checked for a theme that was never downloaded.
            val builtIn = repository.getCurrentTheme().id
            assertEquals(builtIn, repository.observeTheme(builtIn).blockingGet().id)
        } finally {
            server.stop()
        }
    }
}
