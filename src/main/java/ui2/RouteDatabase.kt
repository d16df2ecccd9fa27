package ui2

import okhttp3.Route

/**
 * A set of failed routes to avoid when creating a new connection to a target address.
 */
class RouteDatabase {
    /**
     * A set, so recording the same failed route twice keeps a single entry.
     */
    val failedRoutes = mutableSetOf<Route>()
}
