package emoji.vibes

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.di2.PackCallbackRegistry
import app.di2.PackView
import app.events.KeyboardViewController
import app.theme.KeyboardBackgroundStyles
import app.keyboard.vibes.VibesAdapter
import app.keyboard.vibes.VibesLandSearchController
import app.widgets.ErrorBarSkeletonProvider
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView

/**
 * Landscape search panel for emoji vibes; lays results out in a horizontal grid and forwards
 * search-field and button events to the presenter set through setCallback.
 */
internal class LandscapeVibesSearchView(
    context: Context,
    viewsHandler: KeyboardViewController,
    private val genericEmojiScreenViewHandler: EmojiScreenViewHandler,
    private val adapterFactory: EmojiAdapter.EmojiAdapterFactory,
    vibesStyles: ErrorBarSkeletonProvider,
    backgroundStyles: KeyboardBackgroundStyles
) : VibesLandSearchController<EmojiVibe>(viewsHandler, genericEmojiScreenViewHandler, context, vibesStyles, backgroundStyles),
    PackCallbackRegistry<EmojiVibe> {

    /**
     * Must be set by setCallback before any listener fires, prepareView runs or the adapter is
     * first read, or access throws.
     */
    private lateinit var presenter: PackView<EmojiVibe>
    private val context = context
    private var expanded: Boolean = false
    /**
     * Lazy so the adapter is built only after setCallback, since VibePressedFunction captures the
     * presenter at creation.
     */
    private val adapter by lazy {
        adapterFactory.let {
            EmojiAdapter(
                animator = it.animator,
                vibePressedFunction = VibePressedFunction(presenter))
        }
    }

    init {
        binding.apply {
            searchIconButton.setOnClickListener { presenter.onBack() }
            search.setOnFocusChangeListener { _, hasFocus -> presenter.onSearchFocusChanged(hasFocus) }
            searchClear.setOnClickListener { presenter.onClearSearch() }
            // Tapping the search field also reports start, in addition to the focus change above.
            search.setOnClickListener {
                presenter.onStart()
            }
        }
    }

    override fun setCallback(callback: PackView<EmojiVibe>) {
        this.presenter = callback
    }

    override fun prepareView() {
        // The shared screen handler gets the presenter before its own prepareView, which may rely
        // on it.
        genericEmojiScreenViewHandler.presenter = presenter
        genericEmojiScreenViewHandler.prepareView()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Span count comes from the same resource as the portrait grid, but here it counts rows
        // because scrolling is horizontal.
        return ExpandableRecyclerView.ControlScrollGridLayoutManager(
            context,
            context.resources.getInteger(R.integer.mocha_vibes_emoji_horizontal_span),RecyclerView.HORIZONTAL,false)}

    override fun getAdapter(): VibesAdapter<EmojiVibe, *> {
        return adapter
    }

    override fun isExpanded(): Boolean {
       return expanded
    }

    /**
     * Only stores the flag; no view is resized here.
     */
    override fun setExpanded(e: Boolean) {
         expanded = e
    }
}
