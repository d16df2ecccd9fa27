package com.qualeren.sdk.sync

/**
 * The sync configuration that the sync graph binds: when [enabled], the errors of a failed sync
 * are reported to the SDK's error tracking as well as logged.
 */
internal class InitialSyncFlag(val enabled: Boolean)
