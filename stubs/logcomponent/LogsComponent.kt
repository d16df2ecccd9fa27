// Stand-in for the Datadog Android SDK's LogFilePersistenceStrategy, which the registry here does not
// serve: the logs feature's storage side, built from the shared OkHttp client, the context, the storage
// executor, the event serializer and the mapper log events pass through (app.events2.MappedSerializer);
// it keeps them as JSON arrays in batch files under the "logs" folder.
package logcomponent

import android.content.Context
import app.events2.MappedSerializer
import app.logging.NoOpLogger
import consent.ConsentProvider
import logcomponents.ComponentHost
import logcore.LogFormat
import logfiles.FileLogStorage
import logwrapper.LogWrapper
import okhttp3.OkHttpClient
import persistence.Serializer
import java.util.concurrent.ExecutorService

class LogsComponent(
    val okhttpClient: OkHttpClient,
    val context: Context,
    val executor: ExecutorService,
    val serializer: Serializer<Any?>,
    val payloadMapper: app.events2.Mapper<c5.a_2>
) : ComponentHost<c5.a_2>(
    FileLogStorage(object : ConsentProvider {}, context, "logs", executor, LogWrapper(NoOpLogger())),
    executor,
    MappedSerializer(payloadMapper, object : Serializer<c5.a_2> {
        override fun serialize(model: c5.a_2): String? = serializer.serialize(model)
    }),
    LogFormat.DEFAULT,
    LogWrapper(NoOpLogger())
)
