package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

/**
 * The field is volatile, so a value written on one thread is seen by others.
 */
@Volatile
private var choreographer: Choreographer? = null

/** Handler wrapper around the main looper, or `null` if it can't be created. */
private val mainHandler: BaseDefaultArgs? = runCatching<BaseDefaultArgs> {
  // Any failure during creation leaves mainHandler null instead of crashing at class load.
  HandlerWrapper(createHandler(Looper.getMainLooper(), true), null, false)
}.getOrNull()

/**
 * Creates a [Handler] for [looper], asynchronous when [async] is set and the platform allows it.
 */
fun createHandler(looper: Looper, async: Boolean): Handler {
  if (!async) {
    return Handler(looper)
  }
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    // On API 28 and up, createAsync is looked up by reflection and builds an async handler.
    return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
      .invoke(null, looper) as Handler
  }
  // Before API 28, the hidden constructor with an async flag is tried; if it is absent, a plain
  // synchronous handler is returned.
  val declaredConstructor: Constructor<Handler> = try {
    Handler::class.java.getDeclaredConstructor(
      Looper::class.java,
      Handler.Callback::class.java,
      Boolean::class.javaPrimitiveType
    )
  } catch (exception: NoSuchMethodException) {
    return Handler(looper)
  }
  return declaredConstructor.newInstance(looper, null, true)
}
