/*
 * Passes each event through unchanged, and every instance equals any other and hashes to zero.
 */
package events

import app.events2.Mapper

internal class IdentityTransformer<T : Any> : Mapper<T> {

    override fun map(event: T): T {
        return event
    }

    override fun equals(other: Any?): Boolean {
        return other is IdentityTransformer<*>
    }

    override fun hashCode() = 0
}
