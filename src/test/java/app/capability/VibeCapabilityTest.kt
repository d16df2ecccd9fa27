/*
 * Checks how the sticker and GIF filters turn an editor's declared content MIME types into formats
 * to commit and formats to fall back to sharing. Each filter's resolve reads an EditorInfo built
 * by editor. The GIF filter's find then picks which of a vibe's formats matches a given format
 * list.
 */
package app.capability

import android.app.Application
import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.core.view.inputmethod.EditorInfoCompat
import app.vibes.VibesRepository
import app.vibes3.GifMediaFilter
import app.vibes4.StickerMimeFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Which formats the GIF and sticker panels commit into an editor and which they only share.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VibeCapabilityTest {

    /**
     * Builds a plain-text EditorInfo that declares the given content MIME types through
     * EditorInfoCompat. With no arguments it declares an empty list.
     */
    private fun editor(vararg mimeTypes: String) = EditorInfo().apply {
        inputType = InputType.TYPE_CLASS_TEXT
        EditorInfoCompat.setContentMimeTypes(this, arrayOf(*mimeTypes))
    }

    @Test
    fun editorTypesAreCommittedTheRestShared() {
        val context = RuntimeEnvironment.getApplication()
        // An editor that accepts only the sticker-specific WebP type gets plain WebP as its
        // committed format. WebP and PNG remain for sharing.
        val stickers = StickerMimeFilter(context).resolve(editor("image/webp.wasticker"))!!
        assertEquals(listOf("image/webp"), stickers.preferredFormats)
        assertEquals(listOf("image/webp", "image/png"), stickers.fallbackFormats)

        // With a wildcard image type, find picks the GIF from the preferred list and the looping
        // MP4 from the fallback list.
        val gifs = GifMediaFilter(context).resolve(editor("image/*"))!!
        val mp4 = VibesRepository.Vibe2.Format("video/x.looping_mp4", "u1", 2, 1, false)
        val gif = VibesRepository.Vibe2.Format("image/gif", "u2", 2, 1, false)
        assertEquals(gif, gifs.find(gifs.preferredFormats, listOf(mp4, gif)))
        assertEquals(mp4, gifs.find(gifs.fallbackFormats, listOf(mp4, gif)))

        // A bare EditorInfo declares no content types, so resolve gives null.
        assertNull(GifMediaFilter(context).resolve(EditorInfo()))
    }
}
