/*
 * Pass-through LabelFilter that accepts every value and returns no label. All instances are equal
 * and share one hash code, since both depend only on the class.
 */
package app.ui.callbacks

class DefaultLabelFilter<T> : LabelFilter<T> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return DefaultLabelFilter::class.java == other?.javaClass
    }

    override fun hashCode(): Int = DefaultLabelFilter::class.java.hashCode()

    override fun getLabel(value: T): String? = null
    override fun accepts(value: T): Boolean = true
}
