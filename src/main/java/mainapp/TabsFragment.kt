/*
 * Subclasses supply the pager's adapter, each tab's title and the toolbar. onCreateView connects a
 * tab row to the pager and keeps the pager until the view is destroyed, and onResume brings back
 * the bottom navigation.
 */
package mainapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calsara.wrc.keyboard.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.fragment.app.Fragment
import navigation.MainAppToolbar

/**
 * A main-app tab made of sections: a tab row over a pager of the sections' fragments.
 */
abstract class TabsFragment : Fragment() {
    abstract fun createAdapter(): RecyclerView.Adapter<*>

    abstract fun getToolbar(): MainAppToolbar

    abstract fun getTabTitle(position: Int): String

    protected var pager: ViewPager2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.main_app_core_tabs, container, false)
        // Both lookups use !!, so a layout without these ids throws here.
        val pager = view.findViewById<ViewPager2>(R.id.pager)!!
        pager.adapter = createAdapter()
        // The mediator makes one tab per adapter item and asks getTabTitle for each position's
        // text.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tabs)!!, pager) { tab, position ->
            tab.text = getTabTitle(position)
        }.attach()
        this.pager = pager
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subclasses must treat pager as null outside the view's lifetime.
        pager = null
    }

    override fun onResume() {
        super.onResume()
        getToolbar().showBottomNavigation()
    }
}
