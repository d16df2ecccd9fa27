/*
 * A fun interface, so a lambda taking a Float progress value implements it.
 */
package app.listener

fun interface ProgressListener {
    fun accept(progress: Float)
}
