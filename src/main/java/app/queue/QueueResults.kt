/*
 * Named QueueResult markers, one shared instance per outcome, for reporting an empty queue and
 * offer, poll, enqueue or close-handler results.
 */
package app.queue

import coroutines.dispatchers.QueueResult

object QueueResults {
    val EMPTY = QueueResult("EMPTY")
    val OFFER_SUCCESS = QueueResult("OFFER_SUCCESS")
    val OFFER_FAILED = QueueResult("OFFER_FAILED")
    val POLL_FAILED = QueueResult("POLL_FAILED")
    val ENQUEUE_FAILED = QueueResult("ENQUEUE_FAILED")
    val ON_CLOSE_HANDLER_INVOKED = QueueResult("ON_CLOSE_HANDLER_INVOKED")
}
