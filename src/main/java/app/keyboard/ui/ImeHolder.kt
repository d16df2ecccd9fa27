/*
 * Process-wide mutable slot for the input method service, null until assigned.
 */
package app.keyboard.ui

import com.qualeren.keyboard.framework.MochaIME

object ImeHolder {
    var ime: MochaIME? = null
}
