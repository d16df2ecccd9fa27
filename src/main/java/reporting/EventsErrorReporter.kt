package reporting

import com.qualeren.sdk.events.MochaEventsSdk
import com.qualeren.sdk.internal.DiComponents

/**
 * The SDK's own error and event tracking: the events SDK that MochaSdk.start built, through
 * which the sync, search and widget code track their events and errors.
 */
internal object ErrorReporter {
    @JvmStatic
    fun get(): MochaEventsSdk = DiComponents.events.getSdk()
}
