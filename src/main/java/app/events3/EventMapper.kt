/*
 * Maps untyped models: map reads the server time offset from the time provider and then throws
 * NullPointerException, so it never returns a value.
 */
package app.events3

import core.ModelMapper
import net.NetworkInfoProvider
import time.TimeProvider
import userinfo.UserInfoProvider

class EventMapper(
    val timeProvider: TimeProvider,
    val networkInfoProvider: NetworkInfoProvider,
    val userInfoProvider: UserInfoProvider
) : ModelMapper<Any?, Any?> {

    override fun map(model: Any?): Any? {
        timeProvider.getServerOffset()
        // Mapping never completes: it always fails here.
        throw NullPointerException()
    }

}
