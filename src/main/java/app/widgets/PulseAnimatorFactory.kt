package app.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import app.keyboard.ui.AnimationUpdateListener

/**
 * Creates pulse animators for views.
 */
public class PulseAnimatorFactory {

  /**
   * Creates the default pulse animator for a view.
   *
   * @param view the view to animate
   * @return the animator
   */
  public fun createAnimator(view: View): Animator {
    // Runs 1 to 0.8 and back to 1 over 500 ms, one dip and recovery per run.
    return ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {
      duration = 500
      addUpdateListener(AnimationUpdateListener(view))
    }
  }
}
