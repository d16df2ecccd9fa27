/*
 * Builds the bar below the keyboard's emoji area from an ABC image button, a divider and a
 * backspace button, placed with a ConstraintSet. The divider and backspace start hidden. The init
 * block takes the lifecycle registry and keyboard style from the running IME. While attached, the
 * view registers itself for keyboard lifecycle callbacks, so applyTheme recolours it on attach and
 * on onStop. setContextView places one optional view between the divider and either the backspace
 * button or the parent's end.
 */
package com.qualeren.keyboard.framework

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible

import app.home.feed.ActionClickListener
import app.events.KeyboardLifecycleCallbacks
import app.events.LifecycleRegistry
import app.keyboard.ui.ImeHolder
import app.keyboard.ui.KeyboardAbcStyle

import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.keyboard.DeleteKeyOnTouchListener

class AbcBarView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, DEFAULT_FLAG), KeyboardLifecycleCallbacks {
    private val abcButton: ImageButton
    private val divider: View
    private val backspaceButton: ImageButton
    /**
     * Gives read-only access to the backspace button so outside code can act on it.
     */
    val backspace: ImageButton get() = backspaceButton

    private val listenerRegistry: LifecycleRegistry
    private val themeHolder: KeyboardAbcStyle

    init {
        // The dimension is used for both top and bottom padding, while the existing left and right
        // padding is kept.
        resources.getDimensionPixelSize(R.dimen.mocha_abc_bar_padding_vertical).apply {
            setPadding(paddingLeft, this, paddingRight, this)
        }

        // The bar can only be built while an IME instance exists, and it throws otherwise.
        val imeInstance = ImeHolder.ime ?: throw RuntimeException("IME is destroyed")
        listenerRegistry = imeInstance.lifecycleListenerRegistry
        themeHolder = imeInstance.appComponent.keyboardStyle

        this.abcButton =
            ImageButton(context).apply {
                layoutParams =
                    generateDefaultLayoutParams().apply {
                        width = LayoutParams.WRAP_CONTENT

                        height =
                            resources.getDimensionPixelSize(
                                R.dimen.mocha_bottom_navigation_button_height
                            )

                        marginStart =
                            resources.getDimensionPixelSize(
                                R.dimen.mocha_bottom_navigation_padding_horizontal
                            )
                    }

                // A transparent background leaves only the tinted icon visible over the bar's
                // themed background.
                background = ColorDrawable(Color.TRANSPARENT)
                id = generateViewId()
                setImageResource(R.drawable.mocha_keyboard_emoji_abc)

                // Clicks go through ActionClickListener with the IME's navigator and the IME
                // itself.
                setOnClickListener(
                    ActionClickListener(imeInstance.navigator, imeInstance)
                )
            }

        this.addView(abcButton)

        this.divider =
            View(context).apply {
                // The divider starts GONE and only changes through setContextView.
                visibility = View.GONE
                layoutParams =
                    generateDefaultLayoutParams().apply {
                        width =
                            resources.getDimensionPixelSize(
                                R.dimen.mocha_bottom_navigation_divider_width
                            )

                        height =
                            resources.getDimensionPixelSize(
                                R.dimen.mocha_bottom_navigation_divider_height
                            )

                        marginStart =
                            resources.getDimensionPixelSize(
                                R.dimen.mocha_bottom_navigation_divider_start_margin
                            )
                    }

                id = generateViewId()
            }

        this.addView(divider)

        this.backspaceButton =
            ImageButton(context).apply {
                visibility = View.GONE
                // The delete touch listener is bound to this IME before the button is used.
                setOnTouchListener(DeleteKeyOnTouchListener(context).apply { ime = imeInstance })

                layoutParams =
                    generateDefaultLayoutParams().apply {
                        width = LayoutParams.WRAP_CONTENT

                        height =
                            resources.getDimensionPixelSize(
                                R.dimen.mocha_bottom_navigation_button_height
                            )
                    }

                background = null
                id = generateViewId()
                setImageResource(R.drawable.mocha_keyboard_theme_default_backspace)
            }

        this.addView(backspaceButton)

        // Layout
        val constraints = ConstraintSet()
        // Cloning copies each child's current size and margins, so the connects below only add
        // anchors. Applying without cloning would lose those layout params.
        constraints.clone(this)
        constraints.connect(abcButton.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraints.connect(abcButton.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraints.connect(abcButton.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

        constraints.connect(divider.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraints.connect(divider.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraints.connect(divider.id, ConstraintSet.START, abcButton.id, ConstraintSet.END)

        constraints.connect(backspaceButton.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraints.connect(backspaceButton.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraints.connect(backspaceButton.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraints.applyTo(this)

        // Colors
        applyTheme()
    }

    /**
     * The single view placed by setContextView, or null when the slot is empty.
     */
    private var contextView: View? = null

    /**
     * The keyboard's stop callback refreshes the colours so the next show uses the current style.
     */
    override fun onStop() {
        applyTheme()
    }

    /**
     * Recolouring on attach picks up style changes made while the bar was detached. Registration
     * here is paired with unregistering in onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyTheme()
        listenerRegistry.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listenerRegistry.unregister(this)
    }

    /**
     * Width keeps the parent's offered size but is forced to EXACTLY, and height is always
     * mocha_abc_bar_height. For example, an AT_MOST 1080 width measures as exactly 1080, whatever
     * the children want.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(
                resources.getDimensionPixelSize(R.dimen.mocha_abc_bar_height),
                MeasureSpec.EXACTLY,
            ),
        )
    }

    fun setContextView(view: View?) {
        // Passing the current view again, or null when the slot is already empty, changes nothing.
        if (view == contextView) return
        contextView?.let { removeView(it) }

        contextView =
            view?.also {
                // ConstraintSet connects views by id, so a view without one gets a generated id.
                if (it.id == NO_ID) {
                    it.id = generateViewId()
                }
                // MATCH_CONSTRAINT in both directions makes the view fill the space between its
                // anchors.
                it.layoutParams =
                    LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT)
                addView(it)
            }
                ?: let {
                    contextView?.apply { removeView(this) }
                    null
                }

        // With no context view the divider stays INVISIBLE, so it still takes up its width and
        // margin in the layout.
        divider.visibility = View.INVISIBLE

        contextView?.apply {
            val constraints = ConstraintSet()
            // The divider must be visible before cloning, otherwise applyTo hides it again.
            divider.visibility = View.VISIBLE
            constraints.clone(this@AbcBarView)
            constraints.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraints.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraints.connect(id, ConstraintSet.START, divider.id, ConstraintSet.END)
            // The end anchor is chosen from backspace visibility at this moment, and showing or
            // hiding backspace later does not re-anchor the context view.
            if (backspaceButton.isVisible) {
                constraints.connect(id, ConstraintSet.END, backspaceButton.id, ConstraintSet.START)
            } else {
                constraints.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
            constraints.applyTo(this@AbcBarView)
        }
    }

    /**
     * Styles are read from the repository on every call. Both buttons get the same
     * kb_abc_button_text tint, and the divider takes the holder's separator colour.
     */
    private fun applyTheme() {
        background =
            themeHolder.repo.getCurrentStyles().kb_abc_background_shape
                .getValue(R.drawable.mocha_kb_abc_background_shape)

        backspaceButton.imageTintList =
            ColorStateList.valueOf(
                themeHolder.repo.getCurrentStyles().kb_abc_button_text
                    .getValue(R.color.mocha_kb_abc_button_text)
            )

        abcButton.imageTintList =
            ColorStateList.valueOf(
                themeHolder.repo.getCurrentStyles().kb_abc_button_text
                    .getValue(R.color.mocha_kb_abc_button_text)
            )
        divider.setBackgroundColor(themeHolder.separatorColor)
    }

    companion object {
        /**
         * Passed as the defStyleAttr argument of the ConstraintLayout constructor.
         */
        private const val DEFAULT_FLAG: Int = -1
    }

    /**
     * The remaining keyboard lifecycle callbacks need no work here.
     */
    override fun onStart() {}
    override fun onResume() {}
    override fun onConfigurationChanged() {}
    override fun onWindowFocusChanged() {}
    override fun onPause() {}
    override fun onDestroy() {}
}
