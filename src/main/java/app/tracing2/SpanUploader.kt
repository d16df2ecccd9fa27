package app.tracing2

import defaults.Defaults
import okhttp3.Call
import upload.BaseUploader
import java.util.Locale

/**
 * Uploader for span requests
 */
open class SpanUploader(endpoint: String, clientToken: String, source: String, sdkVersion: String, callFactory: Call.Factory):
	BaseUploader(
		endpoint = String.format(Locale.US, "%s/api/v2/%s", System.getProperty("calsara.url.spans", endpoint), "spans"),
		clientToken = clientToken,
		source = source,
		version = sdkVersion,
		callFactory = callFactory,
		contentType = "text/plain;charset=UTF-8",
		serializer = Defaults.serializer
	)
