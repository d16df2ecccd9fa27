/*
 * Adapts PackPresenter calls onto the shared VibesScreen handler and its expandable list. The
 * caller must supply the presenter, sink and view-type params through attachView, attachSink and
 * showThemeState before calling prepareView or showItems, since both read those lateinit fields.
 * prepareView in turn sets expandableRecyclerView, which setEnabled and getRecyclerView need. The
 * adapter and layout manager are created lazily on the first showItems and keep the span count
 * read at that time.
 */
package app.vibes2

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.di2.PackPresenter
import app.di2.PackView
import app.di2.ThemeSink
import app.events.KeyboardViewController
import app.keyboard.vibes.VibesSearchPortraitController
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView

class VibesScreen2(
    private val context: Context,
    private val viewsHandler: KeyboardViewController,
    private val adapterFactory: VibesAdapter3.AdapterDependencies,
    private val genericVibesScreenViewHandler: VibesScreen
) : VibesSearchPortraitController<VibeItem>(viewsHandler, genericVibesScreenViewHandler), PackPresenter {

    lateinit var expandableRecyclerView: ExpandableRecyclerView
    override fun getRecyclerView() = expandableRecyclerView
    lateinit var vibeViewTypeParams: VibeViewTypeParams
    lateinit var presenter: PackView<VibeItem>
    lateinit var vibePresenter: ThemeSink
    /**
     * Built only once: the bound callbacks capture the presenter and sink held at that moment, and
     * later showThemeState calls do not change the column count.
     */
    private val vibesAdapter by lazy {
        val columnCount = context.resources.getInteger(vibeViewTypeParams.portraitSpanCountResource)

        VibesAdapter3(
            adapterFactory.onClickAnimator,
            onVibePressed = presenter::selectItem,
            onVibeLongPressed = vibePresenter::onVibeLongPressed,
            adapterFactory.styles,
            columnCount
        )
    }
    /**
     * Uses the same span count resource as the adapter, so the adapter's column width matches the
     * number of columns laid out.
     */
    private val layoutManager by lazy {
        ExpandableRecyclerView.ControlScrollStaggeredGridLayoutManager(
            context.resources.getInteger(vibeViewTypeParams.portraitSpanCountResource),
            StaggeredGridLayoutManager.VERTICAL
        )
    }

    init {
        genericVibesScreenViewHandler.binding.expandableList.also {
            // Every touch reaching the list calls presenter.onStart, and returning false leaves
            // the event to scrolling and to the children. A touch before attachView would reach an
            // unset presenter.
            it.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    presenter.onStart()
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    presenter.onStart()
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                    // Purposely Empty
                }
            })
        }
        genericVibesScreenViewHandler.fullScreenPreviewBinding.root.setOnClickListener { genericVibesScreenViewHandler.getTouchAction().invoke() }
    }

    override fun attachView(view: PackView<VibeItem>) {
        presenter = view
    }

    override fun showTheme(item: VibeItem) {
        genericVibesScreenViewHandler.showFullScreenPreview(item)
    }

    override fun showThemeState(params: VibeViewTypeParams) {
        vibeViewTypeParams = params
    }

    override fun attachSink(sink: ThemeSink) {
        vibePresenter = sink
    }

    override fun setEnabled(enabled: Boolean) {
        // The list is collapsed whatever the value of enabled.
        expandableRecyclerView.setExpandedState(false)
        genericVibesScreenViewHandler.updateErrorState(enabled)
    }

    override fun prepareView() {
        // These are copied first so that the handler holds them when setupViews runs.
        genericVibesScreenViewHandler.vibeViewTypeParams = vibeViewTypeParams
        genericVibesScreenViewHandler.presenter = presenter

        genericVibesScreenViewHandler.setupViews()

        genericVibesScreenViewHandler.binding.expandableList.also { recycle ->
            recycle.bindViewsHandler(viewsHandler, presenter::onExpanded, presenter::onMinimized)
            // From here on, getRecyclerView and setEnabled can be used.
            expandableRecyclerView = recycle
        }
    }

    override fun showEmptyState(icon: Drawable, titleRes: Int, subtitleRes: Int) {
        genericVibesScreenViewHandler.bindAdapter(
            genericVibesScreenViewHandler.binding.expandableList, icon, titleRes, subtitleRes
        )
    }

    override fun showItems(vibes: List<VibeItem>) {
        // The first call creates the lazy adapter and layout manager, so the params, presenter and
        // sink must already be set.
        genericVibesScreenViewHandler.setupVibes(
            vibes, genericVibesScreenViewHandler.binding.expandableList, vibesAdapter, layoutManager
        )
    }
}
