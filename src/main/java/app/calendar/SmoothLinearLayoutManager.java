/*
 * A LinearLayoutManager whose smooth scrolls move at a fixed physical speed. Each call builds a
 * one-shot LinearSmoothScroller aimed at the requested position and starts it.
 */
package app.calendar;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager {

  public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    super(context, orientation, reverseLayout);
  }

  @Override
  public void smoothScrollToPosition(
      RecyclerView recyclerView, RecyclerView.State state, final int position) {
    RecyclerView.SmoothScroller smoothScroller =
        new LinearSmoothScroller(recyclerView.getContext()) {

          // Scrolls at 100 ms per inch
          @Override
          public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // At 400 dpi this gives 0.25 ms per pixel, so a 1,200 pixel scroll takes about 300 ms.
            // Denser screens get a smaller per-pixel time, so the speed in inches stays the same.
            return 100f / displayMetrics.densityDpi;
          }
        };

    smoothScroller.setTargetPosition(position);
    startSmoothScroll(smoothScroller);
  }
}
