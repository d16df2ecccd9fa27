/*
 * Describes one HTTP exchange on an OkHttp Connection. The request side writes headers, streams
 * any body through the returned Sink, then flushes or finishes. The response side reads headers,
 * which can be asked to expect a continue, opens the body as a Source and reports its length.
 * cancel aborts the exchange.
 */
package app.http

import okhttp3.Connection
import okhttp3.Response as HttpResponse
import okhttp3.Request
import okio.Sink
import okio.Source
import java.io.IOException

interface HttpStream {
    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)

    @Throws(IOException::class)
    fun reportedContentLength(response: HttpResponse): Long

    fun cancel()

    @Throws(IOException::class)
    fun flushRequest()

    @Throws(IOException::class)
    fun createRequestBody(request: Request, contentLength: Long): Sink

    @Throws(IOException::class)
    fun finishRequest()

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): HttpResponse.Builder

    @Throws(IOException::class)
    fun openResponseBody(response: HttpResponse): Source

    fun getConnection(): Connection
}
