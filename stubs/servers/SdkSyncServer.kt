// Replacement for the SDK's sync server, which can't be had here: a small HTTP server on this
// machine (the JDK's com.sun.net.httpserver) doing the server side of the calls that the SDK's sync
// makes (SyncApi, QuickLinkConfigApi) from the data a run or a test puts in it:
// - refs/<type>/<channel>/<head or variant>: the newest version (hash) put under that path;
// - next_hash/<from>/<to>: the diff between two versions of one path, record by record (inserts,
//   updates and deletes of the records by uid), with the hash it reaches; an unknown "from" (such as
//   the client config's start ref) counts as an empty data set;
// - objects/<hash>: the address of a full data set (the client config, the quick links), which
//   data/<hash> then serves.
// Set the system properties calsara.url.sdksync and calsara.url.sdkconfig to [url] + "/".
package servers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

class SdkSyncServer {
    /** path ("brands/default") -> its versions, oldest first: hash -> records by uid */
    private val versions = ConcurrentHashMap<String, LinkedHashMap<String, Map<String, JSONObject>>>()
    private val objects = ConcurrentHashMap<String, String>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The requests received, as "<method> <path>", in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    init {
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
    }

    /** The address of this server, without a trailing slash. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** Makes [records] (JSON objects with a "uid") version [hash], the head of [path]. */
    fun putData(path: String, hash: String, records: List<String>) {
        val byUid = LinkedHashMap<String, JSONObject>()
        records.map(::JSONObject).forEach { byUid[it.getString("uid")] = it }
        versions.getOrPut(path) { LinkedHashMap() }[hash] = byUid
    }

    /** Makes [body] (a JSON list) the full data set of version [hash], the head of [path]. */
    fun putObject(path: String, hash: String, body: String) {
        objects[hash] = body
        versions.getOrPut(path) { LinkedHashMap() }[hash] = emptyMap()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.removePrefix("/")
        requests.add("${exchange.requestMethod} $path")
        val body: String? = when {
            path.startsWith("refs/") -> ref(path.removePrefix("refs/"))
            path.startsWith("next_hash/") -> path.removePrefix("next_hash/").split("/").let { diff(it[0], it[1]) }
            path.startsWith("objects/") -> path.removePrefix("objects/").let { hash ->
                objects[hash]?.let { JSONObject().put("key", hash).put("created", 0).put("url", "$url/data/$hash").toString() }
            }
            path.startsWith("data/") -> objects[path.removePrefix("data/")]
            else -> null
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1)
        } else {
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        exchange.close()
    }

    /** The head of "<type>/<channel>", whatever the last segment (head or a variant) asks. */
    private fun ref(ref: String): String? {
        val head = versions[ref.substringBeforeLast('/')]?.keys?.lastOrNull() ?: return null
        return JSONObject().put("key", head).put("updated", 0).put("created", 0).toString()
    }

    private fun diff(from: String, to: String): String? {
        val path = versions.entries.firstOrNull { to in it.value }?.key ?: return null
        val target = versions.getValue(path).getValue(to)
        val source = versions.getValue(path)[from].orEmpty()
        val diff = JSONArray()
        target.forEach { (uid, record) ->
            val old = source[uid]
            if (old == null || old.toString() != record.toString()) {
                diff.put(JSONObject(record.toString()).put("diffOperation", if (old == null) "insert" else "update"))
            }
        }
        source.keys.filter { it !in target }.forEach { diff.put(JSONObject().put("uid", it).put("diffOperation", "delete")) }
        return JSONObject().put("currentHash", to).put("diff", diff).toString()
    }

    fun stop() = server.stop(0)
}
