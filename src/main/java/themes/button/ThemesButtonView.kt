/*
 * Keyboard panel that shows the theme grid and its status bars, driven by a ThemePresenter.
 * setPresenter must run before showProgress, which mounts the panel, registers a lifecycle
 * observer and builds the adapter; showItems then depends on that adapter. hideProgress undoes the
 * mounting and the registration. Colours and drawables come from the current style set each time a
 * bar is shown, and a stop or configuration change rebinds the list so it picks up the new style
 * and layout.
 */
package themes.button

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activation.ui.ScreenClickListener
import app.events.KeyboardLifecycleCallbacks
import app.events.KeyboardViewController
import app.events.LifecycleRegistry
import app.themepicker.ThemePickerView
import com.calsara.wrc.keyboard.R
import keyboard.theme.DrawableFactory
import ne.KeyboardPanelBinding
import app.themes.ClientFactory
import themes.ListItem as ThemeListItem
import themes.ThemeState as ThemeView
import app.utils.layoutInflater
import app.utils.isTablet

class ThemesButtonView(
    context: Context,
    private val viewsHandler: KeyboardViewController,
    private val drawableFactory: DrawableFactory,
    private val lifecycleOwner: LifecycleRegistry,
    private val themePicker: ThemePickerView,
    private val styles: ClientFactory
) : ThemesScreen {
    /**
     * Created in showProgress, so showItems before the first showProgress throws.
     */
    private lateinit var themesAdapter: ThemesAdapter
    /**
     * Must be set before showProgress, which binds the adapter to presenter::updateItem.
     */
    private lateinit var presenter: ThemePresenter
    val binding: KeyboardPanelBinding =
        KeyboardPanelBinding.inflate(context.layoutInflater()).also {
            it.root.background = styles.background.get()
            // Listener for the close button on the failure bar, created once when the panel is
            // inflated.
            it.failedMessageCloseButton.setOnClickListener(ScreenClickListener(this))
        }
    /**
     * On stop the background is re-read from styles. On stop and on a configuration change the
     * list is rebound so rows and grid match the new state.
     */
    private val lifecycleObserver = object : KeyboardLifecycleCallbacks {
        override fun onStop() {
            binding.root.background = styles.background.get()
            reattachAdapter(this@ThemesButtonView)
        }

        override fun onStart() {}
        override fun onPause() {}
        override fun onWindowFocusChanged() {}
        override fun onConfigurationChanged() = reattachAdapter(this@ThemesButtonView)
        override fun onDestroy() {}
        override fun onResume() {}
    }

    override fun showProgress() {
        viewsHandler.hideAll()
        viewsHandler.setHoverView(binding.root)
        lifecycleOwner.register(lifecycleObserver)
        // A new adapter each time, so items from an earlier session are not kept.
        themesAdapter =
            ThemesAdapter(presenter::updateItem, drawableFactory, styles)
        with(binding.list) {
            adapter = themesAdapter
            configureLayoutManager()
        }
    }

    override fun hideProgress() {
        viewsHandler.clearSelection()
        viewsHandler.hideAll()
        // Undoes the registration made in showProgress, so the observer stops reacting once the
        // panel is hidden.
        lifecycleOwner.unregister(lifecycleObserver)
    }

    override fun showContent() {
        binding.message.visibility = View.GONE
    }

    override fun updateSelection(item: ThemeView?) {
        item ?: return
        // If the picker is already open, a further tap does not reset the handler or reopen it.
        if (themePicker.isVisible.not()) {
            viewsHandler.resetState()
            themePicker.show(item)
        }
    }

    /**
     * True shows the no-connection bar and false hides it. Text, colour, icon and divider are
     * restyled in both cases.
     */
    override fun setRefreshing(setRefreshing: Boolean) {
        if (setRefreshing) {
            binding.failedMessage.visibility = View.VISIBLE
        } else {
            binding.failedMessage.visibility = View.GONE
        }
        binding.failedText.apply {
            text =
                context.getString(R.string.mocha_themes_button_no_internet_connection)
            setTextColor(
                styles.current().kb_error_bar_message_text
                    .getValue(R.color.mocha_kb_error_bar_message_text)
            )
            setCompoundDrawablesWithIntrinsicBounds(
                styles.current().kb_error_connection_type_icon
                    .getValue(R.drawable.mocha_kb_error_connection_type_icon), null,
                null, null
            )
        }
        binding.divider.background = styles.current().kb_error_bar_separator_shape
            .getValue(R.drawable.mocha_kb_error_bar_separator_shape)
    }

    override fun showItems(items: List<ThemeListItem?>?) {
        // Stops any fling before the data is swapped under it. A null list becomes empty and null
        // entries are dropped.
        binding.list.stopScroll()
        themesAdapter.items = items.orEmpty().filterNotNull()
        themesAdapter.notifyDataSetChanged()
    }

    override fun setPresenter(presenter: ThemePresenter?) {
        // A null argument keeps the previous presenter.
        this.presenter = presenter ?: return
    }

    /**
     * Shows the failure message styled from the current style set. showContent hides it again.
     */
    override fun showDownloadableThemesFailedError() {
        with(binding) {
            message.visibility = View.VISIBLE

            message.background =
                styles.current().kb_feedback_message_bad_background_shape
                    .getValue(R.drawable.mocha_kb_feedback_message_bad_background_shape)
            title.setTextColor(
                styles.current().kb_feedback_message_bad_text
                    .getValue(R.color.mocha_kb_feedback_message_bad_text)
            )
            title.setCompoundDrawablesWithIntrinsicBounds(
                styles.current().kb_feedback_bad_type_icon
                    .getValue(R.drawable.mocha_kb_feedback_bad_type_icon), null,
                null, null
            )
            failedMessageCloseButton.setImageDrawable(
                styles.current().kb_feedback_messages_all_close_type_icon
                    .getValue(R.drawable.mocha_kb_feedback_messages_all_close_type_icon)
            )
        }
    }

    private fun configureLayoutManager() {
        with(binding.list) {
            // Tablets lay the grid out vertically, other devices horizontally.
            layoutManager = GridLayoutManager(
                context,
                context.resources.getInteger(R.integer.mocha_themes_button_list_span_count),
                if (context.isTablet()) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL,
                false
            )
            requestLayout()
        }
    }

    companion object {

        /**
         * Saves the layout manager's scroll state and sets the same adapter again to rebind every
         * row. It then rebuilds the layout manager so span count and orientation follow the
         * current configuration.
         */
        private fun reattachAdapter(view: ThemesButtonView) {
            with(view.binding.list) {
                val currentAdapter = adapter
                val state = layoutManager?.onSaveInstanceState()
                setAdapter(currentAdapter)
                layoutManager?.onRestoreInstanceState(state)
                view.configureLayoutManager()
            }
        }
    }
}
