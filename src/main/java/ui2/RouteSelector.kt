package ui2

import java.net.InetSocketAddress
import java.net.Proxy
import java.util.NoSuchElementException
import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Route
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList

/**
 * Selects routes to connect to an origin server.
 */
class RouteSelector(
    val address: Address,
    val routeDatabase: RouteDatabase,
    val call: Call,
    val eventListener: EventListener,
) {
    /* State for negotiating the next proxy to use. */
    var proxies: List<Proxy> = emptyList()
    /**
     * Position in proxies of the next proxy to try. It equals proxies.size once every proxy has
     * been used.
     */
    var nextProxyIndex: Int = 0

    /* State for negotiating the next socket address to use. */
    var socketAddresses: List<InetSocketAddress> = emptyList()

    /* State for negotiating failed routes */
    val postponedRoutes: MutableList<Route> = mutableListOf()

    init {
        // Runs at construction, so hasNext and hasNextProxy see a filled proxy list from the first
        // call.
        resetNextProxy(address.url, address.proxy)
    }

    /**
     * Returns true if there's another set of routes to attempt.
     */
    operator fun hasNext(): Boolean = hasNextProxy() || postponedRoutes.isNotEmpty()

    fun hasNextProxy(): Boolean = nextProxyIndex < proxies.size

    private fun resetNextProxy(url: HttpUrl, proxy: Proxy?) {
        fun selectProxies(): List<Proxy> {
            // If the user specifies a proxy, try that and only that.
            if (proxy != null) return listOf(proxy)

            // If the URI lacks a host (as in "http://</"), don't call the ProxySelector.
            val uri = url.toUri()
            if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)

            // Try each of the ProxySelector choices until one connection succeeds.
            val proxiesOrNull = address.proxySelector.select(uri)
            return when {
                // A null or empty answer from the selector falls back to a direct connection, so
                // proxies is never empty.
                proxiesOrNull != null && proxiesOrNull.isNotEmpty() -> proxiesOrNull.toImmutableList()
                else -> immutableListOf(Proxy.NO_PROXY)
            }
        }

        proxies = selectProxies()
        // Reset together with the list, so the index always points into the current proxies.
        nextProxyIndex = 0
    }

    class Selection(
        val routes: List<Route>,
    ) {
        var nextRouteIndex = 0

        operator fun hasNext(): Boolean = nextRouteIndex < routes.size

        operator fun next(): Route {
            if (!hasNext()) throw NoSuchElementException()
            // Post-increment returns the current route, then advances. For example, index 0
            // returns routes[0] and leaves the index at 1.
            return routes[nextRouteIndex++]
        }

    }
}
