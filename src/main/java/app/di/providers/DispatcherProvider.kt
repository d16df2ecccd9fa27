package app.di.providers

import app.keyboard.support.DualSource
import mainthread.MainThreadSchedulers
import io.reactivex.rxjava3.core.Scheduler as ViewRef
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Provides the default schedulers.
 *
 * This class implements [DualSource], providing the IO scheduler for background operations
 * and the main thread scheduler for UI-related tasks.
 */
class DispatcherProvider() : DualSource {
  /**
   * The getter is called on every read, so each access goes through Schedulers.io() again.
   */
  override val first: ViewRef
    get() = Schedulers.io()

  /**
   * Also re-read through the getter on each access.
   */
  override val second: ViewRef
    get() = MainThreadSchedulers.main()
}
