// Stand-in for the Datadog Android SDK's LogFilePersistenceStrategy, which the registry here does not
// serve: the logs feature's storage side, built from the shared OkHttp client, the context, the storage
// executor, the event serializer and the mapper log events pass through. It only keeps them.
package logcomponent

import android.content.Context
import component.Component
import okhttp3.OkHttpClient
import persistence.Serializer
import java.util.concurrent.ExecutorService

class LogsComponent(
    val okhttpClient: OkHttpClient,
    val context: Context,
    val executor: ExecutorService,
    val serializer: Serializer<Any?>,
    val payloadMapper: app.events2.Mapper<c5.a_2>
) : Component
