package app.di

import app.keyboard.support.DualSource
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Provides the Schedulers.
 */
class SchedulerProvider : DualSource {
  /**
   * getFirst runs blocking work on the io pool; getSecond delivers results on the Android main
   * thread.
   */
  override fun getFirst(): Scheduler = Schedulers.io()
  override fun getSecond(): Scheduler = AndroidSchedulers.mainThread()
}
