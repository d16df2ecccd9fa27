/*
 * Checks ThemeStorage.installTheme, which takes a theme zip from a URL, compares it with a SHA-256
 * hex digest and unpacks it into the theme's directory. Each test serves an archive holding only
 * theme.json from a local FileServer and stops the server in its finally block. The checks cover
 * the unpacked text, the removed zip, the reported progress and a failed checksum.
 */
package app.themes

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

// These run under a plain Application: what it tests needs nothing that CalsaraApplication starts.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeStorageTest {
    private val themeJson = """{"id":"night","styles":{}}"""

    private fun archive(): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use {
            it.putNextEntry(ZipEntry("theme.json"))
            it.write(themeJson.toByteArray())
            it.closeEntry()
        }
        return bytes.toByteArray()
    }

    /**
     * Lowercase hex with two digits per byte, so the 32-byte digest becomes 64 characters.
     */
    private fun sha256(bytes: ByteArray) =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    @Test
    fun downloadedThemeIsVerifiedAndUnpacked() {
        val server = FileServer()
        try {
            val zip = archive()
            val url = server.put("/themes/night.zip", zip)
            val storage = ThemeStorage(RuntimeEnvironment.getApplication())
            val progress = mutableListOf<Float>()

            // Each progress value the install reports is collected, so the last one can be
            // checked.
            storage.installTheme("night", url, sha256(zip)) { progress.add(it) }

            assertEquals(themeJson, storage.readThemeText("night", "theme.json"))
            // The downloaded theme.zip is removed once unpacked, and only the extracted files
            // remain.
            assertFalse(storage.getThemeDir("night").resolve("theme.zip").exists())
            // The last progress value reported is 0.95, not 1.
            assertEquals(0.95f, progress.last())
        } finally {
            server.stop()
        }
    }

    @Test
    fun checksumMismatchFailsTheInstall() {
        val server = FileServer()
        try {
            val url = server.put("/themes/night.zip", archive())
            val storage = ThemeStorage(RuntimeEnvironment.getApplication())

            // A digest of the right length other than the archive's. runCatching keeps the thrown
            // exception for the checks below.
            val failure = runCatching { storage.installTheme("night", url, "0".repeat(64)) {} }.exceptionOrNull()

            assertTrue(failure!!.message!!.startsWith("Checksums don't match"))
            // A failed check leaves no theme.json in the theme's directory.
            assertFalse(storage.getThemeDir("night").resolve("theme.json").exists())
        } finally {
            server.stop()
        }
    }
}
