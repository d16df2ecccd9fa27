/*
 * Declares a ServiceRegistry type with a settable shared instance slot, null until assigned, and a
 * zero constant.
 */
package app.notification

interface ServiceRegistry {
    companion object {
        val START_VALUE = 0
    }

    object Holder {
        var instance: ServiceRegistry? = null
    }
}
