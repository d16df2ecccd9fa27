/*
 * A horizontally scrolling keyboard toolbar keeps one ConstraintLayout that holds a row of
 * controller-driven buttons, a suggestion strip, a clipboard text view and a leading keyboard
 * button, and `state` decides which of these groups is visible. Callers pass controllers to
 * layoutButtons. When the expandable toolbar feature is off, it shows every controller. When it is
 * on, it keeps as many as fit the display and puts the rest behind a "more" button, measuring once
 * and then re-entering itself with the count that fits. Each controller's pendingCancel holds a
 * hook that re-syncs its view, and refreshViews runs the hooks of the visible controllers.
 * expandButton and expandedButtonScreenState must be set before any layout, because refreshViews
 * reads them. setNavigator must run before detach.
 */
package com.qualeren.keyboard.framework.toolbar.internal

import app.ui.actions.ClickListener
import actions.ToolbarClickHandler
import actions.ToolbarPressHandler
import app.ui.actions.ToolbarSlideAnimator
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager
import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaToolbarButtonExpandBinding
import com.qualeren.keyboard.inputmethod.latin.suggestions.SuggestionStripView
import app.di.AppComponent
import app.events.BaseController
import app.events.ClipboardState
import app.events.ViewPresenter
import bridezo.ExpandButtonModel
import bridezo.ExpandedButtonScreenState
import features.ToolbarFeatures
import app.home.feed.ActionClickListener
import logo.LogoButton
import kotlin.math.round

/**
 * The constructor needs a non-null AttributeSet, so the view is created from a layout. Property
 * initializers run in declaration order, so container must stay above the views that add
 * themselves to it.
 */
class ToolbarView(
    context: Context,
    attrs: AttributeSet
) : HorizontalScrollView(context, attrs) {
    /**
     * This style object is created once per view and supplies every colour, drawable and
     * background used below.
     */
    private val theme = AppComponent.component.createToolbarStyle()
    /**
     * Both callbacks are lateinit and no code here calls them. Reading either one before it is
     * assigned throws.
     */
    lateinit var onExpandPressed: () -> Unit
    lateinit var onSwitcherButtonPressed: () -> Unit
    /**
     * setNavigator copies this from the presenter. updateSwitcherChild shows the switcher's
     * keyboard child when it is true and the controller's button when it is false.
     */
    var expanded = false
    /**
     * Holds the full controller list from the last layout, visible and hidden together.
     */
    private lateinit var buttons: List<BaseController>
    private var visibleButtons: List<BaseController> = emptyList()
    private var hiddenButtons: List<BaseController> = emptyList()
    /**
     * Lists the views in their start-to-end chain order, including the more button when there is
     * one. The view at PLACEHOLDER_INDEX may be a ViewSwitcher. The list stays uninitialized until
     * the first layout, which is why the removal steps check isInitialized.
     */
    lateinit var buttonViews: List<View>
    /**
     * Set only by a layout that has hidden controllers. updateExpandButtonState skips the icon
     * update while it is null.
     */
    private var moreButton: ButtonView? = null
    /**
     * The same listener instance is added in setNavigator and removed on detach, so the removal
     * matches the registration.
     */
    private val navigatorListener = ToolbarSlideAnimator(this)

    companion object {
        // A LogoButton at this position is wrapped in a ViewSwitcher together with a keyboard
        // button instead of getting a plain button.
        const val PLACEHOLDER_INDEX = 0
    }

    /**
     * With the expandable toolbar the width is MATCH_PARENT, so the row fills the viewport.
     * Otherwise it is WRAP_CONTENT, so the row can grow wider than the screen and scroll. It
     * becomes the scroll view's single child.
     */
    private val container = ConstraintLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            if (ToolbarFeatures.expandableToolbar) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        this@ToolbarView.addView(this)
    }

    /**
     * The strip is inflated without attaching so it can get a generated id first, because
     * ConstraintSet addresses views by id. Only its END is pinned here. The state setter sets its
     * START.
     */
    val suggestionsView = LayoutInflater.from(context)
        .inflate(R.layout.mocha_suggestions, container, false)
        .let { it as SuggestionStripView }
        .apply {
            id = View.generateViewId()
            container.addView(this)

            // Cloning the container's current constraints first keeps applyTo from dropping the
            // constraints that other children already have.
            ConstraintSet().run {
                clone(container)
                connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                applyTo(container)
            }
        }

    /**
     * The icon and the text share the suggestions text colour. Its horizontal constraints are set
     * only when state becomes a Clipboard item.
     */
    private val clipboardView: TextView =
        LayoutInflater.from(context).inflate(R.layout.mocha_toolbar_clipboard, container, false)
            .let { it as TextView }
            .apply {
                id = View.generateViewId()
                val drawable =
                    ContextCompat.getDrawable(context, R.drawable.mocha_toolbar_clipboard)
                // If the drawable is missing, tinting is skipped and the view gets no left
                // drawable.
                drawable?.setTint(theme.suggestionsTextColor)
                this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                setOnClickListener(ToolbarClickHandler(this@ToolbarView, 0))
                setTextColor(theme.suggestionsTextColor)
                container.addView(this)
            }

    /**
     * Vertical padding is replaced while horizontal padding is kept. The button is pinned to the
     * parent's start and spans top to bottom, so the clipboard view and the suggestions can be
     * placed against it.
     */
    private val keyboardButton = inflateButton(container).apply {
        val buttonSwitcherVerticalPadding =
            resources.getDimensionPixelSize(R.dimen.mocha_toolbar_button_switcher_padding_vertical)
        setPadding(
            paddingLeft,
            buttonSwitcherVerticalPadding,
            paddingRight,
            buttonSwitcherVerticalPadding
        )
        id = View.generateViewId()
        container.addView(this)
        setOnClickListener(ToolbarPressHandler(this@ToolbarView, 1))

        ConstraintSet().run {
            clone(container)
            connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            applyTo(container)
        }
    }

    /**
     * This runs after the initializers above it. fillViewport stretches the container to the
     * viewport width when the content is narrower.
     */
    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
    }

    /**
     * This is the path used when the expandable toolbar feature is off. Every controller gets a
     * view and nothing is hidden. hiddenButtons keeps whatever value it had before.
     */
    private fun setButtonsWithoutMoreButton(buttons: List<BaseController>) {
        // Remove previous views if any
        if (this::buttonViews.isInitialized) {
            // Old views are removed first so that repeated calls do not stack rows. A controller's
            // pendingCancel keeps the old hook until createButton replaces it.
            buttonViews.forEach(container::removeView)
        }
        // Create new views
        this.buttons = buttons
        this.visibleButtons = buttons
        // createButton has already added each view to the container, so the ConstraintSet below
        // can see it.
        this.buttonViews = buttons.mapIndexed { i, button -> createButton(i, button) }
            .also {
                ConstraintSet().run {
                    clone(container)
                    // The first view starts at the parent's start and each later view starts at
                    // the end of the one before it. Tying both top and bottom to the parent
                    // centres each view vertically.
                    it.withIndex().forEach { (i, current) ->
                        val previous = it.getOrNull(i - 1)
                        connect(current.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                        connect(current.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        if (previous != null) {
                            connect(current.id, ConstraintSet.START, previous.id, ConstraintSet.END)
                        } else {
                            connect(current.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                        }
                    }
                    applyTo(container)
                }
            }
            .toList()

        distributePadding()
        refreshViews()
        updateSwitcherChild()
    }

    /**
     * A new ColorStateList is built on every read. The first matching state set wins: activated
     * gives the active colour, not enabled gives the resolved disabled colour, and the empty set
     * matches everything, so it must stay last.
     */
    private val buttonTint: ColorStateList
        get() {
            return ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_activated),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf()
                ),
                intArrayOf(
                    theme.getTheme().kb_toolbar_items_active_color
                        .getValue(R.color.mocha_kb_toolbar_items_active_color),
                    theme.getTheme().kb_toolbar_items_state_disabled_type_state
                        .resolve(
                            theme.getTheme().kb_toolbar_items_inactive_color
                                .getValue(R.color.mocha_kb_toolbar_items_inactive_color),
                            R.integer.mocha_kb_toolbar_items_state_disabled_type_state
                        ),
                    theme.getTheme().kb_toolbar_items_inactive_color
                        .getValue(R.color.mocha_kb_toolbar_items_inactive_color)
                )
            )
        }

    /**
     * Spreads the display width left over beside the row as extra padding on both sides of every
     * view. Example: width 1080, row 900, 6 views gives 180 / 6 / 2 = 15 px added per side. A row
     * wider than the display changes nothing. An empty list divides 0 by 0 into NaN, which fails
     * both comparisons, so the loop runs over nothing.
     */
    fun distributePadding() {
        if (measuredWidth == 0) {
            // The width is measured first if the view has not been laid out yet, because the
            // formula needs measuredWidth.
            measureWithToolbarHeight()
        }
        // The system display width covers the whole display, not this window.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val maxPadding = resources.getDimension(R.dimen.mocha_toolbar_button_padding_horizontal_max)
        val padding = ((screenWidth - measuredWidth).toFloat() / buttonViews.size / 2.0f).toDouble()
        if (padding < 0f) {
            return
        } else if (padding > maxPadding) {
            val fallbackPadding =
                resources.getDimensionPixelSize(R.dimen.mocha_toolbar_button_padding_horizontal_fallback)
            buttonViews.forEach { view ->
                if (view is ViewSwitcher) {
                    return@forEach
                }
                view.setPadding(
                    fallbackPadding,
                    view.paddingTop,
                    fallbackPadding,
                    view.paddingBottom
                )
            }
        } else {
            // kotlin.math.round rounds ties to even, so 14.5 becomes 14. This branch adds to the
            // existing padding rather than replacing it.
            val sidePadding = round(padding).toFloat().toInt()
            buttonViews.forEach { view ->
                view.setPadding(
                    view.paddingLeft + sidePadding,
                    view.paddingTop,
                    view.paddingRight + sidePadding,
                    view.paddingBottom
                )
            }
        }
    }

    /**
     * Does nothing when the first view is not a ViewSwitcher or when the list is empty.
     */
    fun updateSwitcherChild() {
        (buttonViews.getOrNull(PLACEHOLDER_INDEX) as? ViewSwitcher)
            ?.displayedChild = if (expanded) 1 else 0
    }

    /**
     * Because attachToRoot is false, the parent only supplies layout params and the caller has to
     * add the view. The cast throws if the layout root is not a ButtonView.
     */
    fun inflateButton(container: ViewGroup): ButtonView {
        return LayoutInflater.from(context)
            .inflate(R.layout.mocha_toolbar_button, container, false) as ButtonView
    }

    /**
     * Builds one view per controller and adds it to the container. Both branches store an update
     * hook in button.pendingCancel, which replaces any earlier hook, and run it once so the view
     * matches the controller right away. Only the outer view gets an id, because it is the one
     * that gets constrained.
     */
    fun createButton(i: Int, button: BaseController): View {
        val view: View =
            if (i == PLACEHOLDER_INDEX && button is LogoButton) {
                val keyboardParent = ViewSwitcher(context)
                keyboardParent.id = View.generateViewId()

                val buttonView = inflateButton(keyboardParent)

                updateButtonIcon(buttonView, button)
                buttonView.setOnClickListener(ActionClickListener(this, button))
                buttonView.getPressedBackgroundColor = {
                    theme.activeBackgroundColor
                }
                // Listen For future updates
                val update = {
                    buttonView.hasNotification = button.retryCount > 0
                    buttonView.isActivated = button.isLoading
                    buttonView.isEnabled = !button.isVisible
                    buttonView.isClickable = !(button.isVisible || button.isLoading && !button.isEnabled)

                    updateButtonIcon(buttonView, button)
                    if (state == ClipboardState.ClipboardItem.Idle) {
                        keyboardParent.visibility = View.VISIBLE
                    }

                    updateButtonTint(buttonView, button.isActive)
                }
                update()
                // refreshViews calls this hook for every visible controller.
                button.pendingCancel = update
                buttonView.scaleType = ImageView.ScaleType.FIT_CENTER
                // The first button's vertical padding is replaced by its own dimension.
                val padding = buttonView
                    .resources
                    .getDimensionPixelSize(R.dimen.mocha_toolbar_first_button_padding)
                buttonView.setPadding(
                    buttonView.paddingLeft,
                    padding,
                    buttonView.paddingRight,
                    padding
                )
                keyboardParent.addView(
                    buttonView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                )
                // This local shadows the keyboardButton property. It becomes the switcher's second
                // child, which updateSwitcherChild shows while expanded. Added without params, it
                // takes the FrameLayout default of MATCH_PARENT in both directions.
                val keyboardButton = inflateButton(keyboardParent)

                keyboardButton.setImageResource(R.drawable.mocha_toolbar_keyboard)
                keyboardButton.setOnClickListener(
                    ToolbarPressHandler(this, 0)
                )
                keyboardParent.addView(keyboardButton)
                keyboardParent
            } else {
                val buttonView = inflateButton(container).apply {
                    id = View.generateViewId()
                }
                updateButtonIcon(buttonView, button)
                buttonView.setOnClickListener(ClickListener(button, this))
                buttonView.getPressedBackgroundColor = {
                    theme.activeBackgroundColor
                }
                // Same sync as the switcher branch. Here it is the plain button itself that is
                // made visible in Idle.
                val update = {
                    buttonView.hasNotification = button.retryCount > 0
                    buttonView.isActivated = button.isLoading
                    buttonView.isEnabled = !button.isVisible
                    if (state == ClipboardState.ClipboardItem.Idle) {
                        buttonView.visibility = View.VISIBLE
                    }
                    updateButtonTint(buttonView, button.isActive)
                    buttonView.isClickable = !(button.isVisible || button.isLoading && !button.isEnabled)

                    updateButtonIcon(buttonView, button)
                }
                update()
                button.pendingCancel = update

                buttonView
            }
        // Callers must not add the returned view again.
        container.addView(view)
        return view
    }

    /**
     * The width is left UNSPECIFIED so the row is not clipped to a parent width, and the height is
     * fixed at the toolbar dimension. Callers then read measuredWidth, measuredHeight and each
     * child's measured width.
     */
    fun measureWithToolbarHeight() {
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(R.dimen.mocha_toolbar_height),
                View.MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * Rebuilds the background, re-runs every visible controller's hook, repopulates the
     * suggestions and refreshes the more button. Hidden controllers are not run here, because
     * their hooks point at updateExpandButtonState.
     */
    fun refreshViews() {
        updateBackground()

        keyboardButton.setImageDrawable(
            theme.getTheme().kb_toolbar_suggestions_back_icon
                .getValue(R.drawable.mocha_kb_toolbar_suggestions_back_icon)
        )
        visibleButtons.forEach {
            it.pendingCancel?.invoke()
        }
        suggestionsView.populateViews()
        updateExpandButtonState()

        // The switcher's keyboard child has no controller hook, so only this step tints it, and it
        // is always tinted as active.
        val childAt = (buttonViews.getOrNull(PLACEHOLDER_INDEX) as? ViewSwitcher)
            ?.getChildAt(1)
        if (childAt is ButtonView) {
            // Always activate the keyboard button
            updateButtonTint(childAt, true)
        }
    }

    /**
     * count is the maximum number of row slots, and adjustment is the extra padding added to each
     * side of every view. Passing Int.MAX_VALUE as count starts a measuring pass that may re-enter
     * this method once with a finite count. When there are more controllers than count, count must
     * be at least 1, because take(-1) throws.
     */
    fun layoutButtons(buttons: List<BaseController>, count: Int, adjustment: Int) {
        if (!ToolbarFeatures.expandableToolbar) {
            return setButtonsWithoutMoreButton(buttons)
        }

        // Remove previous views if any
        if (this::buttonViews.isInitialized) {
            buttonViews.forEach(container::removeView)
        }

        // Split into visible and hidden buttons
        val (visibleButtons, hiddenButtons) = if (buttons.size > count) {
            // One slot is kept for the more button. Example: 8 controllers with count 5 gives
            // take(4) as visible and takeLast(8 - 5 + 1 = 4) as hidden.
            buttons.take(count - 1) to buttons.takeLast(buttons.size - count + 1)
        } else {
            buttons to emptyList()

        }
        this.visibleButtons = visibleButtons
        // Writes to the lateinit expandButton model, so it must be set before this runs with the
        // feature on.
        this.expandButton.nestedButtons = hiddenButtons
        this.buttons = buttons
        this.hiddenButtons = hiddenButtons


        // Create new views
        val views = visibleButtons
            .mapIndexed { i, button ->
                createButton(i, button).apply {
                    setPadding(
                        paddingLeft + adjustment,
                        paddingTop,
                        paddingRight + adjustment,
                        paddingBottom
                    )
                }
            }
            .toMutableList()

        // The more button exists only when something is hidden. It is added last to views, so it
        // ends the chain.
        if (hiddenButtons.isNotEmpty()) {
            moreButton = MochaToolbarButtonExpandBinding.inflate(
                LayoutInflater.from(context),
                container,
                false
            ).apply {
                // Binds the shared model to the inflated layout before its button is taken out.
                this.expandState = expandButton
            }
                .button
                .apply {
                    id = View.generateViewId()
                    setOnClickListener(ToolbarClickHandler(this@ToolbarView, 1))
                    views += this
                    // Apply padding to the button
                    setPadding(
                        paddingLeft + adjustment,
                        paddingTop,
                        paddingRight + adjustment,
                        paddingBottom
                    )
                    getPressedBackgroundColor = {
                        theme.activeBackgroundColor
                    }
                    container.addView(this)
                }

            // Listen for updates of the hidden buttons
            hiddenButtons.forEach {
                // Each hidden controller now refreshes the more button instead of a view of its
                // own.
                it.pendingCancel = ::updateExpandButtonState
            }
            updateExpandButtonState()
        }

        ConstraintSet().run {
            clone(container)
            views.withIndex().forEach { (i, current) ->
                val previous = views.getOrNull(i - 1)
                connect(current.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(current.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                if (previous != null) {
                    connect(current.id, ConstraintSet.START, previous.id, ConstraintSet.END)
                } else {
                    connect(current.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                }
            }
            applyTo(container)
        }
        // Assigned after chaining, so the next call also removes the more button.
        buttonViews = views.toList()
        // With Int.MAX_VALUE nothing is hidden, so buttonViews holds one view per controller and
        // their measured widths can be summed.
        if (count == Int.MAX_VALUE) { // measure button def width
            measureWithToolbarHeight()
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val width = measuredWidth
            if (screenWidth < width) { // out of screen cases do layout recalc
                val horizontalPadding =
                    resources.getDimensionPixelSize(R.dimen.mocha_toolbar_button_padding_horizontal)
                val verticalPadding =
                    resources.getDimensionPixelSize(R.dimen.mocha_toolbar_button_padding_vertical)
                // This local shadows the moreButton property. The drawable is used only for its
                // aspect ratio.
                val moreButton =
                    theme.getTheme().kb_toolbar_glyph_more_type_icon
                        .getValue(R.drawable.mocha_kb_toolbar_glyph_more_type_icon)
                // Example: measured height 120 with vertical padding 20 gives an icon height of
                // 80. A 48 by 48 icon then gives a width of 48 * 80 / 48 = 80, and horizontal
                // padding 16 brings the total to 112. Integer division truncates.
                val moreButtonHeight = measuredHeight - verticalPadding * 2
                val moreButtonWidth = moreButton.intrinsicWidth * moreButtonHeight / moreButton.intrinsicHeight
                val moreButtonTotalWidth = moreButtonWidth + horizontalPadding * 2
                var currentCount = 0
                var currentButtonsWidth = 0
                for (view in buttonViews) {
                    currentCount++
                    currentButtonsWidth += view.measuredWidth
                    // Views keep being counted while the running width plus the more button still
                    // fits.
                    if (currentButtonsWidth + moreButtonTotalWidth <=
                        screenWidth
                    ) {
                        continue
                    }
                    val freeSpace = screenWidth - (currentButtonsWidth - view.measuredWidth) - moreButtonTotalWidth
                    // The space left beside the kept buttons and "more" is split over both sides of
                    // each of them. With 60px free and 3 buttons, each side gets 10px more. This
                    // count includes the button that overflowed, so it is one more than the
                    // visible buttons in the next pass, which leaves the slot for "more".
                    val buttonPadding = (freeSpace.toFloat() / currentCount / 2).toInt()
                    // The re-entry removes these views, builds a new row and refreshes it. If the
                    // overflowing view is the last one, currentCount equals the list size, so
                    // every controller is shown and there is no more button.
                    layoutButtons(buttons, currentCount, buttonPadding)
                    // Returns so this pass does not refresh or pad over the row the re-entry
                    // built.
                    return
                }
            }
            // Reached when the row fits the display or when no view pushes the sum past it.
            distributePadding()
        }

        refreshViews()
        updateSwitcherChild()
    }

    /**
     * expanded is updated here, but the switcher changes only at the next updateSwitcherChild
     * call, which layoutButtons makes.
     */
    fun setNavigator(navigator: ViewPresenter) {
        this.navigator = navigator
        this.expanded = navigator.isShowing()
        navigator.addVisibilityListener(this.navigatorListener)
    }

    /**
     * An enabled controller shows the theme's back glyph. Any other controller's pageIndex is used
     * as a drawable resource id.
     */
    fun updateButtonIcon(buttonView: ButtonView, button: BaseController) {
        if (button.isEnabled) {
            val buttonIcon = theme.getTheme().kb_toolbar_glyph_back_type_icon
                .getValue(R.drawable.mocha_kb_toolbar_glyph_back_type_icon)

            buttonView.setImageDrawable(buttonIcon)
        } else {
            buttonView.setImageResource(button.pageIndex)
        }
    }

    /**
     * Idle uses the plain theme background. Every other state layers the background source with
     * the suggestions shape, and the later layer is drawn on top. The !! throws if
     * backgroundSource is null outside Idle.
     */
    fun updateBackground() {
        val background = if (state == ClipboardState.ClipboardItem.Idle) {
            theme.getBackground()
        } else {
            val clipboardSuggestionsLayers = arrayOf(
                theme.backgroundSource!!.createBackgroundDrawable(),
                theme.getTheme().kb_toolbar_suggestions_background_shape
                    .getValue(R.drawable.mocha_kb_toolbar_suggestions_background_shape)
            )
            LayerDrawable(clipboardSuggestionsLayers)
        }
        this.background = background
    }

    /**
     * A null tint list removes the tint, so the drawable's own colours show.
     */
    fun updateButtonTint(buttonView: ButtonView, isActive: Boolean) {
        buttonView.setImageTintList(
            if (isActive) buttonTint
            else null
        )
    }

    /**
     * The model counts as expanded when any hidden controller is loading or the expanded screen is
     * open. Only a loading hidden controller swaps the more icon to the back glyph. With no hidden
     * controllers, only the screen state matters.
     */
    fun updateExpandButtonState() {
        val hasActiveButtons = hasActiveHiddenButton
        val isOpen = expandedButtonScreenState.isOpen
        this.expandButton.expanded = hasActiveButtons || isOpen

        moreButton?.let {
            it.setImageDrawable(
                if (hasActiveButtons) {
                    val hook = theme.getTheme().kb_toolbar_glyph_back_type_icon
                        .getValue(R.drawable.mocha_kb_toolbar_glyph_back_type_icon)
                    hook
                } else {
                    val buttonIcon = theme.getTheme().kb_toolbar_glyph_more_type_icon
                        .getValue(R.drawable.mocha_kb_toolbar_glyph_more_type_icon)
                    buttonIcon
                }
            )
            it.imageTintList = buttonTint
        }
    }

    /**
     * Here "active" means isLoading. The value is false when nothing is hidden.
     */
    val hasActiveHiddenButton: Boolean
        get() = hiddenButtons.any { it.isLoading }

    /**
     * The toolbar switches between the button row (Idle), the suggestions (Unknown, Pending) and
     * the clipboard text (Clipboard). The background is rebuilt on every change.
     */
    var state: ClipboardState.ClipboardItem = ClipboardState.ClipboardItem.Empty
        set(value) {
            // Do nothing if the state has not changed
            if (field == value) {
                // The comparison uses equals, so assigning an equal value rebuilds nothing and
                // sends no analytics event. The initial Empty never passes through this setter, so
                // until the first change the views keep their inflated visibility.
                return
            }

            // Empty matches none of the branches below, so assigning it only rebuilds the
            // background.
            field = value
            val isRTL = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val locale = RichInputMethodManager.getInstance().getCurrentSubtype().locale
            // The two sides are flipped when exactly one of these is true: the layout is RTL, or
            // the subtype's language is in the complex list. Example: an LTR layout with a complex
            // language gives xor true, so the view's END is tied to the keyboard button's START.
            val isComplexLocale = LocaleUtils.complexLanguages.contains(locale.language)

            if (value == ClipboardState.ClipboardItem.Unknown) {
                keyboardButton.visibility = View.VISIBLE
                suggestionsView.visibility = View.VISIBLE
                clipboardView.visibility = View.GONE

                ConstraintSet().run {
                    clone(container)
                    // Bound suggestions to the opposite start
                    if (isRTL xor isComplexLocale) {
                        connect(suggestionsView.id, ConstraintSet.END, keyboardButton.id, ConstraintSet.START)
                        connect(suggestionsView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    } else {
                        connect(suggestionsView.id, ConstraintSet.START, keyboardButton.id, ConstraintSet.END)
                        connect(suggestionsView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    }
                    applyTo(container)
                }
                // Hide all buttons
                buttonViews.forEach { it.visibility = View.GONE }
            } else if (value == ClipboardState.ClipboardItem.Idle) {
                keyboardButton.visibility = View.GONE
                suggestionsView.visibility = View.GONE
                // The strip's controller is reset whenever the button row takes over.
                suggestionsView.controller.reset()
                clipboardView.visibility = View.GONE
                buttonViews.forEach { it.visibility = View.VISIBLE }
            } else if (value == ClipboardState.ClipboardItem.Pending) {
                keyboardButton.visibility = View.GONE
                suggestionsView.visibility = View.VISIBLE
                buttonViews.forEach { it.visibility = View.GONE }
                clipboardView.visibility = View.GONE

                // Only START is reset here. END keeps whatever the initializer or the last Unknown
                // branch set.
                ConstraintSet().run {
                    clone(container)
                    connect(suggestionsView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    applyTo(container)
                }
            } else if (value is ClipboardState.ClipboardItem.Clipboard) {
                // A screen-shown event is sent each time state changes to a Clipboard item.
                val analytics = AppComponent.component.experiments
                val screen = AnalyticsScreen.clipboardSuggestions
                val event = AnalyticsEvent("ui_screen_shown")
                event.putString("name", screen.name)
                screen.type?.let { event.putString("type", it) }
                analytics.trackEvent(event)

                keyboardButton.visibility = View.VISIBLE
                clipboardView.visibility = View.VISIBLE
                buttonViews.forEach { it.visibility = View.GONE }
                suggestionsView.visibility = View.GONE
                clipboardView.text = value.text

                ConstraintSet().run {
                    clone(container)
                    // Bound the clipboard view to the opposite start
                    if (isRTL xor isComplexLocale) {
                        connect(clipboardView.id, ConstraintSet.END, keyboardButton.id, ConstraintSet.START)
                        connect(clipboardView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    } else {
                        connect(clipboardView.id, ConstraintSet.START, keyboardButton.id, ConstraintSet.END)
                        connect(clipboardView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    }
                    applyTo(container)
                }
            }

            // The background depends on the new state, so it is rebuilt after every change.
            updateBackground()
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // navigator is lateinit, so this throws if setNavigator was never called.
        navigator.removeVisibilityListener(this.navigatorListener)
    }

    /**
     * The layout binds this model and updateExpandButtonState writes to it. It must be set before
     * layoutButtons or refreshViews runs.
     */
    lateinit var expandButton: ExpandButtonModel
    lateinit var expandedButtonScreenState: ExpandedButtonScreenState
    /**
     * Nullable and not called anywhere here.
     */
    var onClipboardClicked: (() -> Unit)? = null
    private lateinit var navigator: ViewPresenter
}
