/*
 * Runs the activation benefits screen. onCreateView inflates the layout. onViewCreated logs that
 * the screen was shown, fills the pager with one page per slide from the presenter's benefits
 * configuration, ties the indicator to the pager and gives the button a click handler. [presenter]
 * must be set before the view is created, because the tracker and the slides come from it. While
 * the fragment is resumed, a main-thread handler advances the pager, and onPause stops it.
 */
package onboarding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.fragment.ActivationAwareFragment
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.inputmethod.latin.databinding.MochaActivationBenefitsFragmentBinding
import screens.ClickHandler

/**
 * Benefits screen: the configured slides turn by themselves, and the button moves on to the step
 * that fits the keyboard's state.
 */
class OnboardingFragment : Fragment(), ActivationAwareFragment {

    lateinit var binding: MochaActivationBenefitsFragmentBinding

    lateinit var presenter: OnboardingPresenter

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Posts itself again after each run, so the single post in onResume keeps the slides turning
     * until onPause removes it. The index wraps: with 3 slides, item 2 goes to (2 + 1) % 3 = 0.
     * With no adapter or no slides, the pager stays put, but the runnable still reposts.
     */
    private val nextSlide = object : Runnable {
        override fun run() {
            val pager = binding.imagePager
            val count = pager.adapter?.count ?: 0
            if (count > 0) pager.currentItem = (pager.currentItem + 1) % count
            handler.postDelayed(this, presenter.benefits.slideSwitchInterval)
        }
    }

    fun screenPresenter(): OnboardingPresenter = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.mocha_activation_benefits_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.tracker.trackEvent(AnalyticsEvent.forScreenShown(AnalyticsScreen.marketingSlides))
        binding.imagePager.adapter = SlidesAdapter(presenter.benefits.slides)
        binding.slidesIndicator.setViewPager(binding.imagePager)
        binding.button.setText(R.string.mocha_activation_benefits_next)
        binding.button.setOnClickListener(ClickHandler(this))
    }

    override fun onResume() {
        super.onResume()
        // An interval of 0 keeps the slides still.
        if (presenter.benefits.slideSwitchInterval > 0L) {
            handler.postDelayed(nextSlide, presenter.benefits.slideSwitchInterval)
        }
    }

    override fun onPause() {
        // Each onResume posts a new chain. Removing the runnable here stops it from touching a
        // paused view. It also keeps two chains from stacking, which would advance the slides
        // twice per interval.
        handler.removeCallbacks(nextSlide)
        super.onPause()
    }

    /**
     * One page a slide: its image, then its title and description.
     */
    class SlidesAdapter(private val slides: List<BenefitsConfiguration.Slide>) : PagerAdapter() {
        override fun getCount(): Int = slides.size

        /**
         * The key that instantiateItem returns is the page view itself, so an identity check
         * matches each page to its key.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        /**
         * Builds the page in code as a vertical stack of the slide's image, title and description.
         * It adds the page to the container and returns the same view as its key.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val slide = slides[position]
            val context = container.context
            val page = LinearLayout(context)
            page.orientation = LinearLayout.VERTICAL
            page.gravity = Gravity.CENTER_HORIZONTAL
            page.addView(ImageView(context).apply { setImageResource(slide.imageResource) })
            page.addView(TextView(context).apply { setText(slide.titleResource) })
            page.addView(TextView(context).apply { setText(slide.descriptionResource) })
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // The cast holds because instantiateItem always returns the page view.
            container.removeView(item as View)
        }
    }
}
