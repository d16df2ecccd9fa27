/*
 * IOException that the interceptor throws when there is no network connection.
 */
package app.keyboard.support

import java.io.IOException

class NoNetworkException : IOException ()
