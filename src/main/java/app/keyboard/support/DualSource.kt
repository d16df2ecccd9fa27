/*
 * Declares two RxJava Schedulers, first and second, typed under the alias ViewRef.
 */
package app.keyboard.support

import io.reactivex.rxjava3.core.Scheduler as ViewRef

interface DualSource
{
    val first : ViewRef

    val second : ViewRef
}
