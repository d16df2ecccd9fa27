// Replacement for the content servers that theme and sticker files are downloaded from: a small
// HTTP server on this machine (the JDK's com.sun.net.httpserver) that serves the files a run or a
// test puts in it, by path.
package servers

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class FileServer {
    private val files = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        server.createContext("/") { exchange ->
            val body = files[exchange.requestURI.path]
            if (body == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        server.start()
    }

    /** The address of this server, without a trailing slash. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** Serves [body] at [path] (starting with a slash); returns its full address. */
    fun put(path: String, body: ByteArray): String {
        files[path] = body
        return url + path
    }

    fun stop() = server.stop(0)
}
