/*
 * Base BroadcastReceiver carrying a shared AtomicBoolean flag, initially false, that subclasses
 * can set atomically.
 */
package receiver

import android.content.BroadcastReceiver
import java.util.concurrent.atomic.AtomicBoolean

abstract class OnceReceiver : BroadcastReceiver() {
    val handled = AtomicBoolean(false)
}
