// Replacement for the SDK's event-tracking server, which can't be had here: a small HTTP server on
// this machine (the JDK's com.sun.net.httpserver) that takes the events the SDK's upload worker
// sends (one request each, its fields as query parameters) and keeps them, in order.
// Set the system property calsara.url.sdkevents to [url] + "/".
package servers

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class SdkEventsServer {
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The events received: each request's query parameters. */
    val events: MutableList<Map<String, String>> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        server.createContext("/") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty()
            events.add(query.split("&").filter { it.isNotEmpty() }.associate { pair ->
                val (key, value) = (pair.split("=", limit = 2) + "").take(2)
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            })
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
    }

    /** The address of this server, without a trailing slash. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    fun stop() = server.stop(0)
}
