package emoji.vibes

import app.analytics2.AnalyticsProperties
import app.events.ImeActions

internal class VibesController(
    private val editor: ImeActions,
    private val repo: EmojiRepositoryContract,
    private val keyboardAnalytics: AnalyticsProperties
) {

    /**
     * Holds the currently chosen vibe; null when nothing is selected.
     */
    private var selection: EmojiVibe? = null

}
