/*
 * Maps any value, including null, to a nullable string.
 */
package app.ui.callbacks

interface TextSource {
    fun getText(value: Any?): String?
}
