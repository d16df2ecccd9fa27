/*
 * Drives the landscape emoji search bar and results grid, routing clicks and focus on the search
 * widgets to the presenter. setCallback must come before any listener fires and before prepareView
 * or createItemAdapter, because each of them reads the lateinit presenter. The item adapter and a
 * horizontal grid layout manager are handed to the base controller when it asks for them. The
 * expanded flag is only stored and returned for the base controller.
 */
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

class LandscapeVibesSearchView(
    context: Context,
    viewsHandler: KeyboardViewController,
    private val genericEmojiScreenViewHandler: EmojiKeyboardView,
    private val adapterFactory: EmojiAdapter.EmojiAdapterFactory,
    vibesStyles: ErrorBarSkeletonProvider,
    backgroundStyles: KeyboardBackgroundStyles
) : VibesLandSearchController<EmojiView>(viewsHandler, genericEmojiScreenViewHandler, context, vibesStyles, backgroundStyles),
    PackCallbackRegistry {

    /**
     * Reading this before setCallback throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: PackView<EmojiView>
    /**
     * Starts false until the base controller calls setSearchActive.
     */
    private var expanded: Boolean = false
    /**
     * Lazy so the adapter is built only after setCallback, since the item callback captures the
     * presenter at creation.
     */
    private val adapter by lazy {
        adapterFactory.let {
            EmojiAdapter(
                animator = it.animator,
                vibePressedFunction = presenter::selectItem)
        }
    }

    /**
     * The listeners are installed during construction but only read the presenter when they fire.
     */
    init {
        searchBinding.apply {
            back.setOnClickListener { presenter.onClose() }
            // Only gaining focus opens the search; losing focus does nothing.
            search.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) presenter.onOpen() }
            clear.setOnClickListener { presenter.onClearText() }
            search.setOnClickListener { onSearchClick() }
        }
    }

    fun onSearchClick() {
        presenter.onStart()
    }

    override fun setCallback(callback: PackView<EmojiView>) {
        this.presenter = callback
    }

    /**
     * The shared view needs the presenter before setupViews runs.
     */
    override fun prepareView() {
        genericEmojiScreenViewHandler.presenter = presenter
        genericEmojiScreenViewHandler.setupViews()
    }

    /**
     * Returns a layout manager despite the name: a horizontal grid whose span count comes from an
     * integer resource.
     */
    override fun createAdapter(): RecyclerView.LayoutManager {
        return ExpandableRecyclerView.ControlScrollGridLayoutManager(
            context,
            context.resources.getInteger(R.integer.mocha_vibes_emoji_horizontal_span),RecyclerView.HORIZONTAL,false)}

    /**
     * The first call triggers the lazy build, so it must follow setCallback.
     */
    override fun createItemAdapter(): VibesAdapter<EmojiView, *> {
        return adapter
    }

    override fun isSearchActive(): Boolean {
       return expanded
    }

    override fun setSearchActive(e: Boolean) {
         // Only records the value; nothing else reacts to it here.
         expanded = e
    }
}
