/*
 * Shows the nested buttons of an ExpandButtonModel as a grid in the keyboard's hover view and
 * keeps that grid current while it is open. refresh logs a screen-shown analytics event, marks the
 * model and the screen state expanded, inflates the grid, subscribes onButtonUpdate to every
 * nested button and registers for lifecycle callbacks. dismiss undoes each of these steps. While
 * the grid is shown, any button update rebinds the whole grid, and a configuration change re-reads
 * the column count and rebuilds the adapter.
 */
package bridezo

import app.home.feed.ActionClickListener
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.internal.buttons.expand.ExpandedButtonView
import app.events.BaseController
import app.events.KeyboardLifecycleCallbacks
import app.events.KeyboardViewController
import app.events.LifecycleRegistry
import app.events.ViewHandle
import app.events.ViewPresenter
import app.analytics2.AnalyticsEvent

class ExpandedButtonScreenPresenter(
    private val expandButton: ExpandButtonModel,
    private val background: ToolbarStyle,
    private val context: Context,
    private val container: KeyboardViewController,
    private val observer: LifecycleRegistry,
    private val emptyHandler: ViewPresenter,
    private val expandedButtonScreenState: ExpandedButtonScreenState,
    val analytics: AnalyticsTracker
) : ViewHandle, KeyboardLifecycleCallbacks {

    /**
     * Non-null only between refresh and dismiss; while it is null, onButtonUpdate and
     * onConfigurationChanged leave the grid alone.
     */
    private var buttonsView: RecyclerView? = null

    override fun dismiss() {
        expandedButtonScreenState.expanded = false
        expandButton.expanded = false
        container.clearSelection()

        // Cleared before unsubscribing, so an update that arrives in between finds no list and
        // does nothing.
        buttonsView = null
        // Removes the update listener added in refresh so dismissed buttons stop refreshing a dead
        // list.
        expandButton.nestedButtons.forEach { button ->
            button.disposables.remove(::onButtonUpdate)
        }

        // Registered for lifecycle callbacks only while shown; refresh registers again.
        observer.unregister(this)
    }

    override fun getTheme(): AnalyticsScreen = AnalyticsScreen.moreScreen

    /**
     * None of these lifecycle callbacks needs any action; only onConfigurationChanged does work.
     */
    override fun onPause() {}

    override fun onResume() {}

    override fun onStop() {}

    override fun onStart() {}

    override fun onDestroy() {}

    override fun onWindowFocusChanged() {}

    override fun refresh() {
        val screen = AnalyticsScreen.moreScreen
        val event = AnalyticsEvent("ui_screen_shown")
        event.putString("name", screen.name)
        screen.type?.let { event.putString("type", it) }
        analytics.trackEvent(event)

        // Model and screen state are set together so both report the expanded state; dismiss clears
        // both.
        expandButton.expanded = true
        expandedButtonScreenState.expanded = true

        val popupWrapper =
            LayoutInflater.from(context).inflate(R.layout.mocha_expanded_buttons, null, false)

        val buttons = popupWrapper.requireViewById<RecyclerView>(R.id.buttons)
        buttonsView = buttons

        buttons.background = background.getBackground()

        // The number of columns comes from a resource, so it can differ by configuration;
        // onConfigurationChanged reads it again.
        buttons.layoutManager = GridLayoutManager(
            buttons.context,
            buttons.resources.getInteger(R.integer.mocha_expanded_buttons_in_a_row_count)
        )
        buttons.adapter = ButtonAdapter(expandButton.nestedButtons)

        container.setHoverView(popupWrapper)

        // Each nested button calls onButtonUpdate when it changes, which rebinds the whole grid.
        expandButton.nestedButtons.forEach { button ->
            button.disposables.add(::onButtonUpdate)
        }

        observer.register(this)
    }


    override fun onConfigurationChanged() {
        // When there are no nested buttons, the emptyHandler is hidden and nothing else is done.
        if (expandButton.nestedButtons.isEmpty()) {
            emptyHandler.hide()
        } else {
            // Removing before adding leaves one subscription per button even if refresh already
            // added one, because bound references to the same method on the same object are equal.
            expandButton.nestedButtons.forEach {
                it.disposables.remove(::onButtonUpdate)
                it.disposables.add(::onButtonUpdate)
            }

            buttonsView?.let { buttons ->
                // Refresh the span count from resources before resetting the adapter
                (buttons.layoutManager as GridLayoutManager).spanCount =
                    buttons.resources.getInteger(R.integer.mocha_expanded_buttons_in_a_row_count)

                // A new adapter rebinds every cell using the new span count.
                buttons.adapter = ButtonAdapter(expandButton.nestedButtons)
            }
        }
    }

    inner class ButtonAdapter(private val buttons: List<BaseController>) :
        RecyclerView.Adapter<ButtonAdapter.ButtonViewHolder>() {

        override fun getItemCount(): Int {
            return buttons.count()
        }

        override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
            val buttonController = buttons[position]

            holder.buttonView.apply {
                // pageIndex is used as the drawable resource id and pageCount as the string
                // resource id; a pageCount of zero skips setting the title.
                icon = ContextCompat.getDrawable(context, buttonController.pageIndex)
                if (buttonController.pageCount != 0) {
                    title = context.getString(buttonController.pageCount)
                }

                useTint = buttonController.isActive

                // The notification marker shows when retryCount is above zero: 2 shows it and 0
                // hides it.
                hasNotifications = buttonController.retryCount > 0
                setOnClickListener(ActionClickListener(buttonController, this@ExpandedButtonScreenPresenter))

                isEnabled = !buttonController.isVisible
                isClickable = !buttonController.isVisible
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.mocha_expanded_buttons_item, parent, false)
                    as ExpandedButtonView

            return ButtonViewHolder(view)
        }

        inner class ButtonViewHolder(val buttonView: ExpandedButtonView) :
            RecyclerView.ViewHolder(buttonView)

    }

    /**
     * notifyDataSetChanged rebinds every cell, not only the one that changed; after dismiss, the
     * safe calls make this a no-op.
     */
    private fun onButtonUpdate() {
        buttonsView?.adapter?.notifyDataSetChanged()
    }
}
