/*
 * Process-wide slot for one optional listener that receives a keyboard view controller.
 */
package app.vibes

import app.events.KeyboardViewController

object ActionHolder {
    var listener: ((KeyboardViewController) -> Unit)? = null
}
