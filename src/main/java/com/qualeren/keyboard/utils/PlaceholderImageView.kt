package com.qualeren.keyboard.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Holds one [image] that shows a placeholder shape until the real image, loaded with Glide, arrives.
 * While a placeholder is shown "animated", the image pulses (skeleton shimmer); the pulse stops as
 * soon as the real image is shown or another drawable is set.
 */
class PlaceholderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The inner view showing either the placeholder or the loaded image; callers style it
     * (scale type, background shape, clipping).
     */
    val image: ImageView = ImageView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Whether the skeleton pulse should run; kept so a view reattached (e.g. by a RecyclerView)
     * resumes it.
     */
    private var animating = false
    private var animator: ValueAnimator? = null

    /**
     * The drawable shown in place of an image. Setting it cancels any pending load and shows it
     * without the pulse.
     */
    var placeholder: Drawable? = null
        set(value) {
            field = value
            setDrawable(value, false)
        }

    /**
     * Shows [drawable] as it is, with the skeleton pulse when [animated]; a pending load is cancelled
     * so it cannot replace the drawable later.
     */
    fun setDrawable(drawable: Drawable?, animated: Boolean = false) {
        Glide.with(this).clear(image)
        image.setImageDrawable(drawable)
        setAnimating(animated)
    }

    fun showPlaceholder(drawable: Drawable, animated: Boolean) = setDrawable(drawable, animated)

    fun setPlaceholder(drawable: Drawable, animated: Boolean) = setDrawable(drawable, animated)

    fun setPlaceholder(drawable: Drawable, url: String?, scaleType: ImageView.ScaleType? = null) =
        load(drawable, url, scaleType)

    fun setImage(placeholder: Drawable, image: Any?) = load(placeholder, image)

    fun loadImage(placeholder: Drawable?, url: String?, scaleType: ImageView.ScaleType? = null) =
        load(placeholder, url, scaleType)

    /**
     * Shows [placeholder] pulsing while Glide loads [model] (a URL or a drawable resource id), then
     * the loaded image with [scaleType] when given. On failure the placeholder stays, without the
     * pulse.
     */
    fun load(placeholder: Drawable?, model: Any?, scaleType: ImageView.ScaleType? = null) {
        scaleType?.let { image.scaleType = it }
        setAnimating(true)
        Glide.with(this)
            .load(model)
            .placeholder(placeholder)
            .error(placeholder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    setAnimating(false)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    setAnimating(false)
                    return false
                }
            })
            .into(image)
    }

    private fun setAnimating(animated: Boolean) {
        animating = animated
        if (animated) startPulse() else stopPulse()
    }

    private fun startPulse() {
        if (animator?.isRunning == true || !isAttachedToWindow) return
        animator = ValueAnimator.ofFloat(1f, PULSE_MIN_ALPHA).apply {
            duration = PULSE_DURATION_MS
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            // The same step app.keyboard.ui.AnimationUpdateListener takes for this view; not used here
            // so this view does not depend on that listener's other targets.
            addUpdateListener { applyAnimationUpdate(this@PlaceholderImageView, it) }
            start()
        }
    }

    private fun stopPulse() {
        animator?.cancel()
        animator = null
        image.alpha = 1f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animating) startPulse()
    }

    override fun onDetachedFromWindow() {
        // The pulse is stopped while detached so a recycled or removed view does not keep animating.
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    companion object {
        private const val PULSE_MIN_ALPHA = 0.4f
        private const val PULSE_DURATION_MS = 800L

        /**
         * One step of the skeleton pulse: the animator's value is the image's alpha.
         */
        @JvmStatic
        fun applyAnimationUpdate(view: PlaceholderImageView, animator: ValueAnimator) {
            view.image.alpha = animator.animatedValue as Float
        }

        /**
         * [load] under its shortened name with a defaults mask, as callers built against it use:
         * bit 4 of [mask] means [scaleType] was left out.
         */
        @JvmStatic
        fun d(
            view: PlaceholderImageView,
            placeholder: Drawable?,
            url: String?,
            scaleType: ImageView.ScaleType?,
            mask: Int
        ) {
            view.load(placeholder, url, if (mask and 4 != 0) null else scaleType)
        }
    }
}
