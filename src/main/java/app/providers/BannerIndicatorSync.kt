/*
 * Forwards pager scroll and selection events to a page indicator, folding each adapter position
 * into the indicator's range so that a pager looping over many positions still shows the matching
 * dot.
 */
package app.providers

import androidx.viewpager2.widget.ViewPager2
import com.rd.PageIndicatorView

class BannerIndicatorSync(val indicator: PageIndicatorView, val viewPager: ViewPager2) {
    val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Example: with count 3, adapter position 7 shows as dot 1.
            indicator.onPageScrolled(position % indicator.count, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position % indicator.count)
        }
    }

    fun unsubscribe() {
        viewPager.unregisterOnPageChangeCallback(pageListener)
    }

    /**
     * Unsubscribing first keeps the callback from being registered twice, and the indicator is
     * reset to the first dot before events flow.
     */
    fun subscribe(count: Int) {
        unsubscribe()
        indicator.count = count
        indicator.setSelected(0)
        viewPager.registerOnPageChangeCallback(pageListener)
    }
}
