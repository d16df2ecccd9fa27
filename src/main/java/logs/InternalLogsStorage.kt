/*
 * Wires a ComponentHost for LogEntry: the file storage under "internal-logs" and the host share
 * one executor and registry, with a fresh LogBuffer and LogFormat.DEFAULT.
 */
package logs

import android.content.Context

import logcore.LogFormat

import logfiles.FileLogStorage

import java.util.concurrent.ExecutorService

import logcomponents.ComponentHost

import consent.ConsentProvider

import logwrapper.LogWrapper

import logbuffer.LogBuffer

import logentries.LogEntry

internal class InternalLogsStorage(
    consentProvider: ConsentProvider,
    context: Context,
    executor: ExecutorService,
    registry: LogWrapper
) : ComponentHost<LogEntry>(
    FileLogStorage(consentProvider, context, "internal-logs", executor, registry),
    executor,
    LogBuffer(),
    LogFormat.DEFAULT,
    registry
)
