package ui

import android.app.WallpaperManager
import android.content.Context
import app.errors.ErrorReporter
import app.keyboard.support.DualSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tasks.SetWallpaperTask

/**
 * The presenter of the [WallpaperSetDialog].
 */
class WallpaperSetPresenter @Inject constructor(
  context: Context,
  private val schedulers: DualSource,
  private val repository: ErrorReporter?
) : WallpaperSetContract {

  /** The device's main wallpaper manager. */
  val wallpaperManager: WallpaperManager = WallpaperManager.getInstance(context)

  /** The view holding this presenter. */
  @JvmField var view: WallpaperSetView? = null

  /** The disposables relative to asynchronous work. */
  lateinit var compositeDisposable: CompositeDisposable

  /** The URL pointing to the wallpaper to set. */
  lateinit var wallpaperUrl: String

  /** Whether or not the app is currently applying the requested wallpaper. */
  var applying = false

  /**
   * Applies the wallpaper to [target].
   */
  fun apply(target: WallpaperTarget) {
    // The flag is reset only on error; after success it stays true until the presenter goes away.
    applying = true
    compositeDisposable.add(
      Single.fromCallable(SetWallpaperTask(this, target))
        .subscribeOn(schedulers.first)
        .observeOn(schedulers.second)
        .doOnSubscribe { view?.showSettingWallpaper() }
        .subscribe(
          {
            view?.showDone()
            // The dialog closes itself three seconds after it shows that the wallpaper is set.
            compositeDisposable.add(Completable.timer(3, TimeUnit.SECONDS, schedulers.second).subscribe { view?.close() })
          }, {
          applying = false
          view?.close()
          // The reporter is optional; with none, errors are dropped quietly.
          repository?.reportError(it)
        }
        )
    )
  }

  /** The target slot to set a given wallpaper. */
  enum class WallpaperTarget {

    /** The target is the home screen only. */
    Home,

    /** The target is the lock screen only. */
    Lock,

    /** The target is both the lock screen and the home screen. */
    Both
  }
}
