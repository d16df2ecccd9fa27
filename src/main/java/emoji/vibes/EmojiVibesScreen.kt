package emoji.vibes

import app.events.ImeActions
import app.events.LifecycleRegistry
import app.events.ViewPresenter
import app.keyboard.vibes.BaseSearchPresenter
import app.keyboard.vibes.VibesBaseController
import com.calsara.wrc.keyboard.R

/**
 * The emoji button: a tap opens the emoji panel, whose presenter is built on first use.
 */
class EmojiVibesScreen(
    editor: ImeActions,
    presenter: dagger.Lazy<BaseSearchPresenter<EmojiRepository.Emoji, EmojiView>>,
    navigator: ViewPresenter,
    lifecycle: LifecycleRegistry,
) : VibesBaseController<EmojiRepository.Emoji, EmojiView>(editor, presenter, navigator, lifecycle) {
    init {
        pageIndex = R.drawable.mocha_vibes_emoji_category_people
        pageCount = R.string.mocha_vibes_emoji_label
        title = "emoji"
        cancelActions()
    }
}
