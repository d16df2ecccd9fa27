package navigation

/**
 * The main app's action bar as the screens drive it: the bottom navigation with the logo on the
 * tabs' roots, a title with the back arrow on the screens opened from them.
 */
interface MainAppToolbar {
    fun showBottomNavigation()

    fun showTitleHeader(title: String?)
}
