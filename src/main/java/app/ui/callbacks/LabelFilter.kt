/*
 * Per-value filter that says whether a value is accepted and what nullable label it has.
 */
package app.ui.callbacks

interface LabelFilter<T> {
    fun getLabel(value: T): String?
    fun accepts(value: T): Boolean
}
