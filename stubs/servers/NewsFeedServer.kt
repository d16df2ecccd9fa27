// Replacement for the social news feed server that the home tab and the content notifications read
// (GET <base>/include/r/<campaign>/?limit=N, a JSON list of posts): a small HTTP server on this
// machine serving the posts a run or a test puts in it, newest first.
package servers

import org.json.JSONArray
import org.json.JSONObject

class NewsFeedServer(private val campaignId: String) {
    private val files = FileServer()
    private val posts = mutableListOf<JSONObject>()

    /** The base address to set as the system property calsara.url.news. */
    val url: String get() = files.url

    fun addPost(created: String, text: String?, imageUrl: String?, url: String) {
        posts.add(JSONObject().put("created", created).put("text", text).put("image_url", imageUrl).put("url", url))
        publish()
    }

    private fun publish() {
        val feed = JSONArray(posts.sortedByDescending { it.getString("created") })
        files.put("/include/r/$campaignId/", feed.toString().toByteArray())
    }

    fun stop() = files.stop()
}
