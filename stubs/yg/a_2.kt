// Stand-in for io.reactivex.rxjava3.plugins.RxJavaPlugins under the shortened name the code uses.
// Kotlin, so that setting the error handler (`yg.a_2.a = ...`) hands on to setErrorHandler.
package yg

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

object a_2 {
    // errorHandler
    @JvmStatic
    var a: Consumer<in Throwable>?
        get() = RxJavaPlugins.getErrorHandler()
        set(value) {
            RxJavaPlugins.setErrorHandler(value)
        }

    // onError
    @JvmStatic
    fun b(error: Throwable) {
        RxJavaPlugins.onError(error)
    }
}
