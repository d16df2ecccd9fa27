/*
 * Wraps a SearchFormBinder and offers the calls that BaseSearchPresenter makes on its active
 * holder: showing items or the empty state, showing or hiding the clear icon, showing the back
 * icon, clearing text and releasing views. Subclasses supply the list and show/pause steps.
 */
package app.keyboard.vibes

import android.graphics.drawable.Drawable
import android.view.View
import com.calsara.wrc.keyboard.R
import themeitems.SelectableItem

abstract class SearchStateController<V>(val binding: SearchFormBinder<V>) {
    open fun setSections(sections: List<SelectableItem>) = binding.submitSections(sections)

    open fun hideClearButton() {
        // Here the clear button is the searchIcon view, which setupViews gave the clear icon.
        binding.binding.searchIcon?.visibility = View.GONE
    }

    open fun showBackButton() {
        binding.binding.searchClear.setImageDrawable(
            binding.styleProvider.getThemeResources().kb_search_active_focused_header_back_icon
                .getValue(R.drawable.mocha_kb_search_active_focused_header_back_icon),
        )
    }

    open fun showClearButton() {
        binding.binding.searchIcon?.visibility = View.VISIBLE
    }

    abstract fun showItems(items: List<V>)

    abstract fun showEmptyState(iconRes: Drawable, messageRes: Int, color: Int)

    open fun clearText() {
        binding.binding.searchInput.setText(null)
    }

    abstract fun prepareView()

    abstract fun pauseSearch()

    abstract fun onShow()

    /**
     * Undoes setupViews' hover binding by unbinding the root, then commits pending input.
     */
    open fun releaseResources() = with(binding) {
        keyboardBinder.hideAll()
        keyboardBinder.unbindView(binding.root)
        keyboardBinder.hidePanel()
        keyboardBinder.animateIn()
        dismissDispatcher.commitPending()
    }
}
