/*
 * Routes value animator updates to one of four kinds of target, chosen by the public constructor
 * that built the listener. Each constructor stores a fixed tag with its target. onAnimationUpdate
 * switches on that tag, casts the target back and applies the current animated value to it.
 */
package app.keyboard.ui

import android.animation.ValueAnimator
import android.view.View
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView
import com.qualeren.keyboard.utils.PlaceholderImageView
import com.qualeren.sdk.search.internal.SuggestionAnimationState

/**
 * The primary constructor is private, so the tag and the target type always match, and the tag
 * alone decides the cast in onAnimationUpdate.
 */
class AnimationUpdateListener private constructor(
    private val signal: Int,
    private val subject: Any
) : ValueAnimator.AnimatorUpdateListener {

    constructor(listener: ExpandableRecyclerView) : this(0, listener)

    constructor(listener: View) : this(1, listener)

    constructor(listener: PlaceholderImageView) : this(2, listener)

    constructor(listener: SuggestionAnimationState) : this(3, listener)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (signal) {
            0 -> {
                val target = subject as ExpandableRecyclerView
                val viewsHandler = target.viewsHandler
                // Needs an integer animator such as ValueAnimator.ofInt; a float value makes this
                // cast throw.
                viewsHandler.setScrollPosition(animator.animatedValue as Int)
                return
            }
            1 -> {
                val target = subject as View
                // Needs a float animator; the same value drives both axes, so the view scales
                // evenly.
                target.scaleX = animator.animatedValue as Float
                target.scaleY = animator.animatedValue as Float
                return
            }
            2 -> {
                PlaceholderImageView.applyAnimationUpdate(subject as PlaceholderImageView, animator)
                return
            }
            else -> {
                val target = subject as SuggestionAnimationState
                // Tag 3 lands in else; when onProgress is null the update is dropped.
                target.onProgress?.invoke(animator.animatedValue as Int)
            }
        }
    }
}
