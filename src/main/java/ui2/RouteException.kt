package ui2

import java.io.IOException

/** Notifies the caller that a specified route has failed to be processed. */
class RouteException(val firstException: IOException) : RuntimeException(firstException) {
    /**
     * Starts as the first exception. firstException stays fixed as the cause passed to
     * RuntimeException.
     */
    var latestException = firstException
}
