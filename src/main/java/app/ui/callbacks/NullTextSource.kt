/*
 * TextSource that returns null for every value, null included.
 */
package app.ui.callbacks

class NullTextSource : TextSource {
    override fun getText(value: Any?): String? = null
}
