package app.di

import app.keyboard.support.DualSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Provides the Schedulers.
 */
class SchedulerProvider : DualSource {
  /**
   * first runs blocking work on the io pool; second delivers results on the Android main
   * thread.
   */
  override val first: Scheduler get() = Schedulers.io()
  override val second: Scheduler get() = AndroidSchedulers.mainThread()
}
