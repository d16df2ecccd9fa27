/*
 * Downloads a theme archive, checks its SHA-256 digest and unpacks it into a per-theme folder
 * under a private themes directory, then reads files back from there. installTheme reports
 * progress as a fraction: up to 0.9 during the download and 0.95 after the digest check. When the
 * download or the unpacking fails, the theme folder is removed and an exception is thrown.
 */
package app.themes

import android.content.Context
import app.keyboard.support.AppLog
import com.qualeren.keyboard.utils.StreamDigest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.zip.ZipInputStream
import kotlin.math.min

class ThemeStorage(
    context: Context,
) {
    val themesDir: File = context.getDir("themes", Context.MODE_PRIVATE)

    fun installTheme(themeId: String, url: String, sha256: String, onProgress: (Float) -> Unit) {
        // Any earlier install with the same id is removed first, so the new folder starts empty.
        getThemeDir(themeId).deleteRecursively() // cleanup just in case

        val themeDir = getThemeDir(themeId)
        themeDir.mkdir()

        val url = URL(url)
        val urlConnection = url.openConnection()
        urlConnection.readTimeout = 30_000
        urlConnection.connectTimeout = 5_000

        val themeZipFile = File(themeDir, "theme.zip")
        themeZipFile.delete()

        val tries = 3
        var downloaded = false
        var lastException: Throwable? = null

        // IO failures end the attempts; other errors are logged and retried
        for (attempt in 0 until tries) {
            try {
                var fileSize = urlConnection.contentLength
                // When the server sends no length, 3 MiB is assumed so that progress can still be
                // computed.
                if (fileSize == -1) fileSize = 3 * 1024 * 1024

                urlConnection.getInputStream().buffered().use { input ->
                    input.available()
                    FileOutputStream(themeZipFile).use { output ->
                        var transferred = 0L
                        val DEFAULT_BUFFER_SIZE = 8192
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        var read = input.read(buffer)
                        while (read >= 0) {
                            output.write(buffer, 0, read)
                            transferred += read
                            read = input.read(buffer)

                            // With fileSize 3145728 and 1572864 bytes transferred, progress is 0.5
                            // times 0.9, giving 0.45; min keeps the value at or below 0.9 when
                            // more bytes arrive than expected.
                            onProgress(min(transferred.toInt(), fileSize).toFloat() / fileSize * 0.9f)
                        }
                    }
                }

                downloaded = true
                break
            } catch (e: Throwable) {
                when (e) {
                    is InterruptedException, is IOException -> break
                }
                AppLog.error(e)
                lastException = e
            }
        }

        if (!downloaded) {
            themeDir.deleteRecursively()
            // Rethrows the last logged error, or a generic one when the loop ended without
            // recording one, as happens on an IO failure.
            throw lastException ?: RuntimeException("Unable to download theme")
        }

        // The digests are compared as exact strings, so the expected value must match the form
        // that sha256Hex produces.
        val sha256Checksum = StreamDigest.sha256Hex(themeZipFile.inputStream().buffered())

        if (sha256 != sha256Checksum) {
            throw RuntimeException("Checksums don't match: $sha256 != $sha256Checksum")
        }

        onProgress(0.95f)

        try {
            themeZipFile.inputStream().buffered().let { ZipInputStream(it) }.use { zis ->
                val themeDirPath = themeDir.canonicalPath
                var zipEntry = zis.nextEntry
                while (zipEntry != null) {
                    val file = File(themeDir, zipEntry.name)
                    // Entries must stay inside the theme directory
                    val filePath = file.canonicalPath
                    // For example, an entry named ../other/a.png resolves into a sibling folder
                    // and is rejected; appending the separator also stops a sibling such as
                    // theme1x from passing for theme1.
                    if (filePath != themeDirPath && !filePath.startsWith(themeDirPath + File.separator)) {
                        throw IOException("Zip entry is outside of the theme directory: ${zipEntry.name}")
                    }
                    if (zipEntry.isDirectory) {
                        file.mkdirs()
                    } else {
                        file.parentFile?.mkdirs()
                        file.outputStream().use { zis.copyTo(it) }
                    }
                    zipEntry = zis.nextEntry
                }
            }
            // The archive is deleted only after a full unpack, which leaves just the extracted
            // files.
            themeZipFile.delete()
        } catch (e: Throwable) {
            themeDir.deleteRecursively()
            throw RuntimeException("Unable to unpack theme, check if zip is correct", e)
        }
    }

    fun openThemeFile(themeId: String, fileName: String): InputStream {
        // Callers own the returned stream and must close it; a missing file fails as soon as the
        // stream is opened.
        return File(getThemeDir(themeId), fileName).inputStream().buffered()
    }

    fun readThemeText(themeId: String, fileName: String): String {
        return openThemeFile(themeId, fileName).bufferedReader().use { it.readText() }
    }

    fun getThemeDir(themeId: String) = File(themesDir, themeId)
}
