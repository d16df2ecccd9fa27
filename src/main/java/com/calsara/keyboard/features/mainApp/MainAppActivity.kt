/*
 * Hosts the main app screens under a toolbar and a bottom navigation bar whose tabs come from the
 * injected configuration. Each tab is a MainTab, whose ordinal serves as the menu item id, and
 * each needs a Screen in the injected map. On first creation the navigator opens the tab and
 * parameter carried by the launch intent, which createIntent builds. After recreation,
 * getCurrentFragment re-syncs the selected tab with the restored fragment instead. Screens switch
 * the chrome between tab mode and title mode through showBottomNavigation and showTitleHeader.
 */
package com.calsara.keyboard.features.mainApp

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.calsara.keyboard.features.mainApp.core.MainTab
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.framework.vibes.internal.StickerPackDownloadService
import app.selection.BackStackListener
import app.selection.CallbackHolder
import app.selection.Configuration2
import app.callbacks.NavigationItemSelectedListener
import app.ui.BottomNavBinding
import coroutines.Navigator
import dagger.android.AndroidInjector
import markers.Injectable
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import navigation.Screen
import navigation.MainAppToolbar
import navigation.ScreenHost
import navigation.ScreenParameter
import app.analytics2.AnalyticsTracker

internal class MainAppActivity : AppCompatActivity(), HasAndroidInjector, MainAppToolbar, ScreenHost, Injectable {
    @Inject override lateinit var navigator: Navigator

    @Inject lateinit var configuration: Configuration2

    @Inject lateinit var androidInjector: AndroidInjector<Any>

    /**
     * Keyed by tab. Any tab listed in configuration.items but missing here makes onCreate throw
     * NotImplementedError.
     */
    @Inject lateinit var screens: Map<MainTab, @JvmSuppressWildcards Screen>

    @Inject lateinit var appStateHelper: AnalyticsTracker

    /**
     * Assigned in onCreate. Calling showBottomNavigation, showTitleHeader or getCurrentFragment
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomNavigationView: BottomNavigationView

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Registered with the fragment manager in onCreate and removed again in onDestroy.
     */
    private val backStackListener = BackStackListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_app_activity)
        val binding =
            DataBindingUtil.setContentView<BottomNavBinding>(
                this,
                R.layout.main_app_activity,
            )

        bottomNavigationView = binding.bottomNavigation
        bottomNavigationView.run {
            labelVisibilityMode = BottomNavigationView.LABEL_VISIBILITY_UNLABELED

            // ColorStateList uses the first state set that matches. The empty set matches every
            // state, so it must come after the checked entry: checked icons get the full color,
            // and all others get the same color with the alpha from the integer resource, which
            // must lie in 0–255.
            val navbarItemIconsTintStateList =
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(),
                    ),
                    intArrayOf(
                        getColor(R.color.mocha_ma_navbar_items_color),
                        ColorUtils.setAlphaComponent(
                            getColor(R.color.mocha_ma_navbar_items_color),
                            this@MainAppActivity.resources.getInteger(
                                R.integer.mocha_ma_navbar_items_state_inactive_type_state,
                            ),
                        ),
                    ),
                )

            itemIconTintList = navbarItemIconsTintStateList

            // Each item's id is the tab's ordinal and its order is its position in the list. For
            // example, a tab with ordinal 3 listed first gets id 3 and order 0. Titles are null
            // because labels are hidden.
            configuration.items.forEachIndexed { index, navbarTab ->
                val screen =
                    screens[navbarTab]
                        ?: throw NotImplementedError("$navbarTab is not implemented")
                menu.add(0, navbarTab.ordinal, index, null).apply {
                    setIcon(screen.getIconRes())
                }
            }
            setOnItemSelectedListener(NavigationItemSelectedListener(this@MainAppActivity))
            // With a reselect listener set, tapping the already selected tab doesn't reach the
            // selection listener, so it does nothing.
            setOnItemReselectedListener { }
            background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.mocha_ma_navbar_background_shape,
                )
        }

        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = null
            setHomeAsUpIndicator(R.drawable.mocha_ma_header_back_type_icon)

            setLogo(R.drawable.mocha_ma_header_logo_icon)

            setBackgroundDrawable(
                ContextCompat.getDrawable(
                    this@MainAppActivity,
                    R.drawable.mocha_ma_header_background_shape,
                ),
            )
        }
        toolbar.setTitleTextColor(
            getColor(R.color.mocha_ma_header_title_text),
        )

        // Add backstack listener
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)

        // When the activity is recreated, the fragment manager restores the fragments itself.
        // Navigating again would stack a duplicate, so only the selected tab is re-synced.
        if (savedInstanceState == null) {
            // A missing extra, or one that isn't a MainTab, falls back to the configured default
            // tab.
            val selectedTabId =
                (
                    (intent.getSerializableExtra("EXTRA_SCREEN_TYPE") as? MainTab)
                        ?: configuration.defaultSelectedType
                )
            val parameter = intent.getSerializableExtra("parameter") as? ScreenParameter
            navigator.navigate(selectedTabId, parameter)
        } else {
            getCurrentFragment()
        }

        // Download progress messages show as short toasts while this activity's lifecycle is being
        // observed.
        StickerPackDownloadService.observeProgress(lifecycle, { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        })
    }

    override fun showBottomNavigation() {
        supportActionBar?.run {
            setDisplayShowCustomEnabled(false)
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(true)
        }
        bottomNavigationView.visibility = View.VISIBLE
    }

    /**
     * Title mode hides the bottom bar and the home logo; showBottomNavigation reverses each of
     * these settings.
     */
    override fun showTitleHeader(title: String?) {
        supportActionBar?.run {
            setTitle(title)
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(true)
            setDisplayShowHomeEnabled(false)
        }
        bottomNavigationView.visibility = View.GONE
    }

    override var suppressSelection = false

    /**
     * Takes the last fragment in the manager and returns null only when there is none. If a screen
     * claims it through handleFragment, the fragment is returned without touching the tab.
     * Otherwise the first screen whose fragment class equals the fragment's exact class, with
     * subclasses not matching, selects its tab when that tab isn't already selected. The fragment
     * is returned in every case.
     */
    override fun getCurrentFragment(): Fragment? {
        val currentFragment = supportFragmentManager.fragments.lastOrNull() ?: return null

        val matchingScreenByFragment =
            screens.entries.firstOrNull { it.value.handleFragment(currentFragment) }
        if (matchingScreenByFragment != null) {
            return currentFragment
        }

        val matchingScreenByClass =
            screens.entries.firstOrNull { screen ->
                screen.value.getFragmentClass() == currentFragment::class.java
            }

        // Sync the selected tab with the fragment that is shown
        if (matchingScreenByClass != null && bottomNavigationView.selectedItemId != matchingScreenByClass.key.ordinal) {
            // Assigning selectedItemId goes through the item-selected listener, so the flag is
            // raised first to mark this as a sync rather than a user tap.
            suppressSelection = true
            bottomNavigationView.selectedItemId = matchingScreenByClass.key.ordinal
        }

        return currentFragment
    }

    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.removeOnBackStackChangedListener(backStackListener)
    }

    override fun onResume() {
        super.onResume()
        // The callback isn't cleared here, so it runs again on every resume for as long as it is
        // set.
        CallbackHolder.callback?.invoke()
    }

    override fun onBackPressed() {
        // With exactly one back-stack entry, popping would leave an empty container, so the
        // activity finishes instead. With two entries it pops to the previous screen; with none,
        // the default behavior applies.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object ScreenIntents {
        /**
         * Writes the same two extra keys that onCreate reads. A null parameter reads back as null,
         * and the navigator receives it that way.
         */
        fun createIntent(
            context: Context,
            screen: MainTab,
            parameter: ScreenParameter?,
        ): Intent {
            return Intent(context, MainAppActivity::class.java).also {
                it.putExtra("EXTRA_SCREEN_TYPE", screen)
                it.putExtra("parameter", parameter)
            }
        }
    }
}
