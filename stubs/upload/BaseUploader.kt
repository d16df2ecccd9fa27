// Stand-in for the Datadog Android SDK's DataOkHttpUploaderV2 (the base of its feature uploaders), which
// the registry here does not serve: it keeps the request settings a feature's uploader is built with
// (the endpoint URL, client token, source, SDK version, OkHttp call factory, content type and the
// serializer of the events it sends). The code calls nothing else on it.
package upload

open class BaseUploader(
    val endpoint: String,
    val clientToken: String,
    val source: String,
    val version: String,
    val callFactory: qi.f_2.a_2,
    val contentType: String,
    val serializer: persistence.Serializer<Any?>
)
