// Stand-in for the Datadog Android SDK's TracesFilePersistenceStrategy, which the registry here does not
// serve, under the renamed name the tracing feature's factory uses: the storage side of the tracing
// feature, which keeps spans, serialized by tracer, one a line in batch files under the "tracing" folder.
package app.writer

import android.content.Context
import app.logging.NoOpLogger
import consent.ConsentProvider
import logcomponents.ComponentHost
import logcore.LogFormat
import logfiles.FileLogStorage
import logwrapper.LogWrapper
import net.NetworkInfoProvider
import okhttp3.OkHttpClient
import persistence.Serializer
import time.TimeProvider
import userinfo.UserInfoProvider
import java.util.concurrent.ExecutorService

@Suppress("LongParameterList", "UNUSED_PARAMETER")
class TracingService(
    networkClient: OkHttpClient,
    context: Context,
    executor: ExecutorService,
    timeProvider: TimeProvider,
    networkInfoProvider: NetworkInfoProvider,
    userInfoProvider: UserInfoProvider,
    envName: String,
    tracer: Serializer<Any?>,
    val eventMapper: app.events2.Mapper<model.SpanEvent>
) : ComponentHost<Any?>(
    FileLogStorage(object : ConsentProvider {}, context, "tracing", executor, LogWrapper(NoOpLogger())),
    executor,
    tracer,
    LogFormat.NEW_LINE,
    LogWrapper(NoOpLogger())
)
