/*
 * Landscape search controller for vibes that hands most of its display work to a VibesScreen. The
 * presenter supplies itself through attachView, attachSink and showThemeState, and prepareView
 * copies those values into the screen before calling setupViews. The item adapter is built lazily
 * on the first createItemAdapter call.
 */
package app.vibes2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.theme.KeyboardBackgroundStyles
import app.di2.PackPresenter
import app.di2.PackView
import app.di2.ThemeSink
import app.events.KeyboardViewController
import app.keyboard.vibes.VibesLandSearchController
import app.providers.GridSpacingDecoration
import app.widgets.ErrorBarSkeletonProvider
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView

class VibesView(
    viewsHandler: KeyboardViewController,
    genericVibesScreenViewHandler: VibesScreen,
    context: Context,
    vibesStyles: ErrorBarSkeletonProvider,
    backgroundStyles: KeyboardBackgroundStyles,
    adapterFactory: VibesAdapter.VibeAdapterParams
) : VibesLandSearchController<VibeItem>(
    viewsHandler,
    genericVibesScreenViewHandler,
    context,
    vibesStyles,
    backgroundStyles
), PackPresenter {
    private var loading: Boolean = false
    private lateinit var vibeViewTypeParams: VibeViewTypeParams
    lateinit var presenter: PackView<VibeItem>
    private lateinit var vibePresenter: ThemeSink

    private val screenHandler: VibesScreen = genericVibesScreenViewHandler
    private val viewContext: Context = context
    private val adapterFactory: VibesAdapter.VibeAdapterParams = adapterFactory

    /**
     * presenter and vibePresenter are read when the adapter is first built, so attachView and
     * attachSink must run before the first createItemAdapter call, or the lateinit access throws.
     */
    private val adapterLazy: Lazy<VibesAdapter> = lazy {
        VibesAdapter(
            this.adapterFactory.onClickAnimator,
            presenter::selectItem,
            vibePresenter::onVibeLongPressed,
            this.adapterFactory.styles
        )
    }

    /**
     * Added once at construction, so repeated prepareView calls do not stack further spacing
     * decorations.
     */
    init {
        genericVibesScreenViewHandler.binding.expandableList.addItemDecoration(
            GridSpacingDecoration(
                context.resources.getDimensionPixelSize(R.dimen.mocha_vibes_spacing),
                3
            )
        )

        searchBinding.run {
            // The back and clear buttons share the ScreenClickListener class and differ only by
            // the index passed to it.
            back.setOnClickListener(ScreenClickListener(this@VibesView, 0))
            search.onFocusChangeListener = ScreenFocusListener(this@VibesView)
            clear.setOnClickListener(ScreenClickListener(this@VibesView, 1))
        }
    }

    override fun createItemAdapter(): app.keyboard.vibes.VibesAdapter<VibeItem, *> {
        return adapterLazy.value
    }

    /**
     * Returns whatever setSearchActive last stored, which is false until it is first called.
     */
    override fun isSearchActive(): Boolean {
        return loading
    }

    override fun setSearchActive(z: Boolean) {
        loading = z
    }

    override fun attachView(n1: PackView<VibeItem>) {
        presenter = n1
    }

    override fun showTheme(d0: VibeItem) {
        screenHandler.showFullScreenPreview(d0)
    }

    override fun showThemeState(m1: VibeViewTypeParams) {
        this.vibeViewTypeParams = m1
    }

    override fun attachSink(o1: ThemeSink) {
        vibePresenter = o1
    }

    /**
     * Pauses search before passing the flag on to the screen's error state.
     */
    override fun setEnabled(z: Boolean) {
        pauseSearch()
        screenHandler.updateErrorState(z)
    }


    /**
     * Needs showThemeState and attachView to have run first; otherwise the lateinit fields throw
     * here.
     */
    override fun prepareView() {
        screenHandler.vibeViewTypeParams = vibeViewTypeParams
        screenHandler.presenter = presenter
        screenHandler.setupViews()
    }


    override fun showEmptyState(drawable: Drawable, i: Int, i2: Int) {
        screenHandler.bindAdapter(screenHandler.binding.expandableList, drawable, i, i2)
    }

    /**
     * The returned layout manager scrolls its items horizontally.
     */
    override fun createAdapter(): RecyclerView.LayoutManager {
        return ExpandableRecyclerView.ControlScrollLinearLayoutManager(viewContext).apply {
            orientation = RecyclerView.HORIZONTAL
        }
    }
}
