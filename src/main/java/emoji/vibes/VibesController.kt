package emoji.vibes

import app.analytics2.AnalyticsProperties
import app.events.ImeActions
import io.reactivex.rxjava3.core.Completable

class VibesController(
    private val editor: ImeActions,
    private val repo: EmojiRepository,
    private val keyboardAnalytics: AnalyticsProperties
) {

    /**
     * Holds the currently chosen vibe; null when nothing is selected.
     */
    private var selection: EmojiView? = null

    /**
     * Types the emoji into the editor now; the returned step records it as recently used.
     */
    fun send(emoji: EmojiView): Completable {
        selection = emoji
        editor.commitText(emoji.emoji.label)
        return repo.saveRecent(emoji.emoji)
    }
}
