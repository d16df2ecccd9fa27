package format

import android.annotation.SuppressLint

/**
 * Formats [seconds] as minutes and seconds, like `1:05`.
 */
@SuppressLint("DefaultLocale")
fun formatDuration(seconds: Float): String {
  val minutes = seconds / 60f
  val leftSeconds = seconds % 60
  // The remainder is truncated too, so 65.9 seconds gives 1:05, not 1:06.
  return String.format("%d:%02d", minutes.toInt(), leftSeconds.toInt())
}
