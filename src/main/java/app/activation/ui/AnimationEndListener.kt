/*
 * Runs when the splash logo animation ends. If the tac_accepted preference is false, it has the
 * presenter's view show the start button. If it is true, it calls presenter.proceed(), so a user
 * who accepted before skips the button entirely.
 */
package app.activation.ui

import android.view.animation.Animation

class AnimationEndListener(val fragment: ActivationSplashFragment) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        val presenter = fragment.presenter
        // Terms already accepted: continue without showing the start button
        if (!presenter.preferencesHolder.preferences.getBoolean("tac_accepted", false)) {
            val view = presenter.view
            view.showStartButton()
        } else {
            presenter.proceed()
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
