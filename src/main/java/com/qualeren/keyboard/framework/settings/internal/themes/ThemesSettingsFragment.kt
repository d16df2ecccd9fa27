/*
 * Shows the theme list as a grid and passes clicks to an injected presenter, which sends lists
 * back through setData and asks for the picker dialog through showPicker. The presenter is
 * attached once the view exists, asked to refresh its selection on every start, and detached when
 * the view is destroyed. Entries whose adapter view type is 0 fill a whole row. The span lookup
 * and the spacing decoration use the same test, so their layouts match.
 */
package com.qualeren.keyboard.framework.settings.internal.themes

import app.analytics2.AnalyticsTracker
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsThemesBinding
import com.qualeren.keyboard.inputmethod.latin.settings.Titled
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import keyboard.theme.DrawableFactory
import markers.Injectable
import app.download.ThemeDiffCallback
import app.download.ThemeItem
import app.download.ThemeListAdapter as ThemesAdapter
import app.download.ThemeListEntry
import app.download.ThemePresenter
import app.download.ThemeView as ThemesSettingsView
import javax.inject.Inject
import mivilor.ui.ThemePickerDialog

@Keep
class ThemesSettingsFragment : Fragment(), ThemesSettingsView, Injectable, Titled, HasAndroidInjector {

    companion object {
        const val ID = "id"
    }

    @Inject
    lateinit var presenter: ThemePresenter

    @Inject
    lateinit var drawableFactory: DrawableFactory

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var dispatchingAndroidInjector: AndroidInjector<Any>

    /**
     * The adapter and binding are first assigned in onCreateView, so setData and the span lookup
     * depend on the view having been created.
     */
    private var themesAdapter: ThemesAdapter by AutoClearedValue(this)

    private var binding: MochaSettingsThemesBinding by AutoClearedValue(this)

    @SuppressLint("ResourceType")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MochaSettingsThemesBinding.inflate(inflater, container, false)
        with(binding.recyclerView) {
            // Clicks go straight to the presenter through a bound method reference.
            themesAdapter = ThemesAdapter(
                context, presenter::onThemeClicked, drawableFactory
            )
            adapter = themesAdapter
            // The column count comes from a resource, so it can vary by configuration. The span
            // lookup and the spacing decoration both use it.
            val numberOfColumns = resources.getInteger(R.integer.mocha_themes_settings_columns_count)
            val layoutManager = GridLayoutManager(context, numberOfColumns)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Items of view type 0 span the whole row.
                    return if (position < themesAdapter.items.size && themesAdapter.getItemViewType(position) == 0) {
                        numberOfColumns
                    } else {
                        1
                    }
                }
            }
            val padding = resources.getDimensionPixelSize(R.dimen.mocha_settings_theme_padding)
            // The decoration gets the same full-row test as the span lookup, so both agree on
            // which rows are full width.
            addItemDecoration(GridSpacingDecoration(numberOfColumns, padding) { position ->
                position < themesAdapter.items.size && themesAdapter.getItemViewType(position) == 0
            })
            this.layoutManager = layoutManager
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with attach in onViewCreated, so the presenter holds this view only while the
        // fragment's views exist.
        presenter.detach()
    }

    override fun onStart() {
        super.onStart()
        // Asks the presenter to refresh the selection each time the fragment starts, not only on
        // first creation.
        presenter.refreshSelection()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)

    }

    override fun setData(data: List<ThemeListEntry>) {
        val oldItems = themesAdapter.items
        // The diff is computed against the old list before the adapter's list is replaced. It is
        // dispatched afterwards, so the adapter reports individual inserts, removals, moves and
        // changes instead of a full rebind.
        val diffResult = DiffUtil.calculateDiff(ThemeDiffCallback(oldItems, data))
        // The entries are copied into a new list, so the adapter does not hold the caller's list
        // object.
        val items: MutableList<ThemeListEntry> = ArrayList()
        items.addAll(data)
        themesAdapter.items = items
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(themesAdapter))
    }

    override fun showDownloadableThemesFailedError() {
        TODO("Not yet implemented")
    }

    override fun getTitle(): String {
        return getString(R.string.mocha_settings_screen_theme)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        // Hands out the injected dispatching injector to objects that look it up through this
        // fragment.
        return dispatchingAndroidInjector
    }

    override fun showPicker(themeView: ThemeItem) {
        // Skips the dialog when the fragment is not visible, for example while it is hidden or not
        // added.
        if (!isVisible) return

        val themeId = themeView.theme.id

        val dialog = ThemePickerDialog()
        val args = Bundle()
        args.putString("theme_id", themeId)
        dialog.arguments = args
        // Tells the presenter the picker is closed whenever the dialog is dismissed.
        dialog.dismissListener = {
           presenter.setPickerShowing(false)
        }

        // Shown through the child fragment manager, so the dialog belongs to this fragment. No tag
        // is given.
        dialog.show(childFragmentManager, null)
    }

    /**
     * Splits one spacing value across the columns so each gap between neighbouring cells totals
     * spacing and the outer left and right edges get none. With spacing 12 and 3 columns: span 0
     * gets left 0 and right 8, span 1 gets 4 and 4, and span 2 gets 8 and 0. Integer division
     * keeps the totals whole: with spacing 10, the rights are 7, 4, 0 and the lefts 0, 3, 6.
     */
    class GridSpacingDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val isFullSpan: (position: Int) -> Boolean
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // A view with no adapter position, such as one being removed, gets no offsets.
            if (position == -1) {
                return
            }
            if (isFullSpan(position)) {
                (view.layoutParams as RecyclerView.LayoutParams).isItemRemoved
                // Full-row items get zero offsets on every side.
                outRect.set(0, 0, 0, 0)
                return
            }
            val spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
            var nextFullSpanIndex = false
            // Scans from the next position to one past this row's last column. With 3 columns, an
            // item at position 4 with span index 1 checks positions 5 and 6.
            for (subsequentItemIndex in position + 1..position + spanCount - spanIndex) {
                if (isFullSpan(subsequentItemIndex)) {
                    nextFullSpanIndex = true
                    break
                }
            }
            outRect.left = spacing * spanIndex / spanCount
            outRect.right =  spacing - (spanIndex + 1) * spacing / spanCount
            // Bottom spacing is dropped when a full-row item falls in that range, so no gap is
            // added just above it.
            if (!nextFullSpanIndex) {
                outRect.bottom = spacing
            }
        }
    }
}
