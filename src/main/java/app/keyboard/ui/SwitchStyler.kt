/*
 * Restyles a SwitchCompat with separate checked and unchecked track and thumb drawables, sized
 * from dimension resources. All four drawables must be GradientDrawable instances, because they
 * are cast and resized in place, so the caller's objects change too. Each thumb is wrapped in a
 * LayerDrawable whose insets shift it toward one end of the track, depending on its state.
 */
package app.keyboard.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import androidx.appcompat.widget.SwitchCompat
import com.calsara.wrc.keyboard.R

object SwitchStyler {

  fun applyStyle(
      target: SwitchCompat,
      activeTrack: Drawable,
      inactiveTrack: Drawable,
      activeThumb: Drawable,
      inactiveThumb: Drawable,
      trackWidthDimen: Int = R.dimen.mocha_stylization_switch_track_width,
      trackHeightDimen: Int = R.dimen.mocha_stylization_switch_track_height,
      thumbSizeDimen: Int = R.dimen.mocha_stylization_switch_thumb_size,
      offsetDimen: Int = R.dimen.mocha_stylization_switch_thumb_offset
  ) {

    // Dimensions are converted to whole pixels for the current display density.
    val trackWidth = target.resources.getDimensionPixelSize(trackWidthDimen)
    val trackHeight = target.resources.getDimensionPixelSize(trackHeightDimen)
    val thumbSize = target.resources.getDimensionPixelSize(thumbSizeDimen)
    val thumbOffset = target.resources.getDimensionPixelSize(offsetDimen)

    val checkedState = intArrayOf(android.R.attr.state_checked)
    val defaultState = intArrayOf()

    val track = StateListDrawable().apply {
      (activeTrack as GradientDrawable).setSize(trackWidth, trackHeight)
      // Checked is added before the empty default state, which matches everything and would
      // otherwise win.
      addState(checkedState, activeTrack)

      (inactiveTrack as GradientDrawable).setSize(trackWidth, trackHeight)
      addState(defaultState, inactiveTrack)
    }

    target.trackDrawable = track

    val thumb = StateListDrawable().apply {
      val activeInset = LayerDrawable(arrayOf(
          (activeThumb as GradientDrawable).apply {
            setSize(thumbSize, thumbSize)
          })).apply {
        // Insets are left, top, right, bottom, and the checked thumb has no left inset; with a 20
        // px thumb and a 4 px offset, the layer measures 24 by 28 px.
        setLayerInset(0, 0, thumbOffset, thumbOffset, thumbOffset)
      }

      addState(checkedState, activeInset)

      val inactiveInset = LayerDrawable(arrayOf(
          (inactiveThumb as GradientDrawable).apply {
            setSize(thumbSize, thumbSize)
          })).apply {
        // Mirrors the checked case with the space on the left, so the two thumb states sit on
        // opposite sides.
        setLayerInset(0, thumbOffset, thumbOffset, 0, thumbOffset)
      }

      addState(defaultState, inactiveInset)
    }

    target.thumbDrawable = thumb
  }
}
