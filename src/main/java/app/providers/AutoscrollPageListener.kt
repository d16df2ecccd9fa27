/*
 * Drives the owner's autoscroll timer: dragging cancels pending steps, and a resting page
 * schedules a ViewRunnable for its position after the owner's delay.
 */
package app.providers

import androidx.viewpager2.widget.ViewPager2

class AutoscrollPageListener(private val owner: ViewPagerAutoscroll) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            owner.handler.removeMessages(0)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Only a zero pixel offset, meaning the page is at rest, schedules a step.
        if (positionOffsetPixels == 0) {
            owner.handler.postDelayed(
                ViewRunnable(
                    owner,
                    position
                ), owner.delayMillis
            )
        }
    }
}
