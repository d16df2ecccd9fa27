// Stand-in for the Datadog Android SDK's DataOkHttpUploaderV2 (the base of its feature uploaders), which
// the registry here does not serve: it posts a batch to the endpoint URL through the OkHttp call factory,
// with the content type, the client token and the source, and takes any 2xx answer as accepted.
package upload

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType

open class BaseUploader(
    val endpoint: String,
    val clientToken: String,
    val source: String,
    val version: String,
    val callFactory: okhttp3.Call.Factory,
    val contentType: String,
    val serializer: persistence.Serializer<Any?>
) : Store {
    override fun upload(batch: ByteArray): Boolean {
        val request = Request.Builder()
            .url(endpoint)
            .header("Client-Token", clientToken)
            .header("Source", source)
            .header("Sdk-Version", version)
            .post(batch.toRequestBody(contentType.toMediaType()))
            .build()
        return try {
            callFactory.newCall(request).execute().use { it.isSuccessful }
        } catch (e: java.io.IOException) {
            false
        }
    }
}
